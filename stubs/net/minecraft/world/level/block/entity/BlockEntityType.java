// Stand-in for Minecraft 1.18.2: a kind of block entity, an entry of the block entity registry.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
