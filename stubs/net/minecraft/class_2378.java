// Stand-in for Minecraft's Registry: keeps each entry under the id of its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new HashMap<>();

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		// A repeated key overwrites here, while Minecraft's registry throws.
		registry.entries.put(key.value(), value);
		return value;
	}

	public T method_10223(class_2960 id) {
		return entries.get(id);
	}
}
