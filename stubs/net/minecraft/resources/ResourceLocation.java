// Stand-in of Minecraft (see README).
package net.minecraft.resources;

/**
 * No character check here, unlike Minecraft, which rejects invalid names.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
