package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import we.init.WeModEnchantments;

/** Loads the mods once for the whole test run, as the game does once at start, and builds worlds and players. */
final class TestHost {
	/** The block the tests break, in the middle of a cube of RADIUS around it. */
	static final BlockPos TARGET = new BlockPos(0, 64, 0);
	static final int RADIUS = 4;

	/** A look direction: the yaw and pitch a player turns to, and the step it blasts along. */
	record Facing(String name, float yaw, float pitch, int dx, int dy, int dz) {
	}

	static final List<Facing> FACINGS = List.of(new Facing("north", 180, 0, 0, 0, -1), new Facing("south", 0, 0, 0, 0, 1), new Facing("west", 90, 0, -1, 0, 0),
			new Facing("east", -90, 0, 1, 0, 0), new Facing("down", 0, 60, 0, -1, 0), new Facing("up", 0, -60, 0, 1, 0));
	static final Facing NORTH = FACINGS.get(0);

	private static List<String> loadedMods;

	static synchronized List<String> loadMods() throws Exception {
		if (loadedMods == null)
			loadedMods = ModLoader.loadMods();
		return loadedMods;
	}

	static ServerLevel cube(Block block) {
		ServerLevel level = new ServerLevel();
		for (BlockPos pos : cubePositions())
			level.m_7731_(pos, block.m_49966_(), 3);
		return level;
	}

	/** The positions of the cube that hold air now. */
	static Set<BlockPos> mined(ServerLevel level) {
		Set<BlockPos> mined = new HashSet<>();
		for (BlockPos pos : cubePositions()) {
			if (level.m_8055_(pos).m_60734_() == Blocks.f_50016_)
				mined.add(pos);
		}
		return mined;
	}

	static List<BlockPos> cubePositions() {
		List<BlockPos> positions = new ArrayList<>();
		for (int x = -RADIUS; x <= RADIUS; x++)
			for (int y = -RADIUS; y <= RADIUS; y++)
				for (int z = -RADIUS; z <= RADIUS; z++)
					positions.add(new BlockPos(TARGET.x() + x, TARGET.y() + y, TARGET.z() + z));
		return positions;
	}

	/** A blast from TARGET: squares of 2b+1 across the facing, at 0 to e steps along it. */
	static Set<BlockPos> blast(Facing facing, int b, int e) {
		Set<BlockPos> blast = new HashSet<>();
		for (int step = 0; step <= e; step++)
			for (int u = -b; u <= b; u++)
				for (int v = -b; v <= b; v++) {
					// u and v run across the two axes that the facing does not step along
					int x = facing.dx() != 0 ? facing.dx() * step : u;
					int y = facing.dy() != 0 ? facing.dy() * step : facing.dx() != 0 ? u : v;
					int z = facing.dz() != 0 ? facing.dz() * step : v;
					blast.add(new BlockPos(TARGET.x() + x, TARGET.y() + y, TARGET.z() + z));
				}
		return blast;
	}

	/**
	 * In each look direction, a player breaks the target of a cube of the block with a tool of
	 * the given Blasting and Blasting Expansion levels and the other enchantments (Ender Hopper, at
	 * least): the blast is mined, and each direction's own Ender Hopper collector brings all of its
	 * drops in.
	 */
	@SafeVarargs
	static void assertBlastsAlongEachFacing(Block block, int blasting, int expansion, RegistryObject<Enchantment>... others) {
		for (Facing facing : FACINGS) {
			ServerLevel level = cube(block);
			ItemStack tool = enchanted(new Item(), others);
			tool.m_41663_(WeModEnchantments.BLASTING_ENCHANTMENT.get(), blasting);
			tool.m_41663_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(), expansion);
			ServerPlayer player = player(level, facing, tool);
			Set<BlockPos> blast = blast(facing, blasting, expansion);
			player.f_8941_.destroyBlock(TARGET);
			assertEquals(blast, mined(level), facing.name());
			serverTick();
			assertEquals(blast.size(), inventoryCount(player, block), facing.name());
		}
	}

	static void serverTick() {
		serverTick(TickEvent.Phase.START);
		serverTick(TickEvent.Phase.END);
	}

	static void serverTick(TickEvent.Phase phase) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
	}

	static int inventoryCount(ServerPlayer player, Block block) {
		return player.getInventory().stream().filter(stack -> stack.m_41720_() == block.m_5456_()).mapToInt(ItemStack::m_41613_).sum();
	}

	static ServerPlayer player(ServerLevel level) {
		return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
	}

	/** A player in the level, turned to the facing, holding the tool. */
	static ServerPlayer player(ServerLevel level, Facing facing, ItemStack tool) {
		ServerPlayer player = player(level);
		player.setRot(facing.yaw(), facing.pitch());
		hold(player, tool);
		return player;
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
