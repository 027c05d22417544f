package f.e.b.b.a;

/** Stand-in for the AdMob ad service (not served here): an ad request, built by e_2.a. */
public class e_2 {
    /** The request in the form the interstitial's loader takes. */
    public final e_2 a = this;

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
