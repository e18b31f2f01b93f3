// Stand-in for Minecraft 1.18.2: the blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

public class Blocks {
	/** AIR */
	public static final Block f_50016_ = new Block(Material.f_76296_, 0, 0);
}
