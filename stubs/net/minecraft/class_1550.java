// Stand-in for the game's ElderGuardianEntity (class_1550), not its code.
package net.minecraft;

public class class_1550 extends class_1309 {
    public class_1550(class_1937 world, String name) {
        super(world, name);
    }
}
