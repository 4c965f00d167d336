// Stand-in for Minecraft's World: a time, a random, its living entities, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final class_5819 field_9229 = new class_5819();
	public long time;
	public final List<class_1309> entities = new ArrayList<>();
	public final List<class_3417> sounds = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public long method_8510() {
		return time;
	}

	public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public class_8109 method_48963() {
		return new class_8109();
	}

	/**
	 * Entities are matched by their position inside the box here, unlike Minecraft, which tests
	 * whether their bounding boxes overlap it.
	 */
	public <T extends class_1309> void method_47575(class_5575<T> filter, class_238 box, Predicate<? super T> predicate, List<? super T> result, int limit) {
		for (class_1309 entity : entities) {
			if (result.size() >= limit) {
				return;
			}
			if (filter.type().isInstance(entity) && box.method_1006(entity.method_19538()) && predicate.test(filter.type().cast(entity))) {
				result.add(filter.type().cast(entity));
			}
		}
	}
}
