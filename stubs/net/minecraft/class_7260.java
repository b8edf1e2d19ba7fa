// Stand-in for the game's WardenEntity (class_7260), not its code.
package net.minecraft;

public class class_7260 extends class_1309 {
    public class_7260(class_1937 world, String name) {
        super(world, name);
    }
}
