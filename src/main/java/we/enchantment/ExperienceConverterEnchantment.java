/*
 * Defines a VERY_RARE enchantment in the WEAPON category for the slots passed in, with m_6586_
 * overridden to return 5.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ExperienceConverterEnchantment extends Enchantment {
	public ExperienceConverterEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.WEAPON, slots);
	}

	@Override
	public int m_6586_() {
		return 5;
	}
}
