// Stand-in for Minecraft 1.18.2: the packet buffer, bytes written at one end and read from the other.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] bytes = new byte[0];
	private int writerIndex;
	private int readerIndex;

	public FriendlyByteBuf writeByte(int value) {
		if (writerIndex == bytes.length)
			bytes = Arrays.copyOf(bytes, Math.max(16, bytes.length * 2));
		bytes[writerIndex++] = (byte) value;
		return this;
	}

	public FriendlyByteBuf writeInt(int value) {
		for (int shift = 24; shift >= 0; shift -= 8)
			writeByte(value >>> shift);
		return this;
	}

	public short readUnsignedByte() {
		if (readerIndex >= writerIndex)
			throw new IndexOutOfBoundsException("no byte left to read");
		return (short) (bytes[readerIndex++] & 0xFF);
	}

	/**
	 * With under four bytes left, this stub consumes them and then throws; Netty throws without
	 * consuming any.
	 */
	public int readInt() {
		int value = 0;
		for (int i = 0; i < 4; i++)
			value = value << 8 | readUnsignedByte();
		return value;
	}
}
