// Stand-in for the game's EnderDragonEntity (class_1510), not its code.
package net.minecraft;

public class class_1510 extends class_1309 {
    public class_1510(class_1937 world, String name) {
        super(world, name);
    }
}
