package f.c.a;

import java.util.concurrent.TimeUnit;

/** Stand-in for the download library (not served here): one download, made from its builder k_2.b. */
public class k_2 {
    public final b request;

    public k_2(b builder, Object tag) {
        request = builder;
    }

    public static class b {
        String url;
        String path;
        int retries;
        long readTimeoutMs;
        long connectTimeoutMs;
        public q g;
        /** Seconds to wait before each further try. */
        public int i;
        public a j;

        public void b(String url) {
            this.url = url;
        }

        /** How many times a failed download is tried again. */
        public void a(int retries) {
            this.retries = retries;
        }

        public void b(long readTimeout, TimeUnit unit) {
            readTimeoutMs = unit.toMillis(readTimeout);
        }

        public void a(long connectTimeout, TimeUnit unit) {
            connectTimeoutMs = unit.toMillis(connectTimeout);
        }

        /** The file to write. */
        public void a(String path) {
            this.path = path;
        }
    }
}
