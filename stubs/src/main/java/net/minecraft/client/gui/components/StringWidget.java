// Stand-in for Minecraft's StringWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {

	public StringWidget(Component message, Font font) {
		// Six per character, where Minecraft measures the text.
		super(0, 0, message.plain().length() * 6, font.lineHeight, message);
	}
}
