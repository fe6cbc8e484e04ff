// Stand-in of Minecraft (see README).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<?> f_256797_ = ResourceKey.of("combat");
    public static final ResourceKey<?> TOOLS_AND_UTILITIES = ResourceKey.of("tools_and_utilities");
    /**
     * ALL holds only two tabs here, unlike Minecraft's many creative tabs.
     */
    public static final List<ResourceKey<?>> ALL = List.of(TOOLS_AND_UTILITIES, f_256797_);
}
