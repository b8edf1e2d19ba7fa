// Stand-in for the game's LivingEntity (class_1309), not its code.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world, String name) {
        super(world, name);
    }
}
