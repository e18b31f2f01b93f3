package we.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * The per-log work of a tree column, which is the same per-block work as a blast.
 */
public class ClusterExtractionProcedure2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		BlastingProcedure2Procedure.execute(world, x, y, z, entity);
	}
}
