// Stand-in for the Fabric loader's ModInitializer, not its code.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
