package net.calviren.Punishment.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings kept in a text file, one a line. Each value is held once, and matched exactly.
 */
public class ListStore {
	private final File file;
	private final ArrayList<String> values = new ArrayList<String>();
	
	public ListStore(File file) {
		this.file = file;
	}
	
	/** Reads the file back, making it first when it is missing. */
	public void load() {
		try {
			file.createNewFile();
			values.clear();
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				add(line);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void save() {
		try {
			Files.write(file.toPath(), values, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void add(String value) {
		if (!value.isEmpty() && !values.contains(value)) {
			values.add(value);
		}
	}
	
	public void remove(String value) {
		values.remove(value);
	}
	
	public boolean contains(String value) {
		return values.contains(value);
	}
	
	public List<String> getValues() {
		return values;
	}
}
