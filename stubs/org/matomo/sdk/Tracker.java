package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Matomo analytics tracker (not served here): it keeps and logs each hit it is
 * given and sends nothing.
 */
public class Tracker {
    public final List<String> hits = new ArrayList<>();
    public final SharedPreferences preferences;

    public Tracker(Context context) {
        preferences = context.getSharedPreferences("matomo", Context.MODE_PRIVATE);
    }

    /**
     * Only stores and logs the hit, where the real tracker sends it.
     */
    public void track(String hit) {
        hits.add(hit);
        Log.i("Tracker", hit);
    }
}
