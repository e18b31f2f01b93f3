/*
 * On each block break, reads several enchantment values from the stack that m_21205_ returns for
 * the breaking entity. When the blasting conditions hold, it walks a box of positions in the
 * entity's facing and passes each position whose tier value lies in 0..7 to
 * BlastingProcedure2Procedure.execute. Below, B is what EnchantmentHelper.m_44843_ returns for
 * BLASTING_ENCHANTMENT and E what it returns for BLASTING_EXPANSION_ENCHANTMENT, so the box is E +
 * 1 layers deep and 2B + 1 blocks square. With ENDER_HOPPER set, TELEKINESIS unset and a
 * non-creative entity, a one-shot tick listener then moves nearby item entities to the player.
 */
package we.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;

import we.init.WeModEnchantments;

/**
 * The annotation puts this class on the Forge event bus, which is how the static onBlockBreak
 * below receives BreakEvents without any explicit registration call.
 */
@Mod.EventBusSubscriber
public class BlastingProcedureProcedure {
	/**
	 * Passes the event's world, the broken position's three BlockPos components (in the order
	 * execute takes x, y and z) and the breaking player to execute.
	 */
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		execute(event.getWorld(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getPlayer());
	}

	/**
	 * Every enchantment value is read again from the entity's stack at each use instead of being
	 * cached, so all reads see the stack as it is at that moment. A LivingEntity supplies its
	 * m_21205_ stack, and any other entity supplies ItemStack.f_41583_. A null entity ends the
	 * call before anything is read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Holds B + 1; the layer loops run to (int)(B + ench), which equals 2B + 1.
		double ench = 0;
		// i1 is the depth of the current layer along the facing, while j1 and k1 are the two
		// in-layer offsets, each stepping from 0 to 2B. All three are doubles so they can be added
		// straight into the double coordinates.
		double i1 = 0;
		double j1 = 0;
		double k1 = 0;
		// Receives B and serves as the half-width that centres each square layer on the broken
		// block.
		double mult = 0;
		// The code inside runs only when at least one of E and B is nonzero, the entity is not
		// m_6144_, and CLUSTER_EXTRACTION_ENCHANTMENT reads 0; otherwise execute does nothing.
		if ((EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
				|| EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0)
				&& !entity.m_6144_() && EnchantmentHelper.m_44843_(WeModEnchantments.CLUSTER_EXTRACTION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
			// For example, B = 1 gives a half-width of 1, so each layer spans offsets from +1 down
			// to -1.
			mult = (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
			// With B = 1, ench is 2, and each inner loop then runs (int)(1 + 2) = 3 times.
			ench = (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1);
			// An m_146909_ value within -40..40 selects the four horizontal Direction branches.
			// Anything outside that range goes to the else branch, which walks layers downward
			// (above 40) or upward (below -40).
			if (!(entity.m_146909_() > 40) && !(entity.m_146909_() < -40)) {
				// m_6350_ values other than WEST, EAST, NORTH or SOUTH match none of the
				// horizontal branches, and no blocks are handled.
				if (entity.m_6350_() == Direction.WEST || entity.m_6350_() == Direction.EAST) {
					if (entity.m_6350_() == Direction.WEST) {
						// The outer loop runs E + 1 times. With E = 0, only the layer that holds
						// the broken block is walked.
						for (int index0 = 0; index0 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index0++) {
							// j1 is reset for each layer, so every layer starts again at the same
							// corner.
							j1 = 0;
							// This loop runs 2B + 1 times; with B = 0 it makes a single pass,
							// leaving a one-block-wide tunnel.
							for (int index1 = 0; index1 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index1++) {
								// k1 is reset before each row so the innermost offset starts at 0
								// again for every j1 step.
								k1 = 0;
								for (int index2 = 0; index2 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index2++) {
									// Returns the m_6604_ value of the first tier in
									// TierSortingRegistry.getSortedTiers() whose non-null tag
									// matches the block's m_49966_ state. A block that matches no
									// tier yields 0, which still passes the 0..7 range test.
									if (new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x - i1, y + mult - k1, z + mult - j1)).m_60734_()) >= 0 && new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x - i1, y + mult - k1, z + mult - j1)).m_60734_()) <= 7) {
										// The WEST layers step toward smaller x. Y runs from y + B
										// down to y - B and z from z + B down to z - B. With B = 1
										// and E = 2 this visits x, x - 1 and x - 2, nine cells
										// each, 27 in all, and the first layer includes the broken
										// position itself.
										BlastingProcedure2Procedure.execute(world, x - i1, y + mult - k1, z + mult - j1, entity);
									}
									k1 = k1 + 1;
								}
								j1 = j1 + 1;
							}
							// i1 is never reset, but each call enters at most one layer loop,
							// since the Direction tests and the ±40 tests pick distinct cases; the
							// depth therefore starts at 0.
							i1 = i1 + 1;
						}
						// The collector is scheduled only when TELEKINESIS_ENCHANTMENT reads 0,
						// ENDER_HOPPER_ENCHANTMENT reads nonzero, and checkGamemode reports false.
						if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
								&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
										&& !new Object() {
											// A ServerPlayer is judged by comparing
											// f_8941_.m_9290_() with GameType.CREATIVE. A Player
											// whose level reports m_5776_() is instead looked up
											// by its m_36316_() id through
											// Minecraft.m_91087_().m_91403_().m_104949_.
											public boolean checkGamemode(Entity _ent) {
												if (_ent instanceof ServerPlayer _serverPlayer) {
													return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
												} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
													// The lookup can return null, so the non-null test
													// comes first and keeps m_105325_ from being called
													// on a missing entry.
													return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
												}
												// Any entity that is neither a ServerPlayer nor a
												// Player on an m_5776_ level counts as not creative,
												// so it can still get a collector.
												return false;
											}
										}.checkGamemode(entity))) {
							// one tick later, move the dropped items around the blast into the player's inventory
							new Object() {
								// Counts END phases seen since registration; each instance starts
								// at 0 and is used for a single blast.
								private int ticks = 0;
								// Stored as a float and compared against the int tick count, so a
								// wait of 1 means the first END phase.
								private float waitTicks;
								// Inside run, the name world resolves to this field, not to
								// execute's parameter, so run depends on start having assigned it.
								private LevelAccessor world;

								// Registers with the event bus first and assigns the world second.
								// Ticks arrive on later server ticks, so the field is set by the
								// time run reads it.
								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								// Server ticks fire a START and an END phase. Counting only END
								// advances ticks once per server tick.
								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										// With waitTicks = 1, run executes on the first END phase
										// after start, when the blast's drops already exist as
										// entities.
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								// Looks up every entity in the search box described below. Each
								// ItemEntity found is given to the breaking entity if that entity
								// is a Player, and is then passed to m_146870_ when its level is
								// not m_5776_. The listener unregisters itself when done.
								private void run() {
									// The centre sits on the last layer, E blocks along the
									// facing. The search box spans the start to the centre and
									// grows by (2 + 4B) / 2 on every side. For example, B = 1 and
									// E = 2 give a centre at x - 2 and a growth of 3.0, so the box
									// covers x - 5 to x + 3 and ±3 on y and z around the 3 by 3 by
									// 3 blast.
									Vec3 _center = new Vec3(x - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), y, z);
									// The predicate e -> true keeps every entity in the box, and
									// the list is ordered by m_20238_ against _center, so items
									// nearest the last layer are handled first.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										// Entities that are not ItemEntity, such as mobs or the
										// player, are skipped and left in place.
										if (entityiterator instanceof ItemEntity) {
											// If the breaking entity is not a Player, the items
											// are not handed out, but the removal step below still
											// applies to them.
											if (entity instanceof Player _player) {
												ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
												// Sets the stack's count to its own m_41613_ value,
												// so the stack handed over keeps the count it had on
												// the ground.
												_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
												// ItemHandlerHelper.giveItemToPlayer inserts the
												// stack into the player's inventory and drops
												// whatever does not fit at the player.
												ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
											}
											// m_146870_ is called only where the item's level is
											// not m_5776_, so it never runs on an m_5776_ level.
											if (!entityiterator.f_19853_.m_5776_())
												entityiterator.m_146870_();
										}
									}
									// Unregistering ends the listener after a single run; without
									// it, every later END tick would pass the ticks >= waitTicks
									// test and run again.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
					// Mirrors the WEST branch with x + i1, so the layers advance toward larger x.
					if (entity.m_6350_() == Direction.EAST) {
						for (int index3 = 0; index3 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index3++) {
							j1 = 0;
							for (int index4 = 0; index4 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index4++) {
								k1 = 0;
								for (int index5 = 0; index5 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index5++) {
									if (new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + i1, y + mult - k1, z + mult - j1)).m_60734_()) >= 0 && new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + i1, y + mult - k1, z + mult - j1)).m_60734_()) <= 7) {
										// For example, with B = 0 and E = 3, the EAST loop visits
										// x through x + 3 at y and z, a line of four positions.
										BlastingProcedure2Procedure.execute(world, x + i1, y + mult - k1, z + mult - j1, entity);
									}
									k1 = k1 + 1;
								}
								j1 = j1 + 1;
							}
							i1 = i1 + 1;
						}
						// Same collector rule as in the WEST branch: ENDER_HOPPER set, TELEKINESIS
						// unset, and a non-creative entity.
						if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
								&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
										&& !new Object() {
											public boolean checkGamemode(Entity _ent) {
												if (_ent instanceof ServerPlayer _serverPlayer) {
													return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
												} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
													return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
												}
												return false;
											}
										}.checkGamemode(entity))) {
							// A second, independent one-shot listener with its own tick count,
							// built only when this EAST branch ran.
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// With E = 3, the centre is at x + 3. For B = 0 the box is
									// widened by (2 + 0) / 2 = 1.0, covering x - 1 to x + 4 and ±1
									// on y and z.
									Vec3 _center = new Vec3(x + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), y, z);
									// The box is computed when run fires, from the stack as it is
									// one tick after the break, not as it was at the break.
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof ItemEntity) {
											if (entity instanceof Player _player) {
												ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
												_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
												ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
											}
											if (!entityiterator.f_19853_.m_5776_())
												entityiterator.m_146870_();
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
				// NORTH and SOUTH walk along z, while the in-layer offsets move over x and y
				// instead of y and z.
				if (entity.m_6350_() == Direction.NORTH || entity.m_6350_() == Direction.SOUTH) {
					if (entity.m_6350_() == Direction.NORTH) {
						for (int index6 = 0; index6 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index6++) {
							j1 = 0;
							for (int index7 = 0; index7 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index7++) {
								k1 = 0;
								for (int index8 = 0; index8 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index8++) {
									if (new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + mult - k1, y + mult - j1, z - i1)).m_60734_()) >= 0 && new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + mult - k1, y + mult - j1, z - i1)).m_60734_()) <= 7) {
										// NORTH steps toward smaller z: x runs from x + B down to
										// x - B and y from y + B down to y - B. With B = 2 and E =
										// 1, this gives two 5 by 5 layers at z and z - 1, 50
										// cells.
										BlastingProcedure2Procedure.execute(world, x + mult - k1, y + mult - j1, z - i1, entity);
									}
									k1 = k1 + 1;
								}
								j1 = j1 + 1;
							}
							i1 = i1 + 1;
						}
						if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
								&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
										&& !new Object() {
											public boolean checkGamemode(Entity _ent) {
												if (_ent instanceof ServerPlayer _serverPlayer) {
													return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
												} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
													return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
												}
												return false;
											}
										}.checkGamemode(entity))) {
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// For B = 2 and E = 1, the centre is at z - 1 and the box
									// grows by (2 + 8) / 2 = 5.0, spanning x ± 5, y ± 5, and z - 6
									// to z + 5.
									Vec3 _center = new Vec3(x, y, z - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof ItemEntity) {
											if (entity instanceof Player _player) {
												ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
												_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
												ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
											}
											if (!entityiterator.f_19853_.m_5776_())
												entityiterator.m_146870_();
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
					if (entity.m_6350_() == Direction.SOUTH) {
						for (int index9 = 0; index9 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index9++) {
							j1 = 0;
							for (int index10 = 0; index10 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index10++) {
								k1 = 0;
								for (int index11 = 0; index11 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index11++) {
									if (new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + mult - k1, y + mult - j1, z + i1)).m_60734_()) >= 0 && new Object() {
										public int getHarvestLevel(Block block) {
											return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
													.orElse(0);
										}
									}.getHarvestLevel(world.m_8055_(new BlockPos(x + mult - k1, y + mult - j1, z + i1)).m_60734_()) <= 7) {
										// SOUTH mirrors NORTH with z + i1, so the layers advance
										// toward larger z.
										BlastingProcedure2Procedure.execute(world, x + mult - k1, y + mult - j1, z + i1, entity);
									}
									k1 = k1 + 1;
								}
								j1 = j1 + 1;
							}
							i1 = i1 + 1;
						}
						if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
								&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
										&& !new Object() {
											public boolean checkGamemode(Entity _ent) {
												if (_ent instanceof ServerPlayer _serverPlayer) {
													return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
												} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
													return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
															&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
												}
												return false;
											}
										}.checkGamemode(entity))) {
							new Object() {
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								private void run() {
									// The centre moves E blocks toward larger z, matching the last
									// SOUTH layer.
									Vec3 _center = new Vec3(x, y, z + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
									List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
											(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
											.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
									for (Entity entityiterator : _entfound) {
										if (entityiterator instanceof ItemEntity) {
											if (entity instanceof Player _player) {
												ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
												_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
												ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
											}
											if (!entityiterator.f_19853_.m_5776_())
												entityiterator.m_146870_();
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			} else {
				// For m_146909_ above 40, layers descend from y to y - E, and each layer is a
				// horizontal square over x and z.
				if (entity.m_146909_() > 40) {
					for (int index12 = 0; index12 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index12++) {
						j1 = 0;
						for (int index13 = 0; index13 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index13++) {
							k1 = 0;
							for (int index14 = 0; index14 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index14++) {
								if (new Object() {
									public int getHarvestLevel(Block block) {
										return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
												.orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - mult + k1, y - i1, z + mult - j1)).m_60734_()) >= 0 && new Object() {
									public int getHarvestLevel(Block block) {
										return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
												.orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - mult + k1, y - i1, z + mult - j1)).m_60734_()) <= 7) {
									// x runs from x - B up to x + B (k1 is added) and z from z + B
									// down to z - B. With B = 1 and E = 1, this covers nine cells
									// at y and nine at y - 1.
									BlastingProcedure2Procedure.execute(world, x - mult + k1, y - i1, z + mult - j1, entity);
								}
								k1 = k1 + 1;
							}
							j1 = j1 + 1;
						}
						i1 = i1 + 1;
					}
					if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
							&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
									&& !new Object() {
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer) {
												return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
											} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
												return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
											}
											return false;
										}
									}.checkGamemode(entity))) {
						new Object() {
							private int ticks = 0;
							private float waitTicks;
							private LevelAccessor world;

							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								// The centre sits E blocks below the broken block, so with E = 1
								// and B = 1 the box spans y - 4 to y + 3 and ±3 on x and z.
								Vec3 _center = new Vec3(x, y - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), z);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof ItemEntity) {
										if (entity instanceof Player _player) {
											ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
											_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										if (!entityiterator.f_19853_.m_5776_())
											entityiterator.m_146870_();
									}
								}
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 1);
					}
				}
				// For m_146909_ below -40, layers climb from y to y + E. With E = 0, only the
				// broken block's own layer is walked.
				if (entity.m_146909_() < -40) {
					for (int index15 = 0; index15 < EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1; index15++) {
						j1 = 0;
						for (int index16 = 0; index16 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index16++) {
							k1 = 0;
							for (int index17 = 0; index17 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + ench); index17++) {
								if (new Object() {
									public int getHarvestLevel(Block block) {
										return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
												.orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - mult + k1, y + i1, z + mult - j1)).m_60734_()) >= 0 && new Object() {
									public int getHarvestLevel(Block block) {
										return TierSortingRegistry.getSortedTiers().stream().filter(tier -> tier.getTag() != null && block.m_49966_().m_204336_(tier.getTag())).map(Tier::m_6604_).findFirst()
												.orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - mult + k1, y + i1, z + mult - j1)).m_60734_()) <= 7) {
									// With B = 2 and E = 0, this visits a single 5 by 5 square at
									// height y, centred on the broken block.
									BlastingProcedure2Procedure.execute(world, x - mult + k1, y + i1, z + mult - j1, entity);
								}
								k1 = k1 + 1;
							}
							j1 = j1 + 1;
						}
						i1 = i1 + 1;
					}
					if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0
							&& (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
									(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0
									&& !new Object() {
										public boolean checkGamemode(Entity _ent) {
											if (_ent instanceof ServerPlayer _serverPlayer) {
												return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
											} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
												return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
														&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
											}
											return false;
										}
									}.checkGamemode(entity))) {
						new Object() {
							private int ticks = 0;
							private float waitTicks;
							private LevelAccessor world;

							public void start(LevelAccessor world, int waitTicks) {
								this.waitTicks = waitTicks;
								MinecraftForge.EVENT_BUS.register(this);
								this.world = world;
							}

							@SubscribeEvent
							public void tick(TickEvent.ServerTickEvent event) {
								if (event.phase == TickEvent.Phase.END) {
									this.ticks += 1;
									if (this.ticks >= this.waitTicks)
										run();
								}
							}

							private void run() {
								// The centre sits E blocks above the broken block, matching the
								// topmost layer that the loop above reached.
								Vec3 _center = new Vec3(x, y + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), z);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2 + 4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
										(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) / 2d), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
								for (Entity entityiterator : _entfound) {
									if (entityiterator instanceof ItemEntity) {
										if (entity instanceof Player _player) {
											ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
											_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
											ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
										}
										if (!entityiterator.f_19853_.m_5776_())
											entityiterator.m_146870_();
									}
								}
								// The last listener also removes itself after its first run, so no
								// tick handler outlives the blast that created it.
								MinecraftForge.EVENT_BUS.unregister(this);
							}
						}.start(world, 1);
					}
				}
			}
		}
	}
}
