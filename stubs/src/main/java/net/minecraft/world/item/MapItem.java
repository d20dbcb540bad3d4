// Stand-in for Minecraft's MapItem.
package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.*;

public class MapItem extends Item {

	public static MapItemSavedData getSavedData(MapId id, Level level) {
		return level.maps.get(id);
	}
}
