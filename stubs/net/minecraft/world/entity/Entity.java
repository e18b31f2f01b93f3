// Stand-in for Minecraft 1.18.2: an entity with a position, a facing and a sneaking state.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final Direction[] HORIZONTALS = { Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST };
	/** level */
	public Level f_19853_;
	private Vec3 position = new Vec3(0, 0, 0);
	private float xRot;
	private float yRot;
	private boolean shiftKeyDown;

	protected Entity(Level level) {
		this.f_19853_ = level;
	}

	/** getXRot: the pitch, positive when looking down. */
	public float m_146909_() {
		return xRot;
	}

	/** getDirection: the horizontal facing of the yaw (0 south, 90 west, 180 north, 270 east). */
	public Direction m_6350_() {
		return HORIZONTALS[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}

	/** isShiftKeyDown */
	public boolean m_6144_() {
		return shiftKeyDown;
	}

	/** distanceToSqr */
	public double m_20238_(Vec3 point) {
		double dx = position.x() - point.x(), dy = position.y() - point.y(), dz = position.z() - point.z();
		return dx * dx + dy * dy + dz * dz;
	}

	/** discard: the entity leaves its level. */
	public void m_146870_() {
		f_19853_.removeEntity(this);
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		this.position = new Vec3(x, y, z);
	}

	public void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}
}
