/*
 * Once per player tick, examines six stacks of the player: those from m_21205_ and m_21206_ and
 * the FEET, LEGS, CHEST and HEAD equipment slots. Any stack that is not Items.f_42690_ and has a
 * nonzero curse-of-mystery value gets 3 written under its HideFlags tag key, setting the two
 * lowest bits of that vanilla tooltip mask.
 */
package we.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import we.init.WeModEnchantments;

@Mod.EventBusSubscriber
public class CurseOfMysteryProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases; checking END limits the work to
		// one pass per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers without an event; it passes null for the event, which the private
	 * method never reads.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity yields f_41583_ for all six slots. The tag is rewritten every tick
		// while the conditions hold, so a stack that gains the curse or is equipped later picks it
		// up on the next tick.
		ItemStack item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
		item = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
		if (item.m_41720_() != Items.f_42690_ && (EnchantmentHelper.m_44843_(WeModEnchantments.CURSE_OF_MYSTERY_ENCHANTMENT.get(), item) != 0)) {
			item.m_41784_().m_128347_("HideFlags", 3);
		}
	}
}
