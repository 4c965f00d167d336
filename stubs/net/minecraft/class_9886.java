// Stand-in for Minecraft's ToolMaterial: only its durability, which bounds a stack's wear.
package net.minecraft;

public record class_9886(int durability) {
	public static final class_9886 field_52590 = new class_9886(2031);
}
