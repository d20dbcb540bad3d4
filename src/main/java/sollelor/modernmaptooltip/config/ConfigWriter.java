/*
 * Collects key: value lines in memory and writes them to the file in one go when save runs,
 * replacing its previous contents. Call write once for each entry, then save once.
 */
package sollelor.modernmaptooltip.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import sollelor.modernmaptooltip.ModernMapTooltip;

public class ConfigWriter {

	private final File file;
	private final StringBuilder builder;

	public ConfigWriter(String path) {
		file = new File(path);
		builder = new StringBuilder();
	}

	private boolean createFile() {
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException error) {
				ModernMapTooltip.LOGGER.warn("Failed to create config file: {}, {}", error, error.getLocalizedMessage());
				return false;
			}
		}
		return true;
	}

	public void write(String key, Object value) {
		// Entries are separated by newlines, with no newline after the last entry.
		if (!builder.isEmpty()) builder.append('\n');
		builder.append(key).append(": ").append(value.toString());
	}

	public void save() {
		// If the file cannot be created, the write is skipped and only a warning is logged.
		if (createFile()) {
			try (FileWriter writer = new FileWriter(file)) {
				writer.write(builder.toString());
			} catch (IOException error) {
				ModernMapTooltip.LOGGER.warn("Failed to write to config file: {}, {}", error, error.getLocalizedMessage());
			}
		}
	}

}
