package f.c.a;

/** Stand-in for the download library (not served here): what a download reports, on the main thread. */
public interface a {
    /** Failed after its last try: the HTTP status (0 when there was none) and why. */
    void a(int id, int code, String message);

    /** Written whole to path. */
    void a(int id, String path);

    /** About to try again. */
    void a(int id);

    /** Started: the size the server gave (-1 when it gave none). */
    void a(int id, long total);

    /** Bytes written so far, of total. */
    void a(int id, long written, long total);
}
