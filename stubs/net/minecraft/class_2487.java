// Stand-in for Minecraft's NbtCompound: named boolean and long values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public Optional<Boolean> method_10577(String key) {
		return Optional.ofNullable(values.get(key)).filter(Boolean.class::isInstance).map(Boolean.class::cast);
	}

	public Optional<Long> method_10537(String key) {
		return Optional.ofNullable(values.get(key)).filter(Long.class::isInstance).map(Long.class::cast);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public void method_10551(String key) {
		values.remove(key);
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}
}
