/*
 * Draws a map inside an item tooltip. Given the map id carried by a MapTooltipComponent,
 * extractImage looks up the map's saved data in the client level, draws the map background texture
 * scaled by ModernMapTooltip.mapScale, and then draws the map contents inset on top of it.
 * getWidth and getHeight use the same scale formula as the drawing code, so the tooltip box fits
 * the image.
 */
package sollelor.modernmaptooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.MapRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("MagicNumber")
public class ClientMapTooltipComponent implements ClientTooltipComponent {

	/**
	 * All instances share this one render state. extractImage refills it on each call before
	 * passing it to guiGraphics.map.
	 */
	public static final MapRenderState mapRenderState = new MapRenderState();

	/**
	 * This is multiplied by mapScale (1 to 15) to get the drawing scale. For example, scale 4
	 * gives 0.4, so the 128-pixel texture covers (int) 51.2 = 51 pixels.
	 */
	public static final float MAP_DEFAULT_SCALE = 0.1f;
	public static final Identifier MAP_SURROUND_TEXTURE = Identifier.withDefaultNamespace("textures/map/map_background.png");
	private final MapTooltipComponent component;

	public ClientMapTooltipComponent(MapTooltipComponent component) {
		this.component = component;
	}

	@Override
	public int getHeight(@NotNull Font font) {
		// This is the same side length as getWidth plus 3 pixels. For example, mapScale 4 gives 51
		// + 3 = 54.
		return (int) (128 * ModernMapTooltip.mapScale * MAP_DEFAULT_SCALE) + 3;
	}

	@Override
	public int getWidth(@NotNull Font font) {
		return (int) (128 * ModernMapTooltip.mapScale * MAP_DEFAULT_SCALE);
	}

	@Override
	public boolean showTooltipWithItemInHand() {
		return ClientTooltipComponent.super.showTooltipWithItemInHand();
	}

	@Override
	public void extractText(GuiGraphicsExtractor guiGraphics, Font font, int mouseX, int mouseY) {}

	@Override
	public void extractImage(Font font, int x, int y, int width, int height, @NotNull GuiGraphicsExtractor guiGraphics) {
		MapItemSavedData mapState = MapItem.getSavedData(component.mapId, Minecraft.getInstance().level);
		// If the current level has no saved data for this id, nothing is drawn, though the space
		// from getWidth and getHeight is still reserved.
		if (mapState == null) return;

		// The push/pop pair keeps the translate and scale calls from affecting later tooltip
		// drawing.
		guiGraphics.pose().pushMatrix();
		guiGraphics.pose().translate(x, y);

		float scale = MAP_DEFAULT_SCALE * ModernMapTooltip.mapScale;
		guiGraphics.pose().scale(scale, scale);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MAP_SURROUND_TEXTURE, 0, 0, 0, 0, 128, 128, 128, 128);

		// Scaling by 0.9 and then translating by 7 in the scaled space moves the map 6.3
		// background units inward. The 128-unit map spans 115.2 units, so it ends at 121.5 of 128,
		// inside the border.
		guiGraphics.pose().scale(0.9f, 0.9f);
		guiGraphics.pose().translate(7, 7);
		// This fills the shared render state and must run before guiGraphics.map reads it.
		Minecraft.getInstance().getMapRenderer().extractRenderState(component.mapId, mapState, mapRenderState);

		guiGraphics.map(mapRenderState);

		guiGraphics.pose().popMatrix();
	}
}
