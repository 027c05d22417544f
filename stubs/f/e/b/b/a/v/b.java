package f.e.b.b.a.v;

/** Stand-in for the AdMob ad service (not served here): the state initialising reports. */
public class b {
}
