/*
 * Breaks a cuboid of blocks next to the given position for the holder of an item enchanted with
 * BLASTING_ENCHANTMENT, then may move the dropped items to that holder. execute picks one of six
 * branches from the entity's m_146909_ value and then its m_6350_ direction. Each branch walks
 * square layers of edge 2L+1 (L = blasting level) with one layer per
 * BLASTING_EXPANSION_ENCHANTMENT level plus one, and hands each block whose harvest value is 0..7
 * to BlastingProcedure2Procedure.execute. When the tool has ENDER_HOPPER_ENCHANTMENT, lacks
 * TELEKINESIS_ENCHANTMENT and the holder is not in creative, a one-shot listener on the Forge
 * event bus collects nearby item entities one server tick later.
 */
package we.procedures;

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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import we.init.WeModEnchantments;

public class BlastingProcedure3Procedure {
	/**
	 * All enchantment levels are read from the entity's m_21205_ stack when it is a LivingEntity,
	 * and from ItemStack.f_41583_ otherwise. Only one of the six branches runs per call. An
	 * m_146909_ value of exactly 40 or -40 falls through to the horizontal branches. An m_6350_
	 * result other than the four compass directions breaks nothing and schedules nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// BX and BY are the column and row offsets inside one layer, and BZ counts layers away
		// from the origin. Each branch maps these offsets onto world axes in its own way.
		double BX = 0;
		double BY = 0;
		double BZ = 0;
		double BXYZ = 0;
		// BR is the blasting level L, used as the half-width that centres each layer on the
		// origin. With L = 2, offsets 0..4 map to -2..+2 around x, y or z.
		double BR = 0;
		BR = EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_));
		// the layer edge length is BR + BXYZ, i.e. 2 * level + 1
		BXYZ = EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + 1;
		// looking steeply down or up blasts downwards or upwards, otherwise along the facing direction
		if (entity.m_146909_() > 40 || entity.m_146909_() < -40) {
			// Downward branch: layers go from y down to y - E (E = expansion level), spanning x -
			// L..x + L and z + L..z - L. With L = 1 and E = 2 that is three 3x3 layers at y, y-1
			// and y-2, so 27 positions.
			if (entity.m_146909_() > 40) {
				// Runs E + 1 times, so a level of 0 still blasts the single layer at the origin's
				// height.
				for (int index0 = 0; index0 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index0++) {
					// BY must be reset for every layer, or the rows of the second layer would
					// start where the first layer ended.
					BY = 0;
					// The bound L + BXYZ is cast to int because BXYZ is a double. The level is
					// queried again on every test, so it follows whatever the entity holds at that
					// moment.
					for (int index1 = 0; index1 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index1++) {
						BX = 0;
						for (int index2 = 0; index2 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index2++) {
							// The harvest value is m_6604_ of the first tier from
							// TierSortingRegistry.getSortedTiers() whose tag the block's default
							// state carries. A block in no tier tag gets 0 and therefore passes.
							// Only blocks whose value lies in 0..7 are passed on.
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x - BR + BX, y - BZ, z + BR - BY)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - BR + BX, y - BZ, z + BR - BY)).m_60734_()) <= 7) {
									// The coordinates sent here are the same ones used for the
									// harvest check, so the block tested is the block broken.
									BlastingProcedure2Procedure.execute(world, x - BR + BX, y - BZ, z + BR - BY, entity);
								}
							}
							// BX advances one column and BY one row, and after a full row BX is
							// reset by the enclosing loop.
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					// BZ steps one layer further from the origin. It is never reset because only
					// one branch runs per call.
					BZ = BZ + 1;
				}
				// Item collection happens only when the tool has no TELEKINESIS_ENCHANTMENT and a
				// nonzero ENDER_HOPPER_ENCHANTMENT level, and only after all blocks of the branch
				// have been handed off.
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						// Tells whether the entity is in creative mode. On the server it reads the
						// ServerPlayer's f_8941_ game mode. On the client it looks up the player's
						// entry by profile id through the Minecraft instance, with a null check
						// for a missing entry. Any other entity counts as not creative, so
						// collection still goes ahead for it.
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
							// one tick later, moves the dropped items around the blasted area into the player's inventory
							new Object() {
								// ticks counts END phases seen since registration, and waitTicks
								// is the delay given to start. With a delay of 1, the first END
								// phase brings ticks to 1 and triggers run.
								private int ticks = 0;
								private float waitTicks;
								private LevelAccessor world;

								// Registers this object on MinecraftForge.EVENT_BUS so the
								// @SubscribeEvent tick method receives ServerTickEvent. The world
								// is stored for run to search.
								public void start(LevelAccessor world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									// Only the END phase is counted, so each server tick advances
									// the counter once rather than twice.
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks)
											run();
									}
								}

								// Executes one tick after the blocks were handed off, so the items
								// they dropped can be found. Enchantment levels are read again
								// here from whatever the entity holds at that time.
								private void run() {
									{
										// The centre lies E blocks below the origin, at the bottom
										// layer. With E = 2 and origin y = 64 it is y = 62, and
										// the search box spans heights 62..64 before it grows.
										final Vec3 _center = new Vec3(x, y - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), z);
										// The box spans the origin to the centre and grows by the
										// value passed to m_82400_, (2 + 4L) / 2 = 1 + 2L,
										// compared with a layer half-width of L. For L = 1 that is
										// 3.0, and for L = 2 it is 5.0. Results are sorted
										// ascending by m_20238_ against the centre.
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										// Every entity in the box is visited nearest to the centre
										// first, but only ItemEntity instances are acted on.
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														// _setstack is the item entity's own stack, and its
														// count is set to that stack's own m_41613_ before
														// it is handed to the player.
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														// ItemHandlerHelper.giveItemToPlayer puts the stack
														// into the player's inventory. Because the list is
														// sorted, items nearest the centre are offered
														// first.
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												// The item entity is removed through m_146870_
												// whenever m_5776_ is false for its level. This
												// happens even when the holder is not a Player and
												// nothing was given.
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									// Unregistering makes the collection run once. Without it the
									// listener would keep running on every later server tick.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
			// Upward branch: it matches the downward one except that layers rise from y to y + E.
			if (entity.m_146909_() < -40) {
				for (int index5 = 0; index5 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index5++) {
					BY = 0;
					for (int index6 = 0; index6 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index6++) {
						BX = 0;
						for (int index7 = 0; index7 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index7++) {
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x - BR + BX, y + BZ, z + BR - BY)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - BR + BX, y + BZ, z + BR - BY)).m_60734_()) <= 7) {
									// Positions are x - L..x + L and z + L..z - L on layers y, y +
									// 1 and so on up to y + E.
									BlastingProcedure2Procedure.execute(world, x - BR + BX, y + BZ, z + BR - BY, entity);
								}
							}
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					BZ = BZ + 1;
				}
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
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
									{
										// The centre is E blocks above the origin, matching the
										// top layer of the upward branch.
										final Vec3 _center = new Vec3(x, y + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), z);
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
		} else if (entity.m_6350_() == Direction.WEST || entity.m_6350_() == Direction.EAST) {
			if (entity.m_6350_() == Direction.WEST) {
				// West branch: each layer lies in the y-z plane and layers advance from x to x -
				// E. Rows run z + L down to z - L and columns y + L down to y - L.
				for (int index20 = 0; index20 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index20++) {
					BY = 0;
					for (int index21 = 0; index21 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index21++) {
						BX = 0;
						for (int index22 = 0; index22 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index22++) {
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x - BZ, y + BR - BX, z + BR - BY)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x - BZ, y + BR - BX, z + BR - BY)).m_60734_()) <= 7) {
									// With L = 1 and E = 0, this covers x fixed, y from y+1 to y-1
									// and z from z+1 to z-1, so 9 positions.
									BlastingProcedure2Procedure.execute(world, x - BZ, y + BR - BX, z + BR - BY, entity);
								}
							}
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					BZ = BZ + 1;
				}
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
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
									{
										// The centre is shifted E blocks toward -x, so the search
										// box follows the west layers.
										final Vec3 _center = new Vec3(x - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), y, z);
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
			if (entity.m_6350_() == Direction.EAST) {
				// East branch: the same y-z layers as west, but advancing from x to x + E.
				for (int index25 = 0; index25 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index25++) {
					BY = 0;
					for (int index26 = 0; index26 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index26++) {
						BX = 0;
						for (int index27 = 0; index27 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index27++) {
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x + BZ, y + BR - BX, z + BR - BY)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x + BZ, y + BR - BX, z + BR - BY)).m_60734_()) <= 7) {
									// Only the sign of BZ differs from the west branch: the x
									// coordinate grows with each layer.
									BlastingProcedure2Procedure.execute(world, x + BZ, y + BR - BX, z + BR - BY, entity);
								}
							}
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					BZ = BZ + 1;
				}
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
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
									{
										// The centre is E blocks toward +x, the far side of the
										// east layers.
										final Vec3 _center = new Vec3(x + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)), y, z);
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
		} else if (entity.m_6350_() == Direction.NORTH || entity.m_6350_() == Direction.SOUTH) {
			// North branch: each layer lies in the x-y plane and layers advance from z to z - E.
			// Columns run x + L down to x - L and rows y + L down to y - L.
			if (entity.m_6350_() == Direction.NORTH) {
				for (int index30 = 0; index30 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index30++) {
					BY = 0;
					for (int index31 = 0; index31 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index31++) {
						BX = 0;
						for (int index32 = 0; index32 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index32++) {
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x + BR - BX, y + BR - BY, z - BZ)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x + BR - BX, y + BR - BY, z - BZ)).m_60734_()) <= 7) {
									// With L = 2 and E = 1, this covers 5x5 positions on each of
									// the layers z and z - 1, so 50 in all.
									BlastingProcedure2Procedure.execute(world, x + BR - BX, y + BR - BY, z - BZ, entity);
								}
							}
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					BZ = BZ + 1;
				}
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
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
									{
										// The centre is E blocks toward -z, matching the last
										// north layer.
										final Vec3 _center = new Vec3(x, y, z - EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
			// South branch: the same x-y layers as north, but advancing from z to z + E.
			if (entity.m_6350_() == Direction.SOUTH) {
				for (int index35 = 0; index35 < (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))) + 1; index35++) {
					BY = 0;
					for (int index36 = 0; index36 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index36++) {
						BX = 0;
						for (int index37 = 0; index37 < (int) (EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
								(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) + BXYZ); index37++) {
							if (new Object() {
								public int getHarvestLevel(Block _bl) {
									return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
											.map(Tier::m_6604_).findFirst().orElse(0);
								}
							}.getHarvestLevel(world.m_8055_(new BlockPos(x + BR - BX, y + BR - BY, z + BZ)).m_60734_()) >= 0) {
								if (new Object() {
									public int getHarvestLevel(Block _bl) {
										return TierSortingRegistry.getSortedTiers().stream().filter(t -> (t.getTag() != null && _bl.m_49966_().m_204336_(t.getTag())))
												.map(Tier::m_6604_).findFirst().orElse(0);
									}
								}.getHarvestLevel(world.m_8055_(new BlockPos(x + BR - BX, y + BR - BY, z + BZ)).m_60734_()) <= 7) {
									// Only the z term differs from the north branch, adding BZ
									// instead of subtracting it.
									BlastingProcedure2Procedure.execute(world, x + BR - BX, y + BR - BY, z + BZ, entity);
								}
							}
							BX = BX + 1;
						}
						BY = BY + 1;
					}
					BZ = BZ + 1;
				}
				if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
						(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) == 0) {
					if (EnchantmentHelper.m_44843_(WeModEnchantments.ENDER_HOPPER_ENCHANTMENT.get(),
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)) != 0) {
						if (!new Object() {
							public boolean checkGamemode(Entity _ent) {
								if (_ent instanceof ServerPlayer _serverPlayer) {
									return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
								} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
									return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
											&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
								}
								return false;
							}
						}.checkGamemode(entity)) {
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
									{
										// The centre is E blocks toward +z. Each branch's run
										// differs only in this centre, not in how it collects
										// items.
										final Vec3 _center = new Vec3(x, y, z + EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_EXPANSION_ENCHANTMENT.get(),
												(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)));
										java.util.List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), _center).m_82400_((2
												+ (4 * EnchantmentHelper.m_44843_(WeModEnchantments.BLASTING_ENCHANTMENT.get(),
														(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))))
												/ 2d),
												e -> true).stream().sorted((_entcnd1, _entcnd2) -> Double.compare(_entcnd1.m_20238_(_center), _entcnd2.m_20238_(_center)))
												.collect(Collectors.toList());
										// Entities are visited nearest to the south centre first,
										// and only ItemEntity instances are taken.
										for (Entity entityiterator : _entfound) {
											if (entityiterator instanceof ItemEntity) {
												if (entity instanceof Player _player) {
													{
														ItemStack _setstack = (entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_);
														_setstack.m_41764_((entityiterator instanceof ItemEntity _itemEnt ? _itemEnt.m_32055_() : ItemStack.f_41583_).m_41613_());
														// The whole stack goes to the player, and the item
														// entity is then removed whenever m_5776_ is false
														// for its level.
														ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
													}
												}
												if (!entityiterator.f_19853_.m_5776_())
													entityiterator.m_146870_();
											}
										}
									}
									// Unregistering ends this listener after its single run, as in
									// the other five branches.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}.start(world, 1);
						}
					}
				}
			}
		}
	}
}
