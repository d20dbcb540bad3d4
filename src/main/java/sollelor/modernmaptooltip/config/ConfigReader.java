/*
 * Reads the config file line by line and passes each key:value pair to
 * ModernMapTooltip.loadConfigEntry. If the file is missing or unreadable, the error is logged and
 * the current settings stay as they are.
 */
package sollelor.modernmaptooltip.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import sollelor.modernmaptooltip.ModernMapTooltip;

public class ConfigReader {

	private final File file;

	public ConfigReader(String path) {
		file = new File(path);
	}

	public void read() {
		try {
			List<String> content = Files.readAllLines(file.toPath());
			for (String line : content) {
				if (line.isBlank()) continue;
				String[] entry = line.split(":");
				// Lines with no colon or with more than one are skipped. For example, "scale: 4"
				// splits into "scale" and " 4".
				if (entry.length != 2) continue;
				ModernMapTooltip.loadConfigEntry(entry[0], entry[1]);
			}
		} catch (IOException error) {
			ModernMapTooltip.LOGGER.warn("Failed to read config file: {}, {}", error, error.getLocalizedMessage());
		}
	}

}
