// Stand-in for Fabric API's ServerLifecycleEvents, not its code.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * Only SERVER_STARTED here; Fabric API also has SERVER_STARTING, SERVER_STOPPING and more.
 */
public final class ServerLifecycleEvents {
    public static final Event<ServerStarted> SERVER_STARTED = new Event<>() {
        public ServerStarted invoker() {
            return server -> listeners.forEach(l -> l.onServerStarted(server));
        }
    };

    public interface ServerStarted {
        void onServerStarted(MinecraftServer server);
    }
}
