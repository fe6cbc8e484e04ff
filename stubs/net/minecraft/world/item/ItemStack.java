// Stand-in of Minecraft (see README).
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    /**
     * Only a null item is empty here, not air or a zero count as in Minecraft.
     */
    public boolean isEmpty() { return item == null; }

    public Item m_41720_() { return item; }

    /** getUseDuration */
    public int m_41779_() { return isEmpty() ? 0 : item.m_8105_(this); }

    public boolean m_150930_(Item other) { return item == other; }
}
