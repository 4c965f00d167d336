/*
 * A sword-type item with two uses: a plain use hits the nearest living entity within WHIP_RANGE at
 * once, while the other branch stores a charging flag and start tick in the stack's custom data
 * and keeps the use running. When that use finishes or is released, performConeAttack reads the
 * start tick to scale damage, hits every living entity in a cone and clears the stored state. The
 * four charge helpers are the only code here that touches the "Charging" and "ChargeStartTime"
 * keys, and method_7881 returns a long duration only while the flag is set.
 */
package meltelin.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5575;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class AetheriumChainbladeItem extends class_1792 {
	
	/**
	 * Base for every damage figure here: the settings get it as is, the whip deals 12 * 0.75 = 9,
	 * and the cone deals from 12 up to 24.
	 */
	private static final float SWORD_DAMAGE = 12.0f;
	private static final float ATTACK_SPEED = -2.4f;
	/**
	 * Clamps the charge ticks in performConeAttack, so charging past 100 ticks leaves the
	 * multiplier at 2.0.
	 */
	private static final int MAX_CHARGE_TIME = 100; // 5 seconds at 20 ticks/second
	/**
	 * Used twice: to extend the ray end point and as the distance cut-off in
	 * findClosestEntityInRange.
	 */
	private static final double WHIP_RANGE = 10.0; // Chain whip range
	/**
	 * This is the full width; getEntitiesInCone tests against half of it, so targets may lie up to
	 * 30 degrees either side of the look direction.
	 */
	private static final double CONE_ANGLE = Math.PI / 3; // 60 degree cone
	
	public AetheriumChainbladeItem(class_1792.class_1793 settings) {
		// The damage and attack-speed constants are folded into the settings before the superclass
		// receives them.
		super(settings.method_66333(class_9886.field_52590, SWORD_DAMAGE, ATTACK_SPEED));
	}
	
	@Override
	public boolean method_7886(class_1799 stack) {
		return true;
	}
	
	@Override
	public class_1799 method_7854() {
		return new class_1799(this);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// The stack is taken from the hand that was used, so the charge data lands on that exact
		// stack.
		class_1799 stack = user.method_5998(hand);
		
		if (user.method_5715()) {
			// Sneaking - start charging cone attack
			if (!isCharging(stack) || !user.method_6115()) {
				// Start charging
				startCharging(stack, world.method_8510());
				user.method_6019(hand);
				// A second sneaking use while the player is still using a stored charge does not
				// restart it, so the first start time stays. A charge left on the stack by a use
				// that ended without release (slot switch, logout) starts anew.
				return class_1269.field_21466;
			}
			// Reached only when the flag is already set and method_6115 is true; nothing is
			// written and no attack is made.
			return class_1269.field_5811;
		} else {
			// Right click - chain whip attack
			performWhipAttack(world, user, stack);
			// Returns field_5812 on both a hit and a miss, because performWhipAttack reports
			// nothing back.
			return class_1269.field_5812;
		}
	}

	@Override
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
		// Stacks without the flag and users that are not players get no effects on these ticks.
		if (user instanceof class_1657 player && isCharging(stack)) {
			long currentTime = world.method_8510();
			long startTime = getChargeStartTime(stack);
			// Ticks since the charge began, for example start 1000 and now 1030 give 30; unlike
			// the cone attack, it is not clamped here.
			int chargeTime = (int)(currentTime - startTime);
			
			// Add particle effects while charging
			if (chargeTime % 10 == 0 && !world.field_9236) { // Every 0.5 seconds
				// This cast depends on the !world.field_9236 test just above.
				class_3218 serverWorld = (class_3218) world;
				
				// Charging particles around the player
				for (int i = 0; i < 5; i++) {
					// X and Z offsets fall in [-1, 1) and Y in [0, 2), which puts the five
					// particles in a 2-wide box above the player's position.
					double offsetX = (world.field_9229.method_43058() - 0.5) * 2.0;
					double offsetY = world.field_9229.method_43058() * 2.0;
					double offsetZ = (world.field_9229.method_43058() - 0.5) * 2.0;
					
					serverWorld.method_65096(class_2398.field_11215,
						player.method_23317() + offsetX, player.method_23318() + offsetY, player.method_23321() + offsetZ,
						1, 0, 0, 0, 0.1);
				}
				
				// Sound that increases with charge
				world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
					class_3417.field_15119, class_3419.field_15248, 
						0.1f, 1.0f + (chargeTime * 0.01f));
			}
		}
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		// This is called when usage finishes (e.g., released automatically)
		if (user instanceof class_1657 player) {
			// This path and method_7840 both end in performConeAttack, which clears the charge
			// data.
			performConeAttack(world, player, stack);
		}
		return stack;
	}

	@Override
	public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		// This is called when player manually releases the use key
		if (user instanceof class_1657 player) {
			performConeAttack(world, player, stack);
		}
		return true;
	}

	@Override
	public int method_7881(class_1799 stack, class_1309 user) {
		// 72000 ticks when the flag is set; otherwise 0.
		return isCharging(stack) ? 72000 : 0; // Very long duration when charging
	}
	
	private void performWhipAttack(class_1937 world, class_1657 player, class_1799 stack) {
		// The class_3218 casts below depend on this early return.
		if (world.field_9236) return;
		
		class_243 startPos = player.method_33571();
		class_243 lookDirection = player.method_5828(1.0F);
		// Eye position plus ten times the look vector; looking along +X from (0, 65, 0) gives (10,
		// 65, 0).
		class_243 endPos = startPos.method_1019(lookDirection.method_1021(WHIP_RANGE));
		
		// Find entities in the line
		class_1309 closestTarget = findClosestEntityInRange(world, player, startPos, endPos);
		
		if (closestTarget != null) {
			// Whip crack damage
			float damage = SWORD_DAMAGE * 0.75f; // Slightly less than full sword attack
			closestTarget.method_64397((class_3218) world, world.method_48963().method_48802(player), damage);
			
			// Draw chain visual effect
			class_3218 serverWorld = (class_3218) world;
			class_243 targetPos = closestTarget.method_19538();
			class_243 chainDirection = targetPos.method_1020(startPos).method_1029();
			double chainLength = startPos.method_1022(targetPos);
			
			// Particle chain visual
			for (double d = 0; d < chainLength; d += 0.5) {
				class_243 particlePos = startPos.method_1019(chainDirection.method_1021(d));
				serverWorld.method_65096(class_2398.field_11205,
					particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
					1, 0.1, 0.1, 0.1, 0);
			}
			
			// Sound effect
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14706, 
				class_3419.field_15248, 0.8f, 1.2f);
			
			// Damage the chainblade itself
			stack.method_7970(1, player, class_1309.method_56079(player.method_6058()));
		} else {
			// Miss effect
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14914, 
				class_3419.field_15248, 0.5f, 1.0f);
		}
	}
	
	private void performConeAttack(class_1937 world, class_1657 player, class_1799 stack) {
		if (world.field_9236) return;
		
		// Calculate charge level
		long currentTime = world.method_8510();
		long startTime = getChargeStartTime(stack);
		// Ticks since the start, capped; for example 130 elapsed ticks become 100.
		int chargeTime = Math.min((int)(currentTime - startTime), MAX_CHARGE_TIME);
		// For example 50 ticks give 1.5 and 18 damage, and 100 or more ticks give 2.0 and 24
		// damage.
		float chargeMultiplier = 1.0f + (chargeTime / (float)MAX_CHARGE_TIME); // Max 2x damage
		
		float damage = SWORD_DAMAGE * chargeMultiplier;
		// A local value, shorter than the whip's 10, used both for target search and for particle
		// spread.
		double coneRange = 8.0;
		
		// Find all entities in cone
		List<class_1309> targets = getEntitiesInCone(world, player, coneRange, CONE_ANGLE);
		
		// With no targets there is no damage, particle, sound or durability loss, but
		// clearCharging below still ends the charge.
		if (!targets.isEmpty()) {
			class_3218 serverWorld = (class_3218) world;
			
			// Apply damage to all targets
			for (class_1309 target : targets) {
				target.method_64397(serverWorld, world.method_48963().method_48802(player), damage);
				
				// Knockback effect
				class_243 knockbackDirection = target.method_19538().method_1020(player.method_19538()).method_1029();
				// Horizontal push is 1.5 times the unit direction's X and Z, with a fixed 0.5
				// upward; its strength does not depend on charge.
				target.method_5762(knockbackDirection.field_1352 * 1.5, 0.5, knockbackDirection.field_1350 * 1.5);
				target.field_6037 = true;
			}
			
			// Draw cone visual effect
			class_243 playerPos = player.method_19538();
			class_243 lookVec = player.method_5828(1.0F);
			
			for (int i = 0; i < 50; i++) {
				// The angle is uniform in [-30, +30) degrees, matching the cone's half-width, and
				// the distance falls in [0, 8).
				double angle = (world.field_9229.method_43058() - 0.5) * CONE_ANGLE;
				double distance = world.field_9229.method_43058() * coneRange;
				// Rotation is about the vertical axis only, so the spread stays at the look
				// vector's Y component.
				class_243 direction = rotateVector(lookVec, angle);
				class_243 particlePos = playerPos.method_1019(direction.method_1021(distance));
				
				// The +1 on Y lifts the particles above the player's position.
				serverWorld.method_65096(class_2398.field_11227,
					particlePos.field_1352, particlePos.field_1351 + 1, particlePos.field_1350,
					1, 0.2, 0.2, 0.2, 0);
			}
			
			// Sound effects
			world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_14706, 
				class_3419.field_15248, 1.5f, 0.8f);
			
			// Damage the chainblade itself - more than the whip attack
			stack.method_7970(3, player, class_1309.method_56079(player.method_6058()));
		}
		
		// Stop charging
		clearCharging(stack);
	}
	
	private class_1309 findClosestEntityInRange(class_1937 world, class_1657 player, class_243 start, class_243 end) {
		// The ray's bounding box padded by 2 on every side; the ray (0,65,0)-(10,65,0) gives the
		// box (-2,63,-2)-(12,67,2).
		class_238 searchBox = new class_238(Math.min(start.field_1352, end.field_1352) - 2, Math.min(start.field_1351, end.field_1351) - 2, Math.min(start.field_1350, end.field_1350) - 2, 
			Math.max(start.field_1352, end.field_1352) + 2, Math.max(start.field_1351, end.field_1351) + 2, Math.max(start.field_1350, end.field_1350) + 2);
		
		List<class_1309> entities = new ArrayList<>();
		world.method_47575(class_5575.method_31795(class_1309.class), 
			searchBox, entity -> entity != player, entities, 50);
		
		class_1309 closest = null;
		double closestDistance = Double.MAX_VALUE;
		
		for (class_1309 entity : entities) {
			// The value compared with WHIP_RANGE is taken from player to entity, with no test
			// against the ray itself, so any entity in the box within 10 can be picked; strict <
			// keeps the first one found on ties.
			double distance = player.method_5739(entity);
			if (distance <= WHIP_RANGE && distance < closestDistance) {
				closest = entity;
				closestDistance = distance;
			}
		}
		
		// Null when no entity qualifies, which performWhipAttack treats as a miss.
		return closest;
	}
	
	private List<class_1309> getEntitiesInCone(class_1937 world, class_1657 player, double range, double angle) {
		class_243 playerPos = player.method_19538();
		class_243 lookVec = player.method_5828(1.0F);
		
		// A cube of side 2 * range centred on the player; its corners reach beyond range and are
		// filtered out below.
		class_238 searchBox = new class_238(playerPos.field_1352 - range, playerPos.field_1351 - range, playerPos.field_1350 - range,
			playerPos.field_1352 + range, playerPos.field_1351 + range, playerPos.field_1350 + range);
		
		List<class_1309> entities = new ArrayList<>();
		world.method_47575(class_5575.method_31795(class_1309.class),
			searchBox, entity -> entity != player, entities, 100);
		
		return entities.stream().filter(entity -> {
			class_243 toEntity = entity.method_19538().method_1020(playerPos).method_1029();
			double dotProduct = lookVec.method_1026(toEntity);
			// Clamping keeps acos inside its domain when rounding pushes the dot product just past
			// ±1; an entity 20 degrees off gives about 0.349 rad, within the 0.524 half-angle.
			double entityAngle = Math.acos(Math.max(-1, Math.min(1, dotProduct)));
			return entityAngle <= angle / 2 && player.method_5739(entity) <= range;
		}).toList();
	}
	
	/**
	 * A 2D rotation in the X-Z plane; (1, 0, 0) rotated by π/2 gives about (0, 0, 1).
	 */
	private class_243 rotateVector(class_243 vector, double angle) {
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);
		return new class_243(
			vector.field_1352 * cos - vector.field_1350 * sin,
			vector.field_1351,
			vector.field_1352 * sin + vector.field_1350 * cos
		);
	}
	
	private boolean isCharging(class_1799 stack) {
		// A missing flag reads as false.
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		return nbt.method_10577("Charging").orElse(false);
	}
	
	/**
	 * Both keys are written to the compound, which is then set back onto the stack as a new
	 * component value.
	 */
	private void startCharging(class_1799 stack, long time) {
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		nbt.method_10556("Charging", true);
		nbt.method_10544("ChargeStartTime", time);
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}
	
	private long getChargeStartTime(class_1799 stack) {
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		// Defaults to 0 when the key is missing, which turns chargeTime into the whole world time;
		// performConeAttack then clamps it to 100.
		return nbt.method_10537("ChargeStartTime").orElse(0L);
	}
	
	/**
	 * After this, isCharging returns false and getChargeStartTime returns 0.
	 */
	private void clearCharging(class_1799 stack) {
		class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
		nbt.method_10556("Charging", false);
		nbt.method_10551("ChargeStartTime");
		stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}
}
