// Stand-in for the game's ScoreAccess (class_9014), not its code.
package net.minecraft;

public interface class_9014 {
    int method_55413();

    void method_55410(int score);

    void method_55411(class_2561 text);

    class_2561 method_55419();
}
