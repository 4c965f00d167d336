// Stand-in for Minecraft's SoundEvents: only the three the item plays.
package net.minecraft;

public enum class_3417 {
	field_15119, field_14706, field_14914
}
