package f.e.b.b.a;

/**
 * Stand-in for the AdMob ad service (not served here): what an interstitial reports. d() loaded,
 * a() closed, a(error) failed to load, e() opened.
 */
public abstract class c_2 {
    public void d() {
    }

    public void a() {
    }

    public void a(i_2 error) {
    }

    public void e() {
    }
}
