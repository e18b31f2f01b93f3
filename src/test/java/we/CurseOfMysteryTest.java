/*
 * Tests that Curse of Mystery writes 3 to the HideFlags tag of cursed items on END of a player
 * tick, while START changes nothing. A sword in the main hand and a helmet on the head get 3. An
 * Items.f_42690_ stack in the off hand keeps 0 even though it carries the curse, and boots
 * carrying Curse of Vampire instead keep 0.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import we.init.WeModEnchantments;

class CurseOfMysteryTest {
	@BeforeAll
	static void load() throws Exception {
		TestHost.loadMods();
	}

	@Test
	void aPlayerTickHidesTheFlagsOfCursedItemsInHandsAndArmourButNotOfBooks() {
		ServerPlayer player = TestHost.player(new ServerLevel());
		ItemStack cursedSword = TestHost.enchanted(new Item(), WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT);
		ItemStack cursedHelmet = TestHost.enchanted(new Item(), WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT);
		ItemStack cursedBook = TestHost.enchanted(Items.f_42690_, WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT);
		// Carrying the other curse shows that the flag follows Curse of Mystery alone, not any
		// curse.
		ItemStack plainBoots = TestHost.enchanted(new Item(), WeModEnchantments.CURSE_OF_VAMPIRE_ENCHANTMENT);
		player.setItemSlot(EquipmentSlot.MAINHAND, cursedSword);
		player.setItemSlot(EquipmentSlot.HEAD, cursedHelmet);
		player.setItemSlot(EquipmentSlot.OFFHAND, cursedBook);
		player.setItemSlot(EquipmentSlot.FEET, plainBoots);

		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		// After START alone the sword's HideFlags still read 0.
		assertEquals(0.0, cursedSword.m_41784_().getDouble("HideFlags"));

		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertEquals(3.0, cursedSword.m_41784_().getDouble("HideFlags"));
		assertEquals(3.0, cursedHelmet.m_41784_().getDouble("HideFlags"));
		assertEquals(0.0, cursedBook.m_41784_().getDouble("HideFlags"));
		assertEquals(0.0, plainBoots.m_41784_().getDouble("HideFlags"));
	}
}
