// Stand-in for Minecraft's ItemStack: its item, its wear and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new HashMap<>();
	private int damage;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7919() {
		return damage;
	}

	/**
	 * Wear stops at the maximum here, unlike Minecraft, which breaks the stack instead.
	 */
	public void method_7970(int amount, class_1309 entity, class_1304 slot) {
		damage = Math.min(damage + amount, item.settings.maxDamage);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return (T) components.getOrDefault(type, fallback);
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}
}
