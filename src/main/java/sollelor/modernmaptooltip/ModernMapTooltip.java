/*
 * The client entry point, which holds the settings as static fields read by the tooltip renderer
 * and the config screen. On startup it builds the config file path in the game directory,
 * registers a factory that turns MapTooltipComponent data into a ClientMapTooltipComponent, and
 * registers the modernmaptooltip command with its config, toggle and scale subcommands. It then
 * hooks saving to client shutdown and finally loads the saved file. CONFIG_PATH must be set before
 * load or save runs.
 */
package sollelor.modernmaptooltip;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import sollelor.modernmaptooltip.config.ConfigReader;
import sollelor.modernmaptooltip.config.ConfigWriter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModernMapTooltip implements ClientModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("Modern Map Tooltip");
	public static final String VERSION_STRING = "ModernMapTooltip v1.3-26.2";
	public static String CONFIG_PATH;

	/**
	 * These defaults apply when the config file is missing or lacks a key.
	 */
	public static boolean isToggled = true;
	/**
	 * The 1 to 15 range is enforced by the command argument, the slider's minimum and the clamp on
	 * load.
	 */
	public static int mapScale = 4;

	@Override
	public void onInitializeClient() {
		// This is assigned first because both load at the end of this method and save on shutdown
		// read it.
		CONFIG_PATH = Minecraft.getInstance().gameDirectory.getAbsolutePath() + "/modernmaptooltip.config";

		// Listen for tooltip event with MapTooltipComponent data. If data exists - render it.
		ClientTooltipComponentCallback.EVENT.register(data -> {
			if (data instanceof MapTooltipComponent mapComponent) {
				return new ClientMapTooltipComponent(mapComponent);
			}
			// Returning null means this callback supplies no component for other tooltip data.
			return null;
		});

		// Running scale with no argument reports the current value. An integer outside 1 to 15 is
		// rejected by Brigadier before onScaleArgument runs.
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, context) -> dispatcher.register(
			ClientCommands.literal("modernmaptooltip")
				.then(ClientCommands.literal("config")
					.executes(ModernMapTooltip::onConfig)
				).then(
					ClientCommands.literal("toggle")
						.executes(ModernMapTooltip::onToggleArgument)
				).then(
					ClientCommands.literal("scale")
						.then(ClientCommands.argument("scale", IntegerArgumentType.integer(1, 15))
							.executes(ModernMapTooltip::onScaleArgument)
						).executes(ModernMapTooltip::onEmptyScaleArgument)
				))
		);

		// Settings are written only at this point, when the client is stopping.
		ClientLifecycleEvents.CLIENT_STOPPING.register(ModernMapTooltip::save);

		// Loading runs after the path is set and replaces the defaults with any saved values.
		load();
	}

	private static int onConfig(CommandContext<FabricClientCommandSource> context) {
		LOGGER.info("Screen!");
		Minecraft.getInstance().setScreenAndShow(new ConfigScreen());
		// Returning 1 reports success to Brigadier.
		return 1;
	}

	private static void load() {
		ConfigReader reader = new ConfigReader(CONFIG_PATH);
		reader.read();
		LOGGER.info("Read Config: Toggle: {}, Scale: {}", isToggled, mapScale);
	}

	private static void save(Minecraft client) {
		ConfigWriter writer = new ConfigWriter(CONFIG_PATH);
		writer.write("toggle", isToggled);
		writer.write("scale", mapScale);
		writer.save();
	}

	/**
	 * ConfigReader calls this once for each key:value line. The toggle is true only for the exact
	 * text true, and anything else makes it false. The scale is clamped, so 20 becomes 15 and 0
	 * becomes 1, while non-numeric text leaves the scale unchanged.
	 */
	public static void loadConfigEntry(String key, String value) {
		// ConfigWriter writes a space after the colon, so a value arrives as " 4". Trimming it
		// lets parseInt succeed.
		value = value.trim();
		switch (key) {
			case "toggle" -> isToggled = value.equals("true");
			case "scale" -> {
				try {
					mapScale = Math.clamp(Integer.parseInt(value), 1, 15);
				} catch (NumberFormatException ignored) {
					LOGGER.warn("Invalid value for key scale in config: {}", value);
				}
			}
			default -> LOGGER.warn("Unexpected key {} in config file", key);
		}
	}

	private static int onEmptyScaleArgument(CommandContext<FabricClientCommandSource> context) {
		sendMessage("Current scale " + mapScale + ", default scale 4");
		return 1;
	}

	private static int onToggleArgument(CommandContext<FabricClientCommandSource> context) {
		isToggled = !isToggled;
		sendMessage("Set status to " + (isToggled ? "ON" : "OFF"));
		return 1;
	}

	private static int onScaleArgument(CommandContext<FabricClientCommandSource> context) {
		// Brigadier has already limited this argument to 1 to 15.
		mapScale = IntegerArgumentType.getInteger(context, "scale");
		sendMessage("Set scale to " + mapScale + "/15");
		return 1;
	}

	/**
	 * The prefix is shown in dark aqua, and §r resets the colour for the message.
	 */
	private static void sendMessage(String msg) {
		//noinspection DataFlowIssue
		Minecraft.getInstance().player.sendSystemMessage(Component.literal("§3[ModernMapTooltip] §r" + msg));
	}
}
