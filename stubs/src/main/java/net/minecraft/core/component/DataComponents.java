// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.level.saveddata.maps.MapId;

public class DataComponents {
	/**
	 * A bare instance here, unlike Minecraft, which registers this type.
	 */
	public static final DataComponentType<MapId> MAP_ID = new DataComponentType<>();
}
