/*
 * Defines a very rare enchantment in the VANISHABLE category, on the given slots, whose m_6589_
 * always answers true instead of the base result.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CurseOfMysteryEnchantmentEnchantment extends Enchantment {
	public CurseOfMysteryEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, slots);
	}

	@Override
	public boolean m_6589_() {
		return true;
	}
}
