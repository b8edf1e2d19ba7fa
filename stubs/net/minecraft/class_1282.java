// Stand-in for the game's DamageSource (class_1282), not its code.
package net.minecraft;

/**
 * Empty here; the game's DamageSource carries the damage type and the attacker.
 */
public class class_1282 {
}
