package f.e.b.b.e.a;

import android.content.Context;

import f.e.b.b.a.v.b;
import f.e.b.b.a.v.c_2;

/** Stand-in for the AdMob ad service (not served here), under the names the app calls: initialising completes at once. */
public class ih2 {
    private static final ih2 instance = new ih2();

    public static ih2 b() {
        return instance;
    }

    public void a(Context context, String appId, c_2 listener) {
        // Calls the listener at once on the caller's thread; real AdMob initialisation reports
        // later.
        listener.a(new b());
    }
}
