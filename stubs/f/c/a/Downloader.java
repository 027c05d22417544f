package f.c.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the download library's manager (not served here): a(request) downloads the URL on
 * a background thread with okhttp to the request's path, trying again as the request says, and
 * reports to its callback on the main thread.
 */
public class Downloader {
    private final AtomicInteger lastId = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Starts the download and returns its id. */
    public int a(k_2 download) {
        int id = lastId.incrementAndGet();
        new Thread(() -> run(id, download.request)).start();
        return id;
    }

    private void run(int id, k_2.b request) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(request.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(request.readTimeoutMs, TimeUnit.MILLISECONDS)
                .build();
        for (int attempt = 0; ; attempt++) {
            int code = 0;
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                code = response.code();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + code);
                }
                long total = response.body().contentLength();
                main.post(() -> request.j.a(id, total));
                File file = new File(request.path);
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[65536];
                    long written = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        written += n;
                        long soFar = written;
                        main.post(() -> request.j.a(id, soFar, total));
                    }
                }
                main.post(() -> request.j.a(id, request.path));
                return;
            } catch (IOException e) {
                if (attempt >= request.retries) {
                    int status = code;
                    main.post(() -> request.j.a(id, status, String.valueOf(e.getMessage())));
                    return;
                }
                main.post(() -> request.j.a(id));
                try {
                    Thread.sleep(request.i * 1000L);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }
}
