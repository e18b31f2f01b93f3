// Example (not part of the mod): the mod loaded into the stand-in host; a player blasts a stone wall with an
// Ender Hopper pickaxe, one server tick passes, and what was mined and what reached the inventory is printed.
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;

import we.init.WeModEnchantments;

/**
 * Mods must load first, because the RegistryObject.get() calls on the enchantments below need the
 * register to have run.
 */
public class BlastingExample {
	public static void main(String[] args) throws Exception {
		System.out.println("Loaded mods: " + ModLoader.loadMods());

		ServerLevel level = new ServerLevel();
		Block stone = new Block(Material.f_76278_, 1.5F, 0);
		List<BlockPos> wall = new ArrayList<>();
		// This builds 9 by 9 by 9 = 729 positions over x -4..4, y 60..68 and z -8..0; the broken
		// block (0, 64, 0) lies on the south face, so the blast runs into the wall.
		for (int x = -4; x <= 4; x++)
			for (int y = 60; y <= 68; y++)
				for (int z = -8; z <= 0; z++)
					wall.add(new BlockPos(x, y, z));
		for (BlockPos pos : wall)
			level.m_7731_(pos, stone.m_49966_(), 3);

		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
		// At z 1.5 the player stands just south of the wall; yaw 180 is the north facing that
		// TestHost uses, which steps z by -1.
		player.setPos(0.5, 63, 1.5);
		player.setRot(180, 0); // looking north
		Item pickaxe = new Item();
		ItemStack tool = new ItemStack(pickaxe);
		tool.m_41663_(WeModEnchantments.BLASTING_ENCHANTMENT.get(), 1);
		tool.m_41663_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(), 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, tool);

		player.f_8941_.destroyBlock(new BlockPos(0, 64, 0));
		// Ender Hopper has not run yet, so the 9 drops still lie as entities here.
		System.out.println("Items lying on the ground after the break: " + level.getEntities().size());
		// Collection happens on END; BlastingTest shows that posting START alone leaves the
		// inventory empty.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));

		// This counts the wall positions that now hold Blocks.f_50016_, the same check
		// TestHost.mined uses to decide a block was mined.
		System.out.println("Blocks mined: " + wall.stream().filter(pos -> level.m_8055_(pos).m_60734_() == Blocks.f_50016_).count());
		int stoneInInventory = player.getInventory().stream().filter(stack -> stack.m_41720_() == stone.m_5456_()).mapToInt(ItemStack::m_41613_).sum();
		System.out.println("Inventory after one server tick: " + stoneInInventory + " stone in " + player.getInventory().size() + " stacks");
		System.out.println("Items lying on the ground after the tick: " + level.getEntities().size());
	}
}
