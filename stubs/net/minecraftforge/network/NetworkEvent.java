// Stand-in for Forge 40: network events; a message's handler is given the context it arrived in.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
	}
}
