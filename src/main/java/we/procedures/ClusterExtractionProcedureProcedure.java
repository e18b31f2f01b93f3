/*
 * Reacts to a block being broken with a tool carrying the cluster-extraction enchantment by
 * sweeping a region around that block and handing each matching position to another procedure. The
 * event handler only checks that the enchantment value, called L below, is nonzero and forwards
 * the position and player to execute. execute sorts the broken block by tags, material and light;
 * most kinds scan a cube centred on it, one material scans a tall column instead, and unlisted
 * blocks fall through to a single blasting call. The removal itself happens in the
 * BlastingProcedure2, ClusterExtractionProcedure2 and BlastingProcedure3 procedures.
 */
package we.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import we.init.WeModEnchantments;

@Mod.EventBusSubscriber
public class ClusterExtractionProcedureProcedure {
	/**
	 * Only a nonzero L from EnchantmentHelper.m_44843_ on the player's m_21205_ stack starts the
	 * sweep; the integer block coordinates are widened to doubles for execute.
	 */
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		if (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(), event.getPlayer().m_21205_()) != 0)
			execute(event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getPlayer());
	}

	/**
	 * Can also be called directly; with L equal to 0 every loop bound below becomes 1 and every
	 * offset 0, so only the given position itself is examined.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stays f_41583_ unless the broken block matches one of the listed kinds; it is only read
		// inside that branch.
		ItemStack block = ItemStack.f_41583_;
		double z1 = 0;
		double y1 = 0;
		double x1 = 0;
		// The block qualifies if it carries the forge:ores, minecraft:logs or forge:crops tag, has
		// one of the listed materials, or emits light level 14 or more; any single test is enough.
		if ((world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("forge:ores")))
				|| world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:logs")))
				|| (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76300_ || (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76302_
				|| (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76274_ || world.m_8055_(new BlockPos(x, y, z)).getLightEmission(world, new BlockPos(x, y, z)) >= 14
				|| world.m_8055_(new BlockPos(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("forge:crops")))
				|| (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76318_ || (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76301_
				|| (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76304_ || (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76301_
				|| (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76316_ || (world.m_8055_(new BlockPos(x, y, z)).m_60767_()) == Material.f_76311_)) {
			// The block goes into an item stack and back to a default state through BlockItem,
			// falling back to Blocks.f_50016_'s default state when the item is not a BlockItem;
			// material f_76320_ selects the column scan, every other material the cube scan.
			block = new ItemStack((world.m_8055_(new BlockPos(x, y, z))).m_60734_());
			// Scan a cube around the broken block and extract every block of the same kind
			if ((block.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_()).m_60767_() != Material.f_76320_) {
				y1 = 0;
				// Cube scan: each axis runs 4L+1 steps with offsets from -2L to +2L around the
				// broken block. For L=1 that is -2..+2 per axis, 5×5×5 = 125 positions, visited y
				// outermost, then z, then x.
				for (int index0 = 0; index0 < ((4) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
						entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)))
						+ 1; index0++) {
					z1 = 0;
					for (int index1 = 0; index1 < ((4) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
							entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index1++) {
						x1 = 0;
						for (int index2 = 0; index2 < ((4) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index2++) {
							// Only positions whose m_60734_ is identical to that of the broken
							// block's default state go to BlastingProcedure2Procedure; the centre
							// position counts too if its block is still there.
							if ((world.m_8055_(new BlockPos(
									x - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + x1,
									y - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
									z - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1)))
									.m_60734_() == (block.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_()).m_60734_()) {
								BlastingProcedure2Procedure
										.execute(world,
												x - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)))
														+ x1,
												y- ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
												z- ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1,
												entity);
							}
							// With liquid absorption, liquids inside the scanned area are replaced by air
							if ((((world.m_8055_(new BlockPos(
									x - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + x1,
									y - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
									z - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1)))
									.m_60734_()) instanceof LiquidBlock)
									&& (EnchantmentHelper.m_44843_(WeModEnchantments.LIQUID_ABSORPTION_ENCHANTMENT.get(),
									entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0)) {
								// The liquid test re-reads the position after the call above, so
								// it sees whatever that procedure left there; it only runs when
								// LIQUID_ABSORPTION's value on the same stack is nonzero.
								world.m_7731_(new BlockPos(x - ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
										entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + x1,
										y - ((2) * (EnchantmentHelper.m_44843_(
												WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
												entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
										z - ((2) * (EnchantmentHelper.m_44843_(
												WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
												entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1),
										Blocks.f_50016_.m_49966_(), 3);
							}
							// x1, z1 and y1 are the offsets within the scan; each is zeroed before
							// its loop starts, so these double counters track the int loop
							// indices.
							x1 = x1 + 1;
						}
						z1 = z1 + 1;
					}
					y1 = y1 + 1;
				}
			} else {
				y1 = 0;
				// Column scan: x and z run 2L+1 steps from -L to +L, while y runs 15L+1 steps
				// starting L below the block. For L=1 that is a 3×3 footprint from y-1 up to y+14,
				// 16 layers and 144 positions.
				for (int index3 = 0; index3 < ((15) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
						entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index3++) {
					z1 = 0;
					for (int index4 = 0; index4 < ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
							entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index4++) {
						x1 = 0;
						for (int index5 = 0; index5 < ((2) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
								entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index5++) {
							// Matches use the same block comparison as the cube scan but go to
							// ClusterExtractionProcedure2Procedure, and this branch clears no
							// liquids.
							if ((world.m_8055_(new BlockPos(
									x - ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + x1,
									y - ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
									z - ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
											entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1)))
									.m_60734_() == (block.m_41720_() instanceof BlockItem _bi ? _bi.m_40614_().m_49966_() : Blocks.f_50016_.m_49966_()).m_60734_()) {
								ClusterExtractionProcedure2Procedure
										.execute(
												world,
												x - ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)))
														+ x1,
												y- ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + y1,
												z- ((1) * (EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
														entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + z1,
												entity);
							}
							x1 = x1 + 1;
						}
						z1 = z1 + 1;
					}
					y1 = y1 + 1;
				}
			}
		} else {
			// Blocks outside every listed kind are not swept; if either blasting enchantment has a
			// nonzero value on the stack, only the broken position goes to
			// BlastingProcedure3Procedure, otherwise nothing happens.
			if (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
					entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0
					|| EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
							entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0) {
				BlastingProcedure3Procedure.execute(world, x, y, z, entity);
			}
		}
	}
}
