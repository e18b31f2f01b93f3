/*
 * Defines a VERY_RARE enchantment in the WEAPON category for the given slots, keeping every other
 * setting from the base class.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FirstBloodEnchantmentEnchantment extends Enchantment {
	public FirstBloodEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, slots);
	}
}
