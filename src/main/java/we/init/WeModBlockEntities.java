/*
 * Holds the mod's deferred register for block entity types under WeMod.MODID, with no entries
 * declared here.
 */
package we.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import we.WeMod;

public class WeModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, WeMod.MODID);
}
