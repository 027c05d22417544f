package com.facebook.ads;

/** Stand-in for the Audience Network ad service (not served here): an ad that a listener hears about. */
public interface Ad {
}
