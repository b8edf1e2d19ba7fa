// Stand-in for the game's GameMode (class_1934), not its code.
package net.minecraft;

public enum class_1934 {
    /**
     * Only two modes here; the game also has creative and adventure.
     */
    field_9215("survival"), field_9219("spectator");

    private final String readableName;

    class_1934(String readableName) {
        this.readableName = readableName;
    }

    @Override
    public String toString() {
        return readableName;
    }
}
