// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.*;

public interface ClientTooltipComponent {
	int getHeight(Font font);

	int getWidth(Font font);

	default boolean showTooltipWithItemInHand() {
		return false;
	}

	default void extractText(GuiGraphicsExtractor guiGraphics, Font font, int x, int y) {}

	default void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor guiGraphics) {}
}
