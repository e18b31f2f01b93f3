// Stand-in for Minecraft 1.18.2: a block type, with one state, its item form and its drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class Block implements ItemLike {
	private final BlockState defaultBlockState;
	private final BlockItem item = new BlockItem(this);

	/** destroySpeed below 0 makes the block unbreakable, as bedrock is. */
	@SafeVarargs
	public Block(Material material, float destroySpeed, int lightEmission, TagKey<Block>... tags) {
		this.defaultBlockState = new BlockState(this, material, destroySpeed, lightEmission, Set.of(tags));
	}

	/** defaultBlockState */
	public BlockState m_49966_() {
		return defaultBlockState;
	}

	@Override
	public Item m_5456_() {
		return item;
	}

	/** getDrops: a block drops itself, air nothing. */
	public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
		return state.m_60734_() == Blocks.f_50016_ ? List.of() : List.of(new ItemStack(state.m_60734_()));
	}
}
