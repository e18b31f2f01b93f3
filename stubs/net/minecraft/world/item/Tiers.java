// Stand-in for Minecraft 1.18.2 with Forge 40: the vanilla tool tiers, with their levels and tags.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public enum Tiers implements Tier {
	/**
	 * Gold is declared after wood here; Minecraft's enum orders wood, stone, iron, diamond, gold,
	 * netherite.
	 */
	WOOD(0, "forge:needs_wood_tool"), GOLD(0, "forge:needs_gold_tool"), STONE(1, "minecraft:needs_stone_tool"), IRON(2, "minecraft:needs_iron_tool"),
	DIAMOND(3, "minecraft:needs_diamond_tool"), NETHERITE(4, "forge:needs_netherite_tool");

	private final int level;
	private final TagKey<Block> tag;

	Tiers(int level, String tag) {
		this.level = level;
		this.tag = BlockTags.create(new ResourceLocation(tag));
	}

	@Override
	public int m_6604_() {
		return level;
	}

	@Override
	public TagKey<Block> getTag() {
		return tag;
	}
}
