// Stand-in for Minecraft 1.18.2: the items the mod names.
package net.minecraft.world.item;

public class Items {
	/** ENCHANTED_BOOK */
	public static final Item f_42690_ = new Item();
}
