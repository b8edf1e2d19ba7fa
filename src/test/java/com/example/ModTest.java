package com.example;

import static com.example.scoreboard.BossScoreboardManager.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.example.scoreboard.BossScoreboardManager;
import com.example.scoreboard.BossScoreboardManager.ChallengeState;

import example.ExampleServer;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the mod once, as the loader does, and drives it only through Fabric's events. */
class ModTest {
    /**
     * Kind names that ExampleServer.kill turns into the four boss entities; lines() shows the same
     * strings as the holder names of the boss lines.
     */
    static final String[] BOSSES = {"elder_guardian", "wither", "ender_dragon", "warden"};

    /**
     * Done once for the class: the event stubs keep every registered listener in a static list, so
     * loading again would add whatever the entrypoint registers a second time.
     */
    @BeforeAll
    static void load() throws Exception {
        ExampleServer.loadMod();
    }

    static ExampleServer started(boolean hardcore) {
        ExampleServer server = new ExampleServer(hardcore);
        server.start();
        return server;
    }

    static class_266 objective(ExampleServer server) {
        return server.method_3845().method_1170(OBJECTIVE_NAME);
    }

    static class_266 sidebar(ExampleServer server) {
        return server.method_3845().method_1189(class_8646.field_45157);
    }

    /**
     * Holder name to score value for the mod's objective, including hidden holders such as
     * #challenge_state and _status_display once they exist; it throws NullPointerException while
     * the objective has no score at all.
     */
    static Map<String, Integer> lines(ExampleServer server) {
        return server.method_3845().scores.get(objective(server)).entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, line -> line.getValue().method_55397()));
    }

    /**
     * Goes through method_1180, which makes a score at 0 when the holder has none, so asking for a
     * holder's text can itself add a line.
     */
    static class_2561 display(ExampleServer server, class_9015 holder) {
        return server.method_3845().method_1180(holder, objective(server)).method_55419();
    }

    /**
     * Everything the player's stub recorded, in the order received, narrowed to one type; the
     * message sent on joining comes first, so a later broadcast sits at index 1.
     */
    static <T> List<T> got(class_3222 player, Class<T> kind) {
        return player.received.stream().filter(kind::isInstance).map(kind::cast).toList();
    }

    static int rgb(class_2561 text) {
        return text.method_10866().method_10973().method_27716();
    }

    static void killAll(ExampleServer server) {
        for (String boss : BOSSES) {
            server.kill(boss);
        }
    }

    @Test
    void loaderCreatesTheEntrypointWhoseListenersAnswerTheServer() {
        // A started server having the objective shows that the SERVER_STARTED listener was
        // registered by onInitialize.
        assertEquals("modid:x", ExampleMod.id("x").toString());
        assertNotNull(objective(started(true)));
    }

    @Test
    void hardcoreStartShowsFourBossLinesAtZero() {
        ExampleServer server = started(true);
        assertSame(objective(server), sidebar(server));
        assertEquals(ChallengeState.ACTIVE, BossScoreboardManager.getState());
        // Exactly the four boss holders: no state or status line exists yet while the challenge is
        // running.
        assertEquals(Map.of("elder_guardian", 0, "wither", 0, "ender_dragon", 0, "warden", 0), lines(server));
        assertEquals("◈ Elder Guardian", display(server, ELDER_GUARDIAN_HOLDER).getString());
        assertEquals(COLOR_WARDEN, rgb(display(server, WARDEN_HOLDER)));
        // The cast fails unless the number format is the kind that carries a style; that style
        // sets the colour and bold of every score.
        class_2583 numbers = ((class_9025) objective(server).method_55384()).style;
        assertEquals(COLOR_NUMBERS, numbers.method_10973().method_27716());
        assertTrue(numbers.method_10984());
    }

    @Test
    void normalStartClearsOnlyItsOwnSidebarAndWarnsJoiningPlayers() {
        // Before start, the scoreboard already holds an objective under the mod's name titled
        // "old", and a second objective fills the sidebar.
        ExampleServer server = new ExampleServer(false);
        class_269 scoreboard = server.method_3845();
        class_266 own = scoreboard.method_1168(OBJECTIVE_NAME, class_274.field_1468, class_2561.method_43470("old"), class_274.class_275.field_1472, true, null);
        class_266 theirs = scoreboard.method_1168("theirs", class_274.field_1468, own.method_1114(), class_274.class_275.field_1472, true, null);
        scoreboard.method_1158(class_8646.field_45157, theirs);
        server.start();
        assertSame(theirs, sidebar(server), "another objective stays in the sidebar");
        // Now the mod's own objective holds the slot, and a restart in normal mode must empty it.
        scoreboard.method_1158(class_8646.field_45157, own);
        server.restart();
        assertNull(sidebar(server));
        assertEquals(ChallengeState.DISABLED, BossScoreboardManager.getState());
        // Two ticks reach an even count and a boss dies, yet with the challenge disabled neither
        // the title nor the scores of the mod's objective change.
        server.tick();
        server.tick();
        server.kill("wither");
        assertEquals("old", own.method_1114().getString());
        assertNull(scoreboard.scores.get(own));
        class_2561 warning = got(server.join("Alex"), class_2561.class).get(0);
        assertTrue(warning.getString().contains("NOT in Hardcore mode"));
        assertEquals(0xFFAA00, rgb(warning));
    }

    @Test
    void evenTicksAnimateTheTitleForEachState() {
        ExampleServer server = started(true);
        class_2561 first = objective(server).method_1114();
        server.tick();
        assertSame(first, objective(server).method_1114(), "odd ticks leave the title alone");
        // The second tick makes the count even, so a new rainbow title object replaces the first.
        server.tick();
        class_2561 rainbow = objective(server).method_1114();
        assertNotSame(first, rainbow);
        assertEquals("HARDCORE", rainbow.getString());

        // Completing switches the title to the gradient; the next two ticks take the count from 2
        // to 4, even again.
        killAll(server);
        server.tick();
        server.tick();
        class_2561 completed = objective(server).method_1114();
        assertEquals("HARDCORE [COMPLETED]", completed.getString());
        assertTrue(completed.method_10855().get(0).method_10866().method_10984());

        // A second server; its start sets the static state back to ACTIVE before Sam's death fails
        // it.
        ExampleServer failing = started(true);
        failing.join("Sam");
        failing.die("Sam");
        failing.tick();
        failing.tick();
        class_2561 failed = objective(failing).method_1114();
        assertEquals("HARDCORE [FAILED]", failed.getString());
        assertEquals(COLOR_FAILED, rgb(failed));
        assertTrue(failed.method_10866().method_10984());
    }

    @Test
    void joinShowsTheSidebarAndWelcomesOrPutsLateJoinersInSpectator() {
        ExampleServer server = started(true);
        server.method_3845().method_1158(class_8646.field_45157, null);
        class_2561 welcome = got(server.join("Alex"), class_2561.class).get(0);
        assertSame(objective(server), sidebar(server));
        assertTrue(welcome.getString().contains("Defeat all 4 bosses"));
        assertEquals(0x55FFFF, rgb(welcome));

        // Alex's death fails the challenge, so the next player to join counts as late.
        server.die("Alex");
        class_3222 late = server.join("Sam");
        assertEquals(List.of(class_1934.field_9219), got(late, class_1934.class));
        class_2561 notice = got(late, class_2561.class).get(0);
        assertTrue(notice.getString().contains("has already FAILED"));
        assertEquals(0xFF5555, rgb(notice));
    }

    @Test
    void eachBossKillCountsOnItsOwnLineAndOtherMobsCountNothing() {
        ExampleServer server = started(true);
        // Two withers, a zombie and two other bosses: each boss line counts only its own kills,
        // and the zombie counts on none.
        for (String kind : List.of("wither", "wither", "zombie", "elder_guardian", "ender_dragon")) {
            server.kill(kind);
        }
        assertEquals(Map.of("elder_guardian", 1, "wither", 2, "ender_dragon", 1, "warden", 0), lines(server));
        assertEquals(ChallengeState.ACTIVE, BossScoreboardManager.getState(), "three bosses do not complete");
    }

    @Test
    void allFourBossesCompleteTheChallengeOnceForEveryone() {
        ExampleServer server = started(true);
        class_3222 alex = server.join("Alex");
        class_3222 sam = server.join("Sam");
        killAll(server);
        assertEquals(ChallengeState.COMPLETED, BossScoreboardManager.getState());
        assertEquals(1, lines(server).get("#challenge_state"));
        // Index 1, because the welcome sent on joining is at index 0.
        class_2561 broadcast = got(sam, class_2561.class).get(1);
        assertEquals("Challenge Complete! All 4 Hardcore Bosses have been defeated!", broadcast.getString());
        assertEquals(0xFFAA00, rgb(broadcast));
        assertTrue(broadcast.method_10866().method_10984());
        assertEquals("CHALLENGE COMPLETED!", got(alex, class_5904.class).get(0).text().getString());
        assertEquals("All Hardcore Bosses Defeated!", got(alex, class_5903.class).get(0).text().getString());
        assertEquals(70, got(alex, class_5905.class).get(0).stay);
        assertSame(class_3417.field_15195, got(alex, class_2767.class).get(0).sound);

        // After completion a further boss kill neither adds to its line nor sends a second title.
        server.kill("wither");
        assertEquals(1, lines(server).get("wither"), "a boss after completion counts nothing");
        assertEquals(1, got(alex, class_5904.class).size());
    }

    @Test
    void oneDeathFailsTheChallengeForEveryoneAndASecondChangesNothing() {
        ExampleServer server = started(true);
        class_3222 alex = server.join("Alex");
        class_3222 sam = server.join("Sam");
        server.die("Sam");
        assertEquals(ChallengeState.FAILED, BossScoreboardManager.getState());
        // Failure is stored as 2, and the status holder sits at -1, below every boss line.
        assertEquals(2, lines(server).get("#challenge_state"));
        assertEquals(-1, lines(server).get("_status_display"));
        assertEquals("Status: ☠ FAILED (Sam)", display(server, STATUS_HOLDER).getString());
        assertEquals("HARDCORE [FAILED]", objective(server).method_1114().getString());
        for (class_3222 player : List.of(alex, sam)) {
            class_2561 broadcast = got(player, class_2561.class).get(1);
            assertEquals("☠ Sam has died! The Hardcore Challenge has FAILED!", broadcast.getString());
            assertEquals(0xFF5555, rgb(broadcast));
            assertEquals(List.of(class_1934.field_9219), got(player, class_1934.class));
            assertEquals("CHALLENGE FAILED!", got(player, class_5904.class).get(0).text().getString());
            assertEquals("Defeated because Sam died", got(player, class_5903.class).get(0).text().getString());
            assertEquals(80, got(player, class_5905.class).get(0).stay);
            List<class_2767> sounds = got(player, class_2767.class);
            assertSame(class_3417.field_15136, sounds.get(0).sound);
            assertEquals(0.8f, sounds.get(0).pitch);
            assertSame(class_3417.field_14865, sounds.get(1).sound);
            assertEquals(0.8f, sounds.get(1).volume);
        }

        // A second death sends Alex nothing more and keeps the first dead player's name in the
        // status.
        int before = alex.received.size();
        server.die("Alex");
        assertEquals(before, alex.received.size());
        assertEquals("Status: ☠ FAILED (Sam)", display(server, STATUS_HOLDER).getString());
    }

    @Test
    void restartKeepsCountsAndRestoresTheStoredState() {
        ExampleServer server = started(true);
        // Restarts reuse the same scoreboard, so the wither's count survives, and with no state
        // stored the challenge comes back as ACTIVE.
        server.kill("wither");
        server.restart();
        assertEquals(1, lines(server).get("wither"));
        assertEquals(ChallengeState.ACTIVE, BossScoreboardManager.getState());
        server.join("Sam");
        server.die("Sam");
        server.restart();
        assertEquals(ChallengeState.FAILED, BossScoreboardManager.getState());
        assertEquals("HARDCORE [FAILED]", objective(server).method_1114().getString());

        ExampleServer completed = started(true);
        // Writes the completed code 1 by hand, and the restart reads it back.
        completed.method_3845().method_1180(STATE_HOLDER, objective(completed)).method_55410(1);
        completed.restart();
        assertEquals(ChallengeState.COMPLETED, BossScoreboardManager.getState());

        ExampleServer loaded = started(true);
        // Only the four boss counts at 1 are set and no state is stored; the restart derives
        // COMPLETED from them and writes 1 to the state line.
        for (class_9015 boss : List.of(ELDER_GUARDIAN_HOLDER, WITHER_HOLDER, ENDER_DRAGON_HOLDER, WARDEN_HOLDER)) {
            loaded.method_3845().method_1180(boss, objective(loaded)).method_55410(1);
        }
        loaded.restart();
        assertEquals(ChallengeState.COMPLETED, BossScoreboardManager.getState());
        assertEquals(1, lines(loaded).get("#challenge_state"));
    }
}
