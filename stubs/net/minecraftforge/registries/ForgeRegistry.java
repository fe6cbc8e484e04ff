// Stand-in of Forge's registry (see README): entries by name, in the order they were filled.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public V getValue(ResourceLocation key) { return entries.get(key); }
}
