/*
 * Holds one static infested flag for the client; it starts false and changes only through
 * setInfested.
 */
package com.pribemex.client;

public final class InfestHostClientState {
    private static boolean infested;

    private InfestHostClientState() {
    }

    public static boolean isInfested() {
        return infested;
    }

    public static void setInfested(boolean value) {
        infested = value;
    }
}
