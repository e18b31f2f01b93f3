/*
 * Tests Cluster Extraction: breaking a qualifying block also mines the same block within a cube of
 * radius 2 around TARGET, and a log is followed up its column instead. vein places the block at
 * TARGET, at INSIDE (offset 2, -2, -2, a corner of that cube) and at OUTSIDE (offset 3, 0, 0, just
 * beyond it), so the mined set shows exactly where the scan reaches. The same setup also checks
 * Telekinesis, Liquid Absorption and, for a block that does not qualify, falling back to Blasting.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Material;

import we.init.WeModEnchantments;

class ClusterExtractionTest {
	private static final Block STONE = new Block(Material.f_76278_, 1.5F, 0);
	/**
	 * Iron and gold share the forge:ores tag but are separate Block instances, which lets a test
	 * show that matching goes by block and not by tag.
	 */
	private static final Block IRON_ORE = new Block(Material.f_76278_, 3, 0, BlockTags.create(new ResourceLocation("forge:ores")));
	private static final Block GOLD_ORE = new Block(Material.f_76278_, 3, 0, BlockTags.create(new ResourceLocation("forge:ores")));
	private static final Block LOG = new Block(Material.f_76320_, 2, 0, BlockTags.create(new ResourceLocation("minecraft:logs")));
	private static final Block WATER = new LiquidBlock(Material.f_76305_);
	private static final BlockPos INSIDE = new BlockPos(2, 62, -2);
	private static final BlockPos OUTSIDE = new BlockPos(3, 64, 0);

	@BeforeAll
	static void load() throws Exception {
		TestHost.loadMods();
	}

	/**
	 * The player is returned so that callers can read its inventory after the break.
	 */
	private static ServerPlayer breakTarget(ServerLevel level, ItemStack tool) {
		ServerPlayer player = TestHost.player(level, TestHost.NORTH, tool);
		player.f_8941_.destroyBlock(TestHost.TARGET);
		return player;
	}

	/** A stone cube with the block at the target, at a corner of the 5 by 5 by 5 cube and just outside it. */
	private static ServerLevel vein(Block block) {
		ServerLevel level = TestHost.cube(STONE);
		for (BlockPos pos : new BlockPos[] { TestHost.TARGET, INSIDE, OUTSIDE })
			level.m_7731_(pos, block.m_49966_(), 3);
		return level;
	}

	@Test
	void breakingAnOreMinesTheSameOreInTheCubeAroundIt() {
		ServerLevel level = vein(IRON_ORE);
		// Gold right next to TARGET is left standing, while iron at the corner INSIDE goes, so
		// only the same block is matched.
		level.m_7731_(new BlockPos(1, 64, 0), GOLD_ORE.m_49966_(), 3);
		breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
		assertEquals(Set.of(TestHost.TARGET, INSIDE), TestHost.mined(level));
	}

	@Test
	void cropsPlantsAndBlocksOfLight14QualifyButLight13DoesNot() {
		// Four blocks qualify; the one passing 13 instead of 14 as its last argument only breaks
		// TARGET, so the cut-off lies between those values.
		Block[] qualifying = { new Block(Material.f_76300_, 0, 0, BlockTags.create(new ResourceLocation("forge:crops"))), new Block(Material.f_76300_, 0, 0),
				new Block(Material.f_76274_, 0.2F, 0), new Block(Material.f_76278_, 0.3F, 14) };
		for (Block block : qualifying) {
			ServerLevel level = vein(block);
			breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
			assertEquals(Set.of(TestHost.TARGET, INSIDE), TestHost.mined(level));
		}
		ServerLevel level = vein(new Block(Material.f_76278_, 0.3F, 13));
		breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
		assertEquals(Set.of(TestHost.TARGET), TestHost.mined(level));
	}

	@Test
	void telekinesisPutsTheExtractedOresInTheInventory() {
		ServerLevel level = vein(IRON_ORE);
		ServerPlayer player = breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT, WeModEnchantments.TELEKINESIS_ENCHANTMENT));
		// The count is 2, for TARGET and INSIDE; OUTSIDE lies beyond the scan, and with
		// Telekinesis nothing is left as an entity.
		assertEquals(2, TestHost.inventoryCount(player, IRON_ORE));
		assertEquals(0, level.getEntities().size());
	}

	@Test
	void breakingALogFellsTheSameLogInTheColumnAboveIt() {
		ServerLevel level = new ServerLevel();
		// The column holds 25 logs, from y 60 to 84, and TARGET is at y 64.
		for (int y = 60; y <= 84; y++)
			level.m_7731_(new BlockPos(0, y, 0), LOG.m_49966_(), 3);
		// This log is within 2 blocks of TARGET but off the column, and it stays, so logs are not
		// matched by the cube scan.
		level.m_7731_(new BlockPos(2, 65, 0), LOG.m_49966_(), 3);
		breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
		Set<BlockPos> logsLeft = new HashSet<>();
		for (int y = 55; y <= 90; y++) {
			for (int x = -2; x <= 2; x++) {
				if (level.m_8055_(new BlockPos(x, y, 0)).m_60734_() == LOG)
					logsLeft.add(new BlockPos(x, y, 0));
			}
		}
		Set<BlockPos> expected = new HashSet<>(Set.of(new BlockPos(2, 65, 0)));
		// What remains is 60 to 62 and 79 to 84, so the broken log, the one at 63 and those from
		// 65 to 78 are felled: one below the target and fourteen above it.
		for (int y : new int[] { 60, 61, 62, 79, 80, 81, 82, 83, 84 })
			expected.add(new BlockPos(0, y, 0));
		assertEquals(expected, logsLeft);
	}

	@Test
	void liquidAbsorptionTurnsTheLiquidsInTheScannedCubeToAir() {
		for (boolean absorption : new boolean[] { true, false }) {
			ServerLevel level = TestHost.cube(STONE);
			level.m_7731_(TestHost.TARGET, IRON_ORE.m_49966_(), 3);
			// OUTSIDE is within the radius 4 cube that mined checks, so the water left there
			// proves the scan stops at radius 2.
			level.m_7731_(INSIDE, WATER.m_49966_(), 3);
			level.m_7731_(OUTSIDE, WATER.m_49966_(), 3);
			breakTarget(level, absorption ? TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT, WeModEnchantments.LIQUID_ABSORPTION_ENCHANTMENT)
					: TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
			assertEquals(absorption ? Set.of(TestHost.TARGET, INSIDE) : Set.of(TestHost.TARGET), TestHost.mined(level));
		}
	}

	/** A block that does not qualify is blasted, each look direction with its own Ender Hopper collector. */
	@Test
	void aBlockThatDoesNotQualifyIsBlastedOnlyByABlastingTool() {
		// TARGET is stone, which does not qualify, so these tools blast exactly as BlastingTest
		// expects.
		TestHost.assertBlastsAlongEachFacing(STONE, 1, 1, WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT);
		TestHost.assertBlastsAlongEachFacing(STONE, 0, 2, WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT, WeModEnchantments.ENDER_HOPPER_ENCHANTMENT);
		// Without Blasting, a block that does not qualify is broken alone.
		ServerLevel level = TestHost.cube(STONE);
		breakTarget(level, TestHost.enchanted(new Item(), WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT));
		assertEquals(Set.of(TestHost.TARGET), TestHost.mined(level));
	}
}
