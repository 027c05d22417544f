package f.e.b.b.a.v;

/** Stand-in for the AdMob ad service (not served here): hears that initialising completed. */
public interface c_2 {
    void a(b status);
}
