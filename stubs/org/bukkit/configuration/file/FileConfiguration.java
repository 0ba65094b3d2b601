package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Bukkit API stand-in: configuration values by path, saved as YAML.
public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();

	public void set(String path, Object value) {
		this.values.put(path, value);
	}

	public boolean isInt(String path) {
		return this.values.get(path) instanceof Integer;
	}

	public boolean isBoolean(String path) {
		return this.values.get(path) instanceof Boolean;
	}

	public boolean isString(String path) {
		return this.values.get(path) instanceof String;
	}

	/**
	 * A missing or non-Integer value throws here, whereas Bukkit's getInt falls back to a default
	 * or 0.
	 */
	public int getInt(String path) {
		return (Integer) this.values.get(path);
	}

	public boolean getBoolean(String path) {
		return (Boolean) this.values.get(path);
	}

	public String getString(String path) {
		return (String) this.values.get(path);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(this.values));
	}
}
