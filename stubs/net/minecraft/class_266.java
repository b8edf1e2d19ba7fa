// Stand-in for the game's ScoreboardObjective (class_266), not its code.
package net.minecraft;

public class class_266 {
    private final String name;
    private class_2561 displayName;
    private class_9022 numberFormat;

    class_266(String name, class_2561 displayName, class_9022 numberFormat) {
        this.name = name;
        this.displayName = displayName;
        this.numberFormat = numberFormat;
    }

    public String method_1113() {
        return name;
    }

    /**
     * Setters here only store the value; the game's also tell the scoreboard so the change is sent
     * out.
     */
    public void method_1121(class_2561 displayName) {
        this.displayName = displayName;
    }

    public class_2561 method_1114() {
        return displayName;
    }

    public void method_55382(class_9022 numberFormat) {
        this.numberFormat = numberFormat;
    }

    public class_9022 method_55384() {
        return numberFormat;
    }
}
