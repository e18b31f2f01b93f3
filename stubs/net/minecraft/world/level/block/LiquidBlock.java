// Stand-in for Minecraft 1.18.2: a liquid's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

public class LiquidBlock extends Block {
	public LiquidBlock(Material material) {
		super(material, 100, 0);
	}
}
