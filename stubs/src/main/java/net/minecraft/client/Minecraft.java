// Stand-in for the Minecraft client: takes the lines that README.md lists in place of a window.
package net.minecraft.client;

import java.io.File;
import java.util.*;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.command.v2.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MapRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.*;

public class Minecraft {

	private static Minecraft instance;

	public final File gameDirectory;
	public final Font font = new Font();
	public Level level;
	public LocalPlayer player;
	private Screen screen;

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/**
	 * A new renderer each call, where the game keeps one.
	 */
	public MapRenderer getMapRenderer() {
		return new MapRenderer();
	}

	public void setScreenAndShow(Screen screen) {
		this.screen = screen;
		// Fixed at 427 x 240, unlike the game, which takes the size from the window and GUI scale.
		screen.width = 427;
		screen.height = 240;
		screen.init();
		drawScreen();
	}

	public void run() {
		level = new Level();
		player = new LocalPlayer();
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));

		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			String[] words = line.split(" ");
			try {
				if (line.startsWith("/")) dispatcher.execute(line.substring(1));
				else if (words[0].equals("map")) level.maps.put(new MapId(Integer.parseInt(words[1])), new MapItemSavedData());
				else if (words[0].equals("hover")) hover(new MapId(Integer.parseInt(words[1])));
				else if (words[0].equals("click") && screen != null) click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
				else throw new IllegalArgumentException();
			} catch (RuntimeException error) {
				// As in Minecraft, a command that fails shows why in chat.
				System.out.println(line.startsWith("/") ? "[CHAT ERROR] " + error.getMessage() : "Unknown line: " + line);
			}
		}
		ClientLifecycleEvents.CLIENT_STOPPING.listeners.forEach(listener -> listener.onClientStopping(this));
	}

	private void hover(MapId id) {
		ItemStack stack = new ItemStack();
		stack.set(DataComponents.MAP_ID, id);
		// The first listener that knows the data draws it.
		new MapItem().getTooltipImage(stack)
			.flatMap(data -> ClientTooltipComponentCallback.EVENT.listeners.stream().map(listener -> listener.getComponent(data)).filter(Objects::nonNull).findFirst())
			.ifPresentOrElse(tooltip -> {
				int width = tooltip.getWidth(font);
				int height = tooltip.getHeight(font);
				System.out.println("Tooltip image " + width + " x " + height);
				// Always drawn at (10, 10) with no text or tooltip background, unlike the game,
				// which places it by the mouse.
				tooltip.extractImage(font, 10, 10, width, height, new GuiGraphicsExtractor());
			}, () -> System.out.println("No tooltip image"));
	}

	private void click(double x, double y) {
		screen.children.stream().filter(widget -> widget.isMouseOver(x, y)).findFirst().ifPresent(widget -> widget.onClick(x, y));
		drawScreen();
	}

	private void drawScreen() {
		screen.extractBackground(new GuiGraphicsExtractor(), 0, 0, 0);
		screen.children.forEach(widget -> System.out.println("Widget " + widget));
	}
}
