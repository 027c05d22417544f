package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;

/** Stand-in for the Matomo analytics application (not served here): it holds the app's one tracker. */
public class MatomoApplication extends Application {
    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker(this);
        }
        return tracker;
    }
}
