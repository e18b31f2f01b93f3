/*
 * Declares a very rare enchantment for digging tools on the given slots; it overrides nothing, so
 * all else comes from Enchantment.
 */
package we.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class EnderHopperEnchantmentEnchantment extends Enchantment {
	public EnderHopperEnchantmentEnchantment(EquipmentSlot... slots) {
		super(Rarity.VERY_RARE, EnchantmentCategory.DIGGER, slots);
	}
}
