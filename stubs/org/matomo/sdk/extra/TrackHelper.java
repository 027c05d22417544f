package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/** Stand-in for the Matomo analytics helper (not served here): builds screen and download hits for a Tracker. */
public class TrackHelper {
    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {
        private final String path;
        private String title;

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track("screen " + path + " " + title);
        }
    }

    /** The app download event, tracked once per install. */
    public static class Download {
        public void with(Tracker tracker) {
            // One flag covers the whole install, whereas Matomo's own download tracking counts
            // once per app version.
            if (!tracker.preferences.getBoolean("downloaded", false)) {
                tracker.preferences.edit().putBoolean("downloaded", true).apply();
                tracker.track("download");
            }
        }
    }
}
