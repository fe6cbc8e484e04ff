// Stand-in of Minecraft (see README): nothing is drawn here; the host asks it for the field of view.
package net.minecraft.client.renderer;

import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    public final Object f_109055_ = null; // itemInHandRenderer

    /** Host: the field of view, after Forge's ComputeFov. */
    public double getFov(double base) {
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(base);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }
}
