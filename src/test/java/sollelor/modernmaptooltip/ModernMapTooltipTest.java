/*
 * Drives the mod end to end: each test starts the stub client through Launcher.main in a fresh
 * temporary game directory, types lines on standard input and compares what it prints. Each start
 * loads the game and mod classes in a new class loader, so their static fields begin anew.
 * configEntriesFollowTheirRules instead calls ConfigReader on the test's own copy of the mod
 * classes, whose static fields its two reads share.
 */
package sollelor.modernmaptooltip;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;

import sollelor.modernmaptooltip.config.ConfigReader;

import net.fabricmc.loader.stub.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ModernMapTooltipTest {

	@TempDir
	Path gameDir;

	// Starts the client as a user does and types the lines, "/" standing for "/modernmaptooltip ".
	private String start(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).replace("/", "/modernmaptooltip ").getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			// Returns only after every line is read and the stopping listeners have run, which is
			// when the settings file is written.
			Launcher.main(new String[] {"--gameDir", gameDir.toString()});
		} finally {
			System.setOut(out);
		}
		// Chat lines lose their prefix, but "[CHAT ERROR]" lines keep theirs because they don't
		// match it.
		return printed.toString().replace("[CHAT] [ModernMapTooltip] ", "");
	}

	@Test
	void scaleIsSetOrRefused() throws Exception {
		assertEquals("Set scale to 9/15\n[CHAT ERROR] Integer must not be more than 15, found 16\n[CHAT ERROR] Integer must not be less than 1, found 0\n",
			start("/scale 9", "/scale 16", "/scale 0"));
	}

	@Test
	void settingsAreWrittenOnStopAndReadAtStart() throws Exception {
		Path file = gameDir.resolve("modernmaptooltip.config");
		assertEquals("Set status to OFF\n", start("/toggle"));
		assertEquals("toggle: false\nscale: 4", Files.readString(file));
		Files.writeString(file, "scale: 9");
		assertEquals("Current scale 9, default scale 4\n", start("/scale"));
	}

	@Test
	void tooltipShowsHeldMapsWhileOn() throws Exception {
		assertEquals("""
			Tooltip image 51 x 54
			minecraft:textures/map/map_background.png from (10.00, 10.00) to (61.20, 61.20)
			map 1 from (12.52, 12.52) to (58.60, 58.60)
			No tooltip image
			Set status to OFF
			No tooltip image
			""", start("map 1", "hover 1", "hover 2", "/toggle", "hover 1"));
	}

	@Test
	void configScreenSetsScaleAndToggle() throws Exception {
		String printed = start("/config", "click 10 20", "click 30 50");
		// "click 10 20" lands on the slider at x 10: (10 - 14) / 112 clamps to 0, the lowest
		// scale, 1. "click 30 50" presses the toggle button below it.
		assertTrue(printed.contains("(160.00, 10.00) to (172.80, 22.80)\nmodernmaptooltip:textures/icon.png"), printed);
		assertTrue(printed.endsWith("Widget \"Scale: 1\" at 10, 10 size 120 x 20\nWidget \"Disabled\" at 10, 40 size 120 x 20\n"), printed);
	}

	@Test
	void configEntriesFollowTheirRules() throws Exception {
		Path file = gameDir.resolve("config");
		Files.writeString(file, "scale: 40\ntoggle: yes");
		new ConfigReader(file.toString()).read();
		// 40 is outside the range and ends as 15.
		assertEquals(15, ModernMapTooltip.mapScale);
		assertFalse(ModernMapTooltip.isToggled);
		// A non-number, an unknown or padded key, lines with no colon or two, no file: no change.
		Files.writeString(file, "scale: 9\nscale: nine\nsize: 3\nscale 2\nscale: 2: 3\n toggle: true");
		new ConfigReader(file.toString()).read();
		new ConfigReader(file + "2").read();
		assertEquals(9, ModernMapTooltip.mapScale);
		assertFalse(ModernMapTooltip.isToggled);
	}
}
