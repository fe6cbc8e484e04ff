/*
 * Immutable snapshot of two float axes, jump and sprint flags, and two rotation values.
 */
package com.pribemex.infest;

public record InfestInputState(float zza, float xxa, boolean jump, boolean sprint, float yRot, float xRot) {
    public static final InfestInputState EMPTY = new InfestInputState(0.0f, 0.0f, false, false, 0.0f, 0.0f);
}
