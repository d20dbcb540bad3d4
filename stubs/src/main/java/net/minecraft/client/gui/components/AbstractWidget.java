// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {

	public boolean visible = true;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		setPosition(x, y);
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		// Unlike Minecraft, a hidden or inactive widget still counts as under the mouse here.
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void onClick(double mouseX, double mouseY) {}

	@Override
	public String toString() {
		return "\"" + message.plain() + "\" at " + x + ", " + y + " size " + width + " x " + height;
	}
}
