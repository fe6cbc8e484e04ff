/*
 * Keeps each player's latest input state in one static map keyed by the UUID from m_20148_. Get
 * returns EMPTY for players without an entry. Entries stay until clear removes them.
 */
package com.pribemex.infest;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public final class InfestInputStorage {
    private static final Map<UUID, InfestInputState> INPUT = new HashMap<>();

    private InfestInputStorage() {
    }

    public static void set(Player player, InfestInputState state) {
        INPUT.put(player.m_20148_(), state);
    }

    public static InfestInputState get(Player player) {
        return INPUT.getOrDefault(player.m_20148_(), InfestInputState.EMPTY);
    }

    public static void clear(Player player) {
        INPUT.remove(player.m_20148_());
    }
}
