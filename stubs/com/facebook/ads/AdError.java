/*
 * Holds only a message, with no error code, unlike the real AdError.
 */
package com.facebook.ads;

/** Stand-in for the Audience Network ad service (not served here): why no ad came. */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
