// Stand-in for Minecraft's MapRenderState.
package net.minecraft.client.renderer.state;

import net.minecraft.world.level.saveddata.maps.MapId;

public class MapRenderState {
	public MapId mapId;
}
