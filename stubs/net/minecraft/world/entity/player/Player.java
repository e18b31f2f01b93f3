// Stand-in for Minecraft 1.18.2: a player, with a profile and an inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final List<ItemStack> inventory = new ArrayList<>();

	protected Player(Level level, GameProfile gameProfile) {
		super(level);
		this.gameProfile = gameProfile;
	}

	/** getGameProfile */
	public GameProfile m_36316_() {
		return gameProfile;
	}

	/**
	 * A plain list here; Minecraft returns an Inventory of fixed slots.
	 */
	public List<ItemStack> getInventory() {
		return inventory;
	}
}
