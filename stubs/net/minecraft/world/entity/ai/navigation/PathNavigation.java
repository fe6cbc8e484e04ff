// Stand-in of Minecraft (see README): there is no pathfinding here.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    /** stop */
    public void m_26573_() {}
}
