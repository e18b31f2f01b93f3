package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * A very rare enchantment for the DIGGER category, with slots supplied by the caller.
 */
public class BlastingEnchantmentEnchantment extends Enchantment {
	public BlastingEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, slots);
	}

	/**
	 * This override replaces the base m_6586_ result with a fixed 2.
	 */
	@Override
	public int m_6586_() {
		return 2;
	}
}
