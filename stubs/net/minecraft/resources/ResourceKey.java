// Stand-in of Minecraft (see README).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> of(String path) { return new ResourceKey<>(new ResourceLocation("minecraft", path)); }
}
