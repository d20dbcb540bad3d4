// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.world.level.saveddata.maps.*;

public class Level {
	/**
	 * Minecraft's Level exposes no such public field.
	 */
	public final Map<MapId, MapItemSavedData> maps = new HashMap<>();
}
