/*
 * Keeps two static client-side switches that are changed through static setters; active starts
 * false and drainEnabled starts true.
 */
package com.pribemex.client;

public final class InfestClientState {
    private static boolean active;
    private static boolean drainEnabled = true;

    private InfestClientState() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static void setDrainEnabled(boolean value) {
        drainEnabled = value;
    }
}
