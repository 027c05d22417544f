package f.c.a;

/** Stand-in for the download library (not served here): a request's priority. Downloads start at once, so it orders nothing. */
public enum q {
    HIGH
}
