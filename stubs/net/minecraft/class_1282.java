// Stand-in for Minecraft's DamageSource: who attacked.
package net.minecraft;

public record class_1282(class_1309 attacker) {
}
