// Stand-in for Minecraft 1.18.2 with Forge 40: a server player's game mode, and a block broken by that player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameModeForPlayer = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/** getGameModeForPlayer */
	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	public void setGameMode(GameType gameMode) {
		this.gameModeForPlayer = gameMode;
	}

	/**
	 * The player breaks the block: Forge's BreakEvent is posted first and, unless a listener
	 * cancels it, the block is destroyed, with its drops unless the player is in creative mode.
	 */
	public boolean destroyBlock(BlockPos pos) {
		BlockState state = player.f_19853_.m_8055_(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.f_19853_, pos, state, player)))
			return false;
		return player.f_19853_.m_46961_(pos, gameModeForPlayer != GameType.CREATIVE);
	}
}
