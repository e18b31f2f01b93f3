/*
 * Defines a VERY_RARE enchantment in the ARMOR_CHEST category for the given slots, inheriting
 * everything else unchanged.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class TorchbearerEnchantmentEnchantment extends Enchantment {
	public TorchbearerEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, slots);
	}
}
