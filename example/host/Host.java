// The example host: plays Fabric Loader (the entrypoints in fabric.mod.json) and the game (the Combat tab, a world, the use key).
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Host {
	/**
	 * Arguments: "--yaw" and the degrees after it set the player's yaw (default 0, facing +z),
	 * "--ticks" and a count set how long the sneaking use is held (default 60), and any other
	 * argument is a target position written x,y,z, such as 0,0,4 for a target four blocks ahead.
	 */
	public static void main(String[] args) throws Exception {
		float yaw = 0;
		int ticks = 60;
		List<class_243> targets = new ArrayList<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--yaw")) {
				// The ++i takes the flag's value so the loop skips it; a flag given last, or a
				// value that does not parse, throws and ends the run.
				yaw = Float.parseFloat(args[++i]);
			} else if (args[i].equals("--ticks")) {
				ticks = Integer.parseInt(args[++i]);
			} else {
				// A position with fewer than three comma-separated numbers throws, and parts after
				// the third are ignored.
				String[] xyz = args[i].split(",");
				targets.add(new class_243(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
			}
		}
		// The item registry and the Combat tab's listeners get only what these initializers add,
		// so they must run before anything below.
		entrypoints("main");
		entrypoints("client");

		FabricItemGroupEntries combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		// Each display stack prints as its item, and an item prints as its registry id.
		System.out.println("Combat tab: " + combat.getDisplayStacks().stream().map(class_1799::method_7909).toList());

		class_3218 world = new class_3218();
		class_1657 player = new class_1657(new class_243(0, 0, 0), yaw, 0);
		class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655("aetherium-chainblade-u7vsaoxt", "meltelin"));
		class_1799 stack = new class_1799(item);
		player.method_6122(class_1268.field_5808, stack);
		// The player shares the entity list with the targets; report tells them apart by type.
		world.entities.add(player);
		for (class_243 pos : targets) {
			world.entities.add(new class_1309(pos, 0, 0));
		}

		System.out.println("Plain use: " + item.method_7836(world, player, class_1268.field_5808));
		report(world, stack);

		// The lists are emptied so the second report shows only what the sneaking use and its
		// release produced, while target health and wear carry over.
		world.sounds.clear();
		world.particles.clear();
		player.method_5660(true);
		System.out.println("Sneaking use: " + item.method_7836(world, player, class_1268.field_5808));
		// remainingUseTicks starts at the item's maximum use time and drops by one each tick after
		// the clock advances, so with 60 ticks the release gets the maximum minus 60.
		int remainingUseTicks = item.method_7881(stack, player);
		for (int tick = 0; tick < ticks; tick++) {
			world.time++;
			item.method_7852(world, player, stack, remainingUseTicks--);
		}
		item.method_7840(stack, world, player, remainingUseTicks);
		System.out.println("Released after " + ticks + " ticks:");
		report(world, stack);
	}

	/** Fabric Loader's part: creates each entrypoint of this kind that fabric.mod.json names and initializes it. */
	public static void entrypoints(String kind) throws Exception {
		try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
				// Each class that is named needs a public no-argument constructor; one that is not
				// a ModInitializer is cast to the client interface and fails there if it is
				// neither.
				Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
				if (entrypoint instanceof ModInitializer main) {
					main.onInitialize();
				} else {
					((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
	}

	private static void report(class_3218 world, class_1799 stack) {
		for (class_1309 target : world.entities) {
			if (!(target instanceof class_1657)) {
				class_243 pos = target.method_19538();
				class_243 velocity = target.method_18798();
				System.out.printf("  target at %s,%s,%s: health %.1f, velocity %.1f,%.1f,%.1f%n", pos.field_1352, pos.field_1351, pos.field_1350,
						target.method_6032(), velocity.field_1352, velocity.field_1351, velocity.field_1350);
			}
		}
		System.out.println("  wear " + stack.method_7919() + ", sounds " + world.sounds + ", particles " + world.particles);
	}
}
