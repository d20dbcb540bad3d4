/*
 * A settings screen with a scale slider and an on/off button that write straight into
 * ModernMapTooltip's static fields, plus a version label in the bottom-left corner. The background
 * draws a preview using the same transform steps as ClientMapTooltipComponent, with an icon
 * texture standing in for map data. Because it reads mapScale on every frame, the preview resizes
 * as the slider moves. Nothing here saves the values; ModernMapTooltip writes them when the client
 * stops.
 */
package sollelor.modernmaptooltip;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class ConfigScreen extends Screen {
	public static final Identifier MAP_TEXTURE = Identifier.fromNamespaceAndPath("modernmaptooltip", "textures/icon.png");
	/**
	 * The § codes colour the label green for enabled and red for disabled.
	 */
	private static final String ENABLED = "§aEnabled";
	private static final String DISABLED = "§cDisabled";

	protected ConfigScreen() {
		super(Component.literal("Modern Map Tooltip Config Screen"));
	}

	@Override
	public void init() {
		// The initial slider position is scale divided by 15, so scale 4 starts the slider at
		// about 0.267.
		AbstractSliderButton slider = new AbstractSliderButton(
			10, 10, 120, 20,
			Component.literal("Scale: " + ModernMapTooltip.mapScale),
			ModernMapTooltip.mapScale / 15.0F
		) {
			@Override
			protected void updateMessage() {
				this.setMessage(Component.literal("Scale: " + ModernMapTooltip.mapScale));
			}

			@Override
			protected void applyValue() {
				// The slider value is truncated after multiplying by 15: 0.5 gives 7, and 1.0
				// gives 15. Any value below 1/15 gives 0, which the next line raises to 1.
				ModernMapTooltip.mapScale = (int) (value * 15);
				if (ModernMapTooltip.mapScale == 0) ModernMapTooltip.mapScale = 1; // 0 scale is disallowed
			}
		};
		slider.visible = true;

		// The label shows the current state, and each press flips the state and relabels the
		// button.
		Button button = Button.builder(Component.literal(ModernMapTooltip.isToggled ? ENABLED : DISABLED), button1 -> {
			ModernMapTooltip.isToggled = !ModernMapTooltip.isToggled;
			button1.setMessage(Component.literal(ModernMapTooltip.isToggled ? ENABLED : DISABLED));
		}).bounds(10, 40, 120, 20).build();

		StringWidget version = new StringWidget(Component.literal(ModernMapTooltip.VERSION_STRING), Minecraft.getInstance().font);
		// This puts the text one pixel above the bottom edge: screen height minus the font's line
		// height minus 1.
		version.setPosition(3, this.height - Minecraft.getInstance().font.lineHeight - 1);
		addRenderableWidget(version);

		addRenderableWidget(slider);
		addRenderableWidget(button);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		// The default background is drawn first so the preview appears on top of it.
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);

		guiGraphics.pose().pushMatrix();
		// The preview starts at x 160, to the right of the 120-wide widgets that end at x 130.
		guiGraphics.pose().translate(160, 10);

		float scale = ClientMapTooltipComponent.MAP_DEFAULT_SCALE * ModernMapTooltip.mapScale;
		guiGraphics.pose().scale(scale, scale);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ClientMapTooltipComponent.MAP_SURROUND_TEXTURE, 0, 0, 0, 0, 128, 128, 128, 128);

		// This is the same 0.9 scale and 7-unit inset as the tooltip, so the preview matches the
		// real tooltip's proportions.
		guiGraphics.pose().scale(0.9f, 0.9f);
		guiGraphics.pose().translate(7, 7);
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MAP_TEXTURE, 0, 0, 0, 0, 128, 128, 128, 128);

		guiGraphics.pose().popMatrix();
	}
}
