package meltelin;

import meltelin.item.AetheriumChainbladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AetheriumChainblade implements ModInitializer {
	public static final String MOD_ID = "aetherium-chainblade-u7vsaoxt";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Assigned once in the static block below, so it already holds the registered item when
	 * onInitialize adds it to the tab.
	 */
	public static class_1792 AetheriumChainblade_ITEM;

	static {
		// Create the item key.
		final class_2960 AetheriumChainblade_ITEM_ID = class_2960.method_60655(AetheriumChainblade.MOD_ID, "meltelin");
		final class_5321<class_1792> AetheriumChainblade_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, AetheriumChainblade_ITEM_ID);

		// Create the item instance.
		AetheriumChainblade_ITEM = AetheriumChainblade.registerItem(AetheriumChainblade_ITEM_KEY, (settings) -> {
			// The factory sets a stack size of 1 on the settings it receives, so the limit holds
			// whatever settings registerItem passes in.
			return new AetheriumChainbladeItem(settings.method_7889(1));
		}, new class_1792.class_1793().method_63686(AetheriumChainblade_ITEM_KEY).method_7889(1));
	}


	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Initializing Aetherium Chainblade Mod!");

		// Add custom items to combat tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(itemGroup -> itemGroup.method_45421(AetheriumChainblade_ITEM));
	}

	/**
	 * Sets the key on the settings before the factory runs, so the item is built with the same key
	 * it is registered under. The factory must return the exact instance that gets registered and
	 * returned.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {

		// Create the item instance
		T item = itemFactory.apply(settings.method_63686(key));

		class_2378.method_39197(class_7923.field_41178, key, item);

		return item;
	}
}
