// Stand-in for Minecraft's RenderPipelines: with no renderer, a pipeline is only a name.
package net.minecraft.client.renderer;

public class RenderPipelines {
	public static final String GUI_TEXTURED = "gui_textured";
}
