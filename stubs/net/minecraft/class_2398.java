// Stand-in for Minecraft's ParticleTypes: only the three the item spawns.
package net.minecraft;

public enum class_2398 {
	field_11215, field_11205, field_11227
}
