// Stand-in for Minecraft's GuiGraphicsExtractor: each draw prints what it draws and its corners.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.state.MapRenderState;
import net.minecraft.resources.Identifier;

import org.joml.*;

public class GuiGraphicsExtractor {

	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// The pipeline, u, v and texture size are ignored; only the rectangle is printed.
		draw(texture.id(), x, y, width, height);
	}

	public void map(MapRenderState state) {
		draw("map " + state.mapId.id(), 0, 0, 128, 128);
	}

	private void draw(String what, int x, int y, int width, int height) {
		Vector2f from = pose.transformPosition(x, y, new Vector2f());
		Vector2f to = pose.transformPosition(x + width, y + height, new Vector2f());
		System.out.printf("%s from (%.2f, %.2f) to (%.2f, %.2f)%n", what, from.x, from.y, to.x, to.y);
	}
}
