/*
 * Tests the chainblade item against the Host's game classes. A static setup runs the main
 * entrypoints once and looks the item up by its id. Each test then gets a new instance with a
 * fresh server world at time 1000 and a player at the origin facing +z, holding one stack in the
 * main hand. Targets are living entities with 20 health added to the world's list. The tests cover
 * registration, the client log, the plain use that hits one target, and the sneaking use that
 * charges over ticks and fires on release.
 */
package meltelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import host.Host;
import meltelin.item.AetheriumChainbladeItem;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AetheriumChainbladeTest {
	private static final class_1268 MAIN = class_1268.field_5808;
	private static class_1792 item;
	private final class_3218 world = new class_3218();
	private final class_1657 player = new class_1657(new class_243(0, 0, 0), 0, 0);
	private final class_1799 stack = new class_1799(item);

	@BeforeAll
	static void start() throws Exception {
		Host.entrypoints("main");
		item = class_7923.field_41178.method_10223(class_2960.method_60655("aetherium-chainblade-u7vsaoxt", "meltelin"));
	}

	@BeforeEach
	void hold() {
		// The charge tests move this clock on, and the damage they expect follows from how far it
		// moves.
		world.time = 1000;
		world.entities.add(player);
		player.method_6122(MAIN, stack);
	}

	/**
	 * Yaw and pitch of a target are 0; only its position matters to the item's searches.
	 */
	private class_1309 target(double x, double y, double z) {
		class_1309 target = new class_1309(new class_243(x, y, z), 0, 0);
		world.entities.add(target);
		return target;
	}

	@Test
	void startRegistersTheItemInTheCombatTab() {
		assertInstanceOf(AetheriumChainbladeItem.class, item);
		// The item stacks to one.
		assertEquals(1, item.method_7882());
		FabricItemGroupEntries combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		assertTrue(combat.getDisplayStacks().stream().anyMatch(entry -> entry.method_7909() == item));
	}

	@Test
	void clientEntrypointLogs() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The stream flushes on every write, and stderr is restored in finally so a failing
		// entrypoint cannot leave later tests writing into this buffer.
		System.setErr(new PrintStream(log, true));
		try {
			Host.entrypoints("client");
		} finally {
			System.setErr(err);
		}
		assertTrue(log.toString().contains("Client Initializer loaded"));
	}

	@Test
	void whipHitsOnlyTheNearestInReach() {
		// With yaw 0 the player looks along +z. Near is 4 ahead and far 7 ahead on the same line,
		// while aside is off the line at (5,0,1); only near loses health, 9 of it.
		class_1309 near = target(0, 0, 4);
		class_1309 far = target(0, 0, 7);
		class_1309 aside = target(5, 0, 1);
		assertEquals(class_1269.field_5812, item.method_7836(world, player, MAIN));
		assertEquals(11, near.method_6032());
		assertEquals(20, far.method_6032());
		assertEquals(20, aside.method_6032());
		assertEquals(1, stack.method_7919());
		class_1657 lookingAlongNegativeZ = new class_1657(new class_243(0, 0, 0), 180, 0);
		lookingAlongNegativeZ.method_6122(MAIN, stack);
		// The first player, also at the origin, is taken out so it is not among the entities this
		// second use can find.
		world.entities.remove(player);
		// Yaw 180 gives a look vector of (0,0,-1), so a target at z = -1 is straight ahead.
		class_1309 ahead = target(0, 0, -1);
		item.method_7836(world, lookingAlongNegativeZ, MAIN);
		assertEquals(11, ahead.method_6032());
	}

	@Test
	void whipMissesBeyondReachAndDoesNothingOnTheClient() {
		// At 11 blocks the target is out of reach: it keeps its health, yet the miss sound is
		// still recorded on the server.
		class_1309 beyond = target(0, 0, 11);
		item.method_7836(world, player, MAIN);
		assertEquals(20, beyond.method_6032());
		assertEquals(class_3417.field_14914, world.sounds.get(0));
		// A world built with true is a client world; there the use is expected to change no
		// health, play no sound and add no wear.
		class_1937 client = new class_1937(true);
		class_1309 near = new class_1309(new class_243(0, 0, 4), 0, 0);
		client.entities.add(near);
		item.method_7836(client, player, MAIN);
		assertEquals(20, near.method_6032());
		assertTrue(client.sounds.isEmpty());
		assertEquals(0, stack.method_7919());
	}

	@Test
	void sneakingUseChargesAndTheReleaseFiresTheCone() {
		class_1309 inCone = target(0, 0, 4);
		class_1309 outsideCone = target(5, 0, 1);
		class_1309 beyondRange = target(0, 3, 7.5);
		// Another player starts a sneaking use on the same stack at time 1000. Had that start been
		// kept, the charge at release would be 150 ticks, which the cap test shows deals 24, more
		// than 20 health. The 2 health expected below shows the use at 1100 starts the charge
		// again.
		class_1657 beforeLogout = new class_1657(new class_243(0, 0, 0), 0, 0);
		beforeLogout.method_5660(true);
		beforeLogout.method_6122(MAIN, stack);
		item.method_7836(world, beforeLogout, MAIN);
		world.time = 1100;
		player.method_5660(true);
		assertEquals(class_1269.field_21466, item.method_7836(world, player, MAIN));
		assertEquals(72000, item.method_7881(stack, player));
		for (int tick = 1; tick <= 50; tick++) {
			world.time++;
			// The remaining count runs from 71999 down to 71950, matching the 72000 maximum. A use
			// at tick 20, while the player is still using the item, is expected to pass.
			item.method_7852(world, player, stack, 72000 - tick);
			if (tick == 20) {
				assertEquals(class_1269.field_5811, item.method_7836(world, player, MAIN));
			}
		}
		assertEquals(25, world.particles.get(class_2398.field_11215));
		assertEquals(5, Collections.frequency(world.sounds, class_3417.field_15119));
		// The release comes after 50 ticks of charge: the target in the cone falls from 20 to 2
		// health, is pushed 1.5 along +z and has its flag set, and the stack wears by 3. Targets
		// to the side or at about 8.08 blocks are untouched.
		item.method_7840(stack, world, player, 71950);
		assertEquals(2, inCone.method_6032());
		assertEquals(20, outsideCone.method_6032());
		assertEquals(20, beyondRange.method_6032());
		assertEquals(1.5, inCone.method_18798().field_1350, 1e-9);
		assertTrue(inCone.field_6037);
		assertEquals(3, stack.method_7919());
		assertEquals(0, item.method_7881(stack, player));
	}

	@Test
	void fullChargeCapsAtTwiceTheDamageAndFinishingTheUseFiresToo() {
		class_1309 target = target(0, 0, 4);
		// Health 100 leaves room to see the capped hit. After 150 ticks the finished use deals 24,
		// compared with 18 after 50 ticks.
		target.method_6033(100);
		player.method_5660(true);
		item.method_7836(world, player, MAIN);
		world.time += 150;
		item.method_7861(stack, world, player);
		assertEquals(76, target.method_6032());
	}

	@Test
	void releaseWithNoTargetWearsNothingButClearsTheCharge() {
		player.method_5660(true);
		item.method_7836(world, player, MAIN);
		// A release with the full 72000 left and no targets adds no wear but still sets the use
		// time back to 0.
		item.method_7840(stack, world, player, 72000);
		assertEquals(0, stack.method_7919());
		assertEquals(0, item.method_7881(stack, player));
	}
}
