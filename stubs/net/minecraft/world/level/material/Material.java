// Stand-in for Minecraft 1.18.2: block materials (those the mod and the host's blocks name).
package net.minecraft.world.level.material;

public class Material {
	/** AIR */
	public static final Material f_76296_ = new Material();
	/** PLANT */
	public static final Material f_76300_ = new Material();
	/** WATER_PLANT */
	public static final Material f_76301_ = new Material();
	/** REPLACEABLE_PLANT */
	public static final Material f_76302_ = new Material();
	/** REPLACEABLE_WATER_PLANT */
	public static final Material f_76304_ = new Material();
	/** WATER */
	public static final Material f_76305_ = new Material();
	/** WEB */
	public static final Material f_76311_ = new Material();
	public static final Material f_76316_ = new Material();
	/** SPONGE */
	public static final Material f_76318_ = new Material();
	/** LEAVES */
	public static final Material f_76274_ = new Material();
	/** STONE */
	public static final Material f_76278_ = new Material();
	/** WOOD */
	public static final Material f_76320_ = new Material();
}
