// Stand-in for Minecraft's LivingEntity, carrying the Entity members it needs: position, look, velocity, hands, health.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 {
	private final class_243 pos;
	private final float yaw;
	private final float pitch;
	private class_243 velocity = new class_243(0, 0, 0);
	public boolean field_6037;
	private boolean sneaking;
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	private class_1268 activeHand = class_1268.field_5808;
	private boolean using;
	private float health = 20;

	public class_1309(class_243 pos, float yaw, float pitch) {
		this.pos = pos;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_243 method_33571() {
		return pos.method_1019(new class_243(0, 1.62, 0));
	}

	public class_243 method_5828(float tickDelta) {
		double pitchRadians = Math.toRadians(pitch);
		double yawRadians = Math.toRadians(-yaw);
		return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
	}

	public float method_5739(class_1309 other) {
		return (float) pos.method_1022(other.pos);
	}

	public void method_5762(double deltaX, double deltaY, double deltaZ) {
		velocity = velocity.method_1019(new class_243(deltaX, deltaY, deltaZ));
	}

	public class_243 method_18798() {
		return velocity;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public void method_5660(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, new class_1799(null));
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands.put(hand, stack);
	}

	public void method_6019(class_1268 hand) {
		activeHand = hand;
		using = true;
	}

	public boolean method_6115() {
		return using;
	}

	public class_1268 method_6058() {
		return activeHand;
	}

	public static class_1304 method_56079(class_1268 hand) {
		return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
	}

	/**
	 * Damage here is just subtracted from health, floored at zero, and always reported as taken,
	 * unlike Minecraft, which also weighs armor and hurt cooldown and can refuse the hit.
	 */
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		health = Math.max(0, health - amount);
		return true;
	}

	public float method_6032() {
		return health;
	}

	/**
	 * Any value is stored as given here, unlike Minecraft, which clamps health to between zero and
	 * the maximum.
	 */
	public void method_6033(float health) {
		this.health = health;
	}
}
