// Stand-in for Minecraft 1.18.2: the data a block keeps (none of the host's blocks has any).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
