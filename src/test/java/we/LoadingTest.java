/*
 * Tests that loading yields the single mod "we" and that the enchantment registry holds exactly
 * its thirteen keys. For each key it then rebuilds the expected line from the live enchantment,
 * and it checks the rarity, the slot list per category, and that the field's get() is the same
 * object the registry holds.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.ForgeRegistries;

import we.init.WeModEnchantments;

class LoadingTest {
	@Test
	void theHostLoadsTheModAndRegistersItsThirteenEnchantments() throws Exception {
		assertEquals(List.of("we"), TestHost.loadMods());
		// name, category, max level, curse, treasure only
		String[] expected = { "blasting_enchantment DIGGER 2 false false", "blasting_expansion_enchantment DIGGER 2 false false",
				"cluster_extraction_enchantment DIGGER 3 false false", "curse_of_mystery_enchantment VANISHABLE 1 true false",
				"ender_hopper_enchantment DIGGER 1 false false", "liquid_absorption_enchantment DIGGER 1 false false", "telekinesis_enchantment DIGGER 4 false false",
				"smasher_enchantment WEAPON 1 false false", "curse_of_vampire_enchantment VANISHABLE 1 true false", "first_blood_enchantment WEAPON 1 false false",
				"lava_walker_enchantment ARMOR_FEET 1 false true", "torchbearer_enchantment ARMOR_CHEST 1 false false", "experience_converter WEAPON 5 false false" };
		// The whole key set must be equal, so an extra or missing registration fails here before
		// any single entry is checked.
		assertEquals(Arrays.stream(expected).map(line -> new ResourceLocation("we", line.split(" ")[0])).collect(Collectors.toSet()),
				ForgeRegistries.ENCHANTMENTS.getKeys());
		for (String line : expected) {
			String[] field = line.split(" ");
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("we:" + field[0]));
			// The line is rebuilt from m_6586_, m_6589_ and m_6591_; Blasting's override yields
			// "2", and Curse of Mystery's override yields "true".
			assertEquals(line, String.join(" ", field[0], enchantment.getCategory().name(), String.valueOf(enchantment.m_6586_()),
					String.valueOf(enchantment.m_6589_()), String.valueOf(enchantment.m_6591_())));
			assertEquals(Enchantment.Rarity.VERY_RARE, enchantment.getRarity());
			// The slots are compared as an ordered list, so VANISHABLE must give every slot in
			// values() order.
			assertEquals(switch (enchantment.getCategory()) {
			case DIGGER, WEAPON -> List.of(EquipmentSlot.MAINHAND);
			case ARMOR_FEET -> List.of(EquipmentSlot.FEET);
			case ARMOR_CHEST -> List.of(EquipmentSlot.CHEST);
			case VANISHABLE -> List.of(EquipmentSlot.values());
			}, enchantment.getSlots(), field[0]);
		}
		assertSame(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("we:blasting_enchantment")), WeModEnchantments.BLASTING_ENCHANTMENT.get());
	}
}
