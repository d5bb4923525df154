/*
 * Turns numeric ad error codes into short readable reasons.
 */
package com.syvodor.admob;

public class AGUtils {

    private static final String[] REASONS = {"Internal error", "Invalid request", "Network error", "No fill"};

    public static String getErrorReason(int errorCode) {
        // Out-of-range codes such as 4 or -1 give Unknown error.
        return errorCode >= 0 && errorCode < REASONS.length ? REASONS[errorCode] : "Unknown error";
    }
}
