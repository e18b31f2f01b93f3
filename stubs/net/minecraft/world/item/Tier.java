// Stand-in for Minecraft 1.18.2 with Forge 40: a tool tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface Tier {
	/** getLevel */
	int m_6604_();

	/** Forge: the tag of the blocks that need this tier to drop. */
	TagKey<Block> getTag();
}
