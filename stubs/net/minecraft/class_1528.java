// Stand-in for the game's WitherEntity (class_1528), not its code.
package net.minecraft;

public class class_1528 extends class_1309 {
    public class_1528(class_1937 world, String name) {
        super(world, name);
    }
}
