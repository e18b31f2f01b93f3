// Stand-in for Minecraft 1.18.2 with Forge 40: a block's state, with its material, tags, hardness and light.
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

public class BlockState {
	private final Block block;
	private final Material material;
	private final float destroySpeed;
	private final int lightEmission;
	private final Set<TagKey<Block>> tags;

	public BlockState(Block block, Material material, float destroySpeed, int lightEmission, Set<TagKey<Block>> tags) {
		this.block = block;
		this.material = material;
		this.destroySpeed = destroySpeed;
		this.lightEmission = lightEmission;
		this.tags = tags;
	}

	/** getBlock */
	public Block m_60734_() {
		return block;
	}

	/** is */
	public boolean m_204336_(TagKey<Block> tag) {
		// Tags are fixed at construction here; Minecraft binds them from data packs, which reloads
		// can change.
		return tags.contains(tag);
	}

	/** getMaterial */
	public Material m_60767_() {
		return material;
	}

	/** getDestroySpeed */
	public float m_60800_(BlockGetter level, BlockPos pos) {
		return destroySpeed;
	}

	/** Forge */
	public int getLightEmission(BlockGetter level, BlockPos pos) {
		return lightEmission;
	}
}
