/*
 * Holds the mod's deferred register for items under WeMod.MODID, with no entries declared here.
 */
package we.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import we.WeMod;

public class WeModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, WeMod.MODID);
}
