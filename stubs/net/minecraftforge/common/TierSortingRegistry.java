// Stand-in for Forge 40: the tool tiers, lowest first.
package net.minecraftforge.common;

import java.util.List;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

public class TierSortingRegistry {
	private static final List<Tier> SORTED_TIERS = List.of(Tiers.values());

	public static List<Tier> getSortedTiers() {
		return SORTED_TIERS;
	}
}
