/*
 * Defines a VERY_RARE enchantment in the ARMOR_FEET category for the given slots, with m_6591_
 * overridden to return true.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LavaWalkerEnchantmentEnchantment extends Enchantment {
	public LavaWalkerEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, slots);
	}

	@Override
	public boolean m_6591_() {
		return true;
	}
}
