package we;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/** Loads the mods once for the whole test run, as the game does once at start, and builds players. */
final class TestHost {
	private static List<String> loadedMods;

	static synchronized List<String> loadMods() throws Exception {
		if (loadedMods == null)
			loadedMods = ModLoader.loadMods();
		return loadedMods;
	}

	static ServerPlayer player(ServerLevel level) {
		return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
	}

	@SafeVarargs
	static ItemStack enchanted(Item item, RegistryObject<Enchantment>... enchantments) {
		ItemStack stack = new ItemStack(item);
		for (RegistryObject<Enchantment> enchantment : enchantments)
			stack.m_41663_(enchantment.get(), 1);
		return stack;
	}

	static void hold(ServerPlayer player, ItemStack stack) {
		player.setItemSlot(EquipmentSlot.MAINHAND, stack);
	}
}
