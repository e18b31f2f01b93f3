// Stand-in for Minecraft 1.18.2: an enchantment, with its rarity, category and slots.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;

public abstract class Enchantment {
	private final Rarity rarity;
	private final EnchantmentCategory category;
	private final List<EquipmentSlot> slots;

	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
		this.rarity = rarity;
		this.category = category;
		// List.of throws on a null slot; Minecraft keeps the passed array unchecked.
		this.slots = List.of(slots);
	}

	/** getMaxLevel */
	public int m_6586_() {
		return 1;
	}

	/** isCurse */
	public boolean m_6589_() {
		return false;
	}

	/** isTreasureOnly */
	public boolean m_6591_() {
		return false;
	}

	public Rarity getRarity() {
		return rarity;
	}

	public EnchantmentCategory getCategory() {
		return category;
	}

	public List<EquipmentSlot> getSlots() {
		return slots;
	}

	public enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE
	}
}
