package f.e.b.b.a;

/** Stand-in for the AdMob ad service (not served here): why an ad failed to load. */
public class i_2 {
    public final String message;

    public i_2(String message) {
        this.message = message;
    }
}
