package we.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.items.ItemHandlerHelper;

import we.init.WeModEnchantments;

/**
 * The per-block work of a blast or an extraction: mines the block at (x, y, z) for the entity.
 */
public class BlastingProcedure2Procedure {
	/**
	 * A block whose destroy speed is below 0, such as bedrock, stays. With TELEKINESIS on the
	 * held item of a Player, the block's drops go straight into the inventory and the block is
	 * destroyed without drops; otherwise it is destroyed with its drops.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_8055_(new BlockPos(x, y, z)).m_60800_(world, new BlockPos(x, y, z)) < 0)
			return;
		if (EnchantmentHelper.m_44843_(WeModEnchantments.TELEKINESIS_ENCHANTMENT.get(),
				entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) != 0 && entity instanceof Player _player) {
			if (world instanceof ServerLevel _level) {
				for (ItemStack _drop : Block.m_49874_(world.m_8055_(new BlockPos(x, y, z)), _level, new BlockPos(x, y, z), null, entity, _player.m_21205_()))
					ItemHandlerHelper.giveItemToPlayer(_player, _drop);
			}
			world.m_46961_(new BlockPos(x, y, z), false);
		} else {
			world.m_46961_(new BlockPos(x, y, z), true);
		}
	}
}
