/*
 * Holds the map id that ClientMapTooltipComponent uses to find and draw the map.
 */
package sollelor.modernmaptooltip;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.saveddata.maps.MapId;

public class MapTooltipComponent implements TooltipComponent {

	public final MapId mapId;

	public MapTooltipComponent(MapId id) {
		mapId = id;
	}

}
