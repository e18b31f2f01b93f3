/*
 * Tests Blasting by having a player break TARGET inside a stone cube of radius 4 and comparing the
 * positions that turned to air with TestHost.blast for the tool's levels. Drops are then followed
 * from item entities on the ground into the inventory across one server tick, split into its START
 * and END phases. The cases cover all six look directions, unbreakable blocks and sneaking,
 * Telekinesis sending drops straight to the inventory, and when Ender Hopper does not collect.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.TickEvent;

import we.init.WeModEnchantments;

class BlastingTest {
	/**
	 * With destroy speed 1.5, which is not below 0, BlastingProcedure2Procedure mines this block.
	 */
	private static final Block STONE = new Block(Material.f_76278_, 1.5F, 0);

	@BeforeAll
	static void load() throws Exception {
		// loadMods caches its result, so each test class can call it without loading twice.
		TestHost.loadMods();
	}

	@Test
	void blastingMinesSquareLayersAlongTheLookDirection() {
		TestHost.assertBlastsAlongEachFacing(STONE, 1, 1, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT);
		// without Blasting, Blasting Expansion II mines a line three deep, and all of it is collected
		TestHost.assertBlastsAlongEachFacing(STONE, 0, 2, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT);
	}

	@Test
	void bedrockInTheSquareStaysAndASneakingPlayerBlastsNothing() {
		ServerLevel level = TestHost.cube(STONE);
		BlockPos bedrock = new BlockPos(1, 65, 0);
		// A destroy speed of -1 makes BlastingProcedure2Procedure return before mining; (1, 65, 0)
		// lies inside the north square, which spans x -1..1 and y 63..65 at z 0.
		level.m_7731_(bedrock, new Block(Material.f_76278_, -1, 0).m_49966_(), 3);
		TestHost.player(level, TestHost.NORTH, TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT)).f_8941_.destroyBlock(TestHost.TARGET);
		// The blast is 9 positions, so removing the bedrock leaves 8 expected.
		Set<BlockPos> expected = TestHost.blast(TestHost.NORTH, 1, 0);
		expected.remove(bedrock);
		assertEquals(expected, TestHost.mined(level));

		ServerLevel sneakLevel = TestHost.cube(STONE);
		ServerPlayer sneaking = TestHost.player(sneakLevel, TestHost.NORTH, TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT));
		// While sneaking, only the normal break of TARGET happens and no blast follows.
		sneaking.setShiftKeyDown(true);
		sneaking.f_8941_.destroyBlock(TestHost.TARGET);
		assertEquals(Set.of(TestHost.TARGET), TestHost.mined(sneakLevel));
	}

	@Test
	void telekinesisPutsTheBlastedBlocksStraightIntoTheInventory() {
		ServerLevel level = TestHost.cube(STONE);
		ServerPlayer player = TestHost.player(level, TestHost.NORTH, TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT, WeModEnchantments.TELEKINESIS_ENCHANTMENT));
		player.f_8941_.destroyBlock(TestHost.TARGET);
		assertEquals(TestHost.blast(TestHost.NORTH, 1, 0), TestHost.mined(level));
		// All 9 blocks of the square arrive through the Telekinesis branch, which destroys each
		// block without drops, so no item entities are left in the level.
		assertEquals(9, TestHost.inventoryCount(player, STONE));
		assertTrue(level.getEntities().isEmpty());
	}

	@Test
	void enderHopperCollectsTheDropsAtTheEndOfTheNextServerTick() {
		ServerLevel level = TestHost.cube(STONE);
		ServerPlayer player = TestHost.player(level, TestHost.NORTH, TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT));
		player.f_8941_.destroyBlock(TestHost.TARGET);
		// Without Telekinesis each of the 9 blocks drops one stone entity, which stays on the
		// ground until the tick.
		assertEquals(9, level.getEntities().size());
		TestHost.serverTick(TickEvent.Phase.START);
		// Nothing is collected on START; the items arrive only on END.
		assertEquals(0, TestHost.inventoryCount(player, STONE));
		TestHost.serverTick(TickEvent.Phase.END);
		assertEquals(9, TestHost.inventoryCount(player, STONE));
		assertTrue(level.getEntities().isEmpty());
	}

	@Test
	void enderHopperCollectsNothingForACreativePlayerOrATelekinesisTool() {
		// The loop runs the same checks for two cases: a creative player, and a survival player
		// whose tool also has Telekinesis.
		for (boolean creative : new boolean[] { true, false }) {
			ServerLevel level = TestHost.cube(STONE);
			ItemStack tool = creative ? TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT)
					: TestHost.enchanted(new Item(), WeModEnchantments.BLASTING_ENCHANTMENT, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT, WeModEnchantments.TELEKINESIS_ENCHANTMENT);
			ServerPlayer player = TestHost.player(level, TestHost.NORTH, tool);
			if (creative)
				player.f_8941_.setGameMode(GameType.CREATIVE);
			// This item lies beside the target before the break; it must still lie there after a
			// full tick and its m_32055_ must not reach the inventory, which shows no collection
			// ran in either case.
			ItemEntity lying = new ItemEntity(level, 0.5, 64.5, -0.5, new ItemStack(new Item()));
			level.addEntity(lying);
			player.f_8941_.destroyBlock(TestHost.TARGET);
			TestHost.serverTick();
			assertTrue(level.getEntities().contains(lying), creative ? "creative" : "telekinesis");
			assertTrue(!player.getInventory().contains(lying.m_32055_()), creative ? "creative" : "telekinesis");
		}
	}
}
