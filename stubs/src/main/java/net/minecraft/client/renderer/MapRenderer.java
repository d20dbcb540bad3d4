// Stand-in for Minecraft's MapRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.state.MapRenderState;
import net.minecraft.world.level.saveddata.maps.*;

public class MapRenderer {

	public void extractRenderState(MapId id, MapItemSavedData data, MapRenderState state) {
		// Keeps only the id, no texture or decorations.
		state.mapId = id;
	}
}
