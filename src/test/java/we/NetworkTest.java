/*
 * Tests WeMod.addNetworkMessage: message ids follow registration order, starting at 0, and a sent
 * message is encoded, decoded and handed to its handler.
 */
package we;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.FriendlyByteBuf;

class NetworkTest {
	record Ping(int value) {
	}

	record Pong(int value) {
	}

	@Test
	void messagesGetIdsInCallOrderAndReachTheirHandlersDecoded() throws Exception {
		TestHost.loadMods();
		List<Object> received = new ArrayList<>();
		WeMod.addNetworkMessage(Ping.class, (message, buffer) -> buffer.writeInt(message.value()), buffer -> new Ping(buffer.readInt()),
				(message, context) -> received.add(message));
		WeMod.addNetworkMessage(Pong.class, (message, buffer) -> buffer.writeInt(message.value()), buffer -> new Pong(buffer.readInt()),
				(message, context) -> received.add(message));

		// encodeMessage returns the id, 0 for Ping because it was added first and 1 for Pong.
		assertEquals(0, WeMod.PACKET_HANDLER.encodeMessage(new Ping(1), new FriendlyByteBuf()));
		assertEquals(1, WeMod.PACKET_HANDLER.encodeMessage(new Pong(1), new FriendlyByteBuf()));
		// Each message reaches its handler before the next call, so received keeps the send order,
		// Pong(42) and then Ping(-7), with each value decoded intact.
		WeMod.PACKET_HANDLER.sendToServer(new Pong(42));
		WeMod.PACKET_HANDLER.sendToServer(new Ping(-7));
		assertEquals(List.of(new Pong(42), new Ping(-7)), received);
	}
}
