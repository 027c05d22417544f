package f.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob ad service (not served here): an interstitial that shows no ads. Its
 * loader reports failed to load on the main thread.
 */
public class h_2 {
    public final Loader a = new Loader();
    private c_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public class Loader {
        public void a(e_2 request) {
            // Always fails to load, where the real AdMob loader requests an ad.
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new i_2("No fill")));
        }

        public void b() {
        }
    }
}
