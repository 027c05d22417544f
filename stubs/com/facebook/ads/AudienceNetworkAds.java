package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network ad service (not served here): there is nothing to set up. */
public class AudienceNetworkAds {
    /**
     * Does nothing in this stub, where the real call sets up the SDK.
     */
    public static void initialize(Context context) {
    }
}
