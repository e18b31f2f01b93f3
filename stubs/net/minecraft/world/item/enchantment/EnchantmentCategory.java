// Stand-in for Minecraft 1.18.2: the kinds of item an enchantment is for (those the mod names).
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
	ARMOR_FEET, ARMOR_CHEST, WEAPON, DIGGER, VANISHABLE
}
