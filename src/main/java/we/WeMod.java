/*
 * Forge entry point for mod id "we": the constructor hooks the block, item, block entity and
 * enchantment deferred registries onto the mod event bus, and a static SimpleChannel carries
 * network packets. Messages join that channel through addNetworkMessage, which hands out ids in
 * call order.
 */
package we;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import we.init.WeModBlockEntities;
import we.init.WeModBlocks;
import we.init.WeModEnchantments;
import we.init.WeModItems;

@Mod("we")
public class WeMod {
	public static final Logger LOGGER = LogManager.getLogger(WeMod.class);
	public static final String MODID = "we";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both the client and server predicates accept only the exact version string, so a peer whose
	 * channel version differs is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("we", "we"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public WeMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		WeModBlocks.REGISTRY.register(bus);
		WeModItems.REGISTRY.register(bus);
		WeModBlockEntities.REGISTRY.register(bus);
		WeModEnchantments.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids come from call order, so both sides must register the same message types in the same
		// sequence for ids to line up.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
