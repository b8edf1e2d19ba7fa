// The example, not the game's code: plays the Fabric loader's and the server's part for the mod, as
// a stand-in server that the tests use too. Left out of the mod's jar.
package example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2767;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7260;
import net.minecraft.class_8646;
import net.minecraft.server.MinecraftServer;

public class ExampleServer extends MinecraftServer {
    public ExampleServer(boolean hardcore) {
        super(hardcore);
    }

    /** As the loader does: creates the main entrypoint that fabric.mod.json names and initializes it. */
    public static void loadMod() throws Exception {
        try (InputStream in = ExampleServer.class.getResourceAsStream("/fabric.mod.json")) {
            // Only the first string in the main array is found, by a pattern rather than a JSON
            // parser; the Fabric loader initializes every main entrypoint.
            Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!main.find()) {
                throw new IllegalStateException("fabric.mod.json names no main entrypoint");
            }
            ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public void start() {
        // Fires SERVER_STARTED and nothing else; the game has loaded its worlds before that event.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /**
     * Only END_SERVER_TICK fires; Fabric also has START_SERVER_TICK, and the game ticks its worlds
     * between the two.
     */
    public void tick() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public class_3222 join(String name) {
        return join(new class_3222(world, name));
    }

    private class_3222 join(class_3222 player) {
        method_3760().method_14571().add(player);
        // The PacketSender given to JOIN has no methods here, unlike Fabric's, which sends
        // packets.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, new PacketSender() {
        }, this);
        return player;
    }

    /** A mob of that kind dies; a kind that is no boss gives a plain mob. */
    public void kill(String kind) {
        class_1309 mob = switch (kind) {
            case "elder_guardian" -> new class_1550(world, kind);
            case "wither" -> new class_1528(world, kind);
            case "ender_dragon" -> new class_1510(world, kind);
            case "warden" -> new class_7260(world, kind);
            default -> new class_1309(world, kind) {
            };
        };
        // AFTER_DEATH gets a bare damage source; no health, damage or drops are involved.
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(mob, new class_1282());
    }

    public void die(String name) {
        for (class_3222 player : method_3760().method_14571()) {
            if (player.method_5820().equals(name)) {
                ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282());
            }
        }
    }

    /** The server starts again over the same scoreboard, and its players join again. */
    public void restart() {
        List<class_3222> players = new ArrayList<>(method_3760().method_14571());
        method_3760().method_14571().clear();
        start();
        players.forEach(this::join);
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        ExampleServer server = new ExampleServer(args.length > 0 && args[0].equals("hardcore"));
        server.start();
        for (int i = 1; i < args.length; i++) {
            String[] word = args[i].split(":", 2);
            switch (word[0]) {
                case "join" -> server.join(word[1]);
                case "kill" -> server.kill(word[1]);
                case "die" -> server.die(word[1]);
                case "tick" -> {
                    for (int n = Integer.parseInt(word[1]); n > 0; n--) {
                        server.tick();
                    }
                }
                case "restart" -> server.restart();
                default -> throw new IllegalArgumentException("unknown word: " + args[i]);
            }
            for (class_3222 player : server.method_3760().method_14571()) {
                player.received.forEach(thing -> System.out.println(player.method_5820() + " " + describe(thing)));
                player.received.clear();
            }
        }
        printSidebar(server.method_3845());
    }

    private static String describe(Object thing) {
        if (thing instanceof class_5904 title) {
            return "title: " + title.text().getString();
        } else if (thing instanceof class_5903 subtitle) {
            return "subtitle: " + subtitle.text().getString();
        } else if (thing instanceof class_5905 timing) {
            return "title timing: " + timing.fadeIn + "/" + timing.stay + "/" + timing.fadeOut;
        } else if (thing instanceof class_2767 sound) {
            return "sound: " + sound.sound + " volume " + sound.volume + " pitch " + sound.pitch;
        } else if (thing instanceof class_2561 message) {
            return "message: " + message.getString();
        }
        return "game mode: " + thing;
    }

    private static void printSidebar(class_269 scoreboard) {
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        if (objective == null) {
            System.out.println("Sidebar: empty");
            return;
        }
        System.out.println("Sidebar: " + objective.method_1114().getString());
        // As the game lists them: no holder whose name starts with #, highest score first, then by
        // holder name.
        scoreboard.scores.getOrDefault(objective, Map.of()).entrySet().stream()
                .filter(e -> !e.getKey().startsWith("#"))
                .sorted(Comparator.comparing((Map.Entry<String, class_269.Score> e) -> -e.getValue().method_55397())
                        .thenComparing(Map.Entry::getKey))
                .forEach(e -> {
                    class_2561 text = e.getValue().method_55419();
                    System.out.println("  " + (text != null ? text.getString() : e.getKey()) + "  " + e.getValue().method_55397());
                });
    }
}
