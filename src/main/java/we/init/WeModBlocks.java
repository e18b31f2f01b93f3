/*
 * Holds the mod's deferred register for blocks under WeMod.MODID, with no entries declared here.
 */
package we.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import we.WeMod;

public class WeModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, WeMod.MODID);
}
