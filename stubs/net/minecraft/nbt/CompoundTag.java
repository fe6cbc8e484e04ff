// Stand-in of Minecraft (see README): named values; a UUID is kept as an int array, as in Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void put(String key, CompoundTag tag) { tags.put(key, tag); }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** putUUID */
    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        tags.put(key, new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least });
    }

    /** hasUUID */
    public boolean m_128403_(String key) { return tags.get(key) instanceof int[] a && a.length == 4; }

    /** getUUID */
    public UUID m_128342_(String key) {
        int[] a = (int[]) tags.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public void m_128350_(String key, float value) { tags.put(key, value); }

    /**
     * Only a stored Float is read here. Minecraft's matching getter converts any numeric tag, so
     * an int stored under the key gives 0 in this stub.
     */
    public float m_128457_(String key) { return tags.get(key) instanceof Float f ? f : 0.0F; }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }

    public void m_128379_(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

    public boolean m_128471_(String key) { return tags.get(key) instanceof Byte b && b != 0; }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public void m_128473_(String key) { tags.remove(key); }
}
