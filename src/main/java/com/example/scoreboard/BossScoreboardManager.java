/*
 * Runs a server-wide hardcore boss challenge on one shared scoreboard objective. Four boss score
 * lines count kills, a hidden holder stores the challenge outcome, and a status line shows a
 * failure. On server start, the class either picks DISABLED or builds the objective through
 * initScoreboard, which restores ACTIVE, COMPLETED or FAILED from the stored marker; the tick,
 * join and death handlers then branch on the static state field. In the ACTIVE state, a boss death
 * raises that boss's score and calls checkChallengeCompletion, which moves to COMPLETED once every
 * boss score is at least 1; a player death moves to FAILED instead. Both outcomes store a marker
 * value and send chat, titles and sounds to every online player.
 */
package com.example.scoreboard;

import com.example.util.ColorUtils;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1528;
import net.minecraft.class_1550;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5251;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_6880;
import net.minecraft.class_7260;
import net.minecraft.class_7923;
import net.minecraft.class_8646;
import net.minecraft.class_9013;
import net.minecraft.class_9014;
import net.minecraft.class_9015;
import net.minecraft.class_9025;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static, so the challenge state is one value per server process, shared by every
 * handler. onServerStarted must run first: state starts as DISABLED, so until then the tick and
 * death handlers do nothing and joining players only get the disabled notice.
 */
public class BossScoreboardManager {
    // Unique objective names and logger
    public static final String OBJECTIVE_NAME = "hardcore_boss";
    public static final Logger LOGGER = LoggerFactory.getLogger("BossScoreboard");

    // Predefined colors for each boss
    public static final int COLOR_ELDER_GUARDIAN = 0x55EFC4;
    public static final int COLOR_WITHER = 0xA29BFE;
    public static final int COLOR_ENDER_DRAGON = 0xFD79A8;
    public static final int COLOR_WARDEN = 0x00CEC9;

    // Pastel yellow for score numbers
    public static final int COLOR_NUMBERS = 0xFDCB6E;

    // Additional palette colors
    public static final int COLOR_VICTORY_GOLD = 0xF1C40F;
    /**
     * Gold and green are the two end colors of the gradient that animates the COMPLETED title in
     * onServerTick.
     */
    public static final int COLOR_VICTORY_GREEN = 0x2ECC71;
    /**
     * Used for both the FAILED title and the failure status line.
     */
    public static final int COLOR_FAILED = 0xC0392B;

    // Potential states of the hardcore challenge
    public enum ChallengeState {
        DISABLED,  // Non-hardcore world
        ACTIVE,    // Challenge in progress
        COMPLETED, // All four bosses killed
        FAILED     // Player died
    }

    // Global score holders for bosses
    public static final class_9015 ELDER_GUARDIAN_HOLDER = class_9015.method_55422("elder_guardian");
    public static final class_9015 WITHER_HOLDER = class_9015.method_55422("wither");
    public static final class_9015 ENDER_DRAGON_HOLDER = class_9015.method_55422("ender_dragon");
    public static final class_9015 WARDEN_HOLDER = class_9015.method_55422("warden");

    // Internal trackers for challenge state; the leading # keeps the state holder out of the
    // sidebar, which shows the status line under its own text.
    public static final class_9015 STATE_HOLDER = class_9015.method_55422("#challenge_state");
    /**
     * Gets the failure text as its display and a score of -1; only handlePlayerDeath writes it.
     */
    public static final class_9015 STATUS_HOLDER = class_9015.method_55422("_status_display");

    /**
     * Built once and reused by onServerTick, handlePlayerDeath and initScoreboard, so the failed
     * title stays fixed instead of animated.
     */
    public static final class_2561 TITLE_FAILED = class_2561.method_43470("HARDCORE [FAILED]")
            .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(COLOR_FAILED)).method_10982(true));

    /**
     * This field is not saved by itself; initScoreboard rebuilds it from STATE_HOLDER's score,
     * where 2 means FAILED, 1 means COMPLETED, and any other value or no score means ACTIVE.
     */
    private static ChallengeState state = ChallengeState.DISABLED;
    /**
     * Set only by handlePlayerDeath and read by its messages; it is not restored with the state
     * marker, so it stays null after a restart.
     */
    private static String failedPlayerName = null;

    /**
     * Initialize on server start. Checks hardcore mode to register game state and displays initial scoreboard.
     */
    public static void onServerStarted(MinecraftServer server) {
        // Cleared first so a name from an earlier session on the same process does not carry into
        // this one.
        failedPlayerName = null;

        // This check decides the whole session: a non-hardcore world never reaches initScoreboard,
        // so the objective is neither created nor updated.
        if (!server.method_3754()) {
            // Non-hardcore world: disable mod mechanics and cleanly exit
            state = ChallengeState.DISABLED;
            LOGGER.info("[Hardcore Challenge] Non-hardcore world detected. Mod is DISABLED for this session.");

            // Cleanly remove sidebar if this objective is registered
            class_269 scoreboard = server.method_3845();
            class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
            if (objective != null) {
                // The sidebar is cleared only when it shows this objective, so another objective
                // placed there is left alone; the objective itself and its scores are kept.
                if (scoreboard.method_1189(class_8646.field_45157) == objective) {
                    scoreboard.method_1158(class_8646.field_45157, null);
                }
            }
            return;
        }

        LOGGER.info("[Hardcore Challenge] Hardcore world confirmed. Initializing challenge tracking...");
        // Set before initScoreboard, which may then overwrite it with COMPLETED or FAILED from the
        // stored marker.
        state = ChallengeState.ACTIVE;
        initScoreboard(server);
    }

    /**
     * Animate the sidebar's title on every 2nd game tick.
     */
    public static void onServerTick(MinecraftServer server) {
        // Disabled worlds do not animate or query the scoreboard
        if (state == ChallengeState.DISABLED) {
            return;
        }

        // Odd ticks are skipped, so the title is rebuilt on every second tick; for example, tick
        // 100 updates and tick 101 returns.
        if (server.method_3780() % 2 != 0) {
            return;
        }

        class_269 scoreboard = server.method_3845();
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
        // If the objective is absent, the tick does nothing; only the death handlers recreate it
        // through initScoreboard.
        if (objective == null) {
            return;
        }

        // The animation input is wall-clock time rather than the tick count.
        long time = System.currentTimeMillis();

        if (state == ChallengeState.ACTIVE) {
            class_2561 animatedTitle = ColorUtils.getAnimatedRainbowText("HARDCORE", time, 1.5f, true);
            objective.method_1121(animatedTitle);
        } else if (state == ChallengeState.COMPLETED) {
            class_2561 animatedTitle = ColorUtils.getAnimatedGradientText("HARDCORE [COMPLETED]",
                    COLOR_VICTORY_GOLD, COLOR_VICTORY_GREEN, time, 1.2f, true);
            objective.method_1121(animatedTitle);
        } else if (state == ChallengeState.FAILED) {
            // The fixed failed title is set again on every second tick, even though it never
            // changes.
            objective.method_1121(TITLE_FAILED);
        }
    }

    /**
     * Handle player joins to display the scoreboard in the sidebar and show status notices.
     */
    public static void onPlayerJoin(class_3222 player, MinecraftServer server) {
        // Warn the player if this world is not in hardcore mode
        if (state == ChallengeState.DISABLED || !server.method_3754()) {
            // The second test also catches a server that reports non-hardcore while the stored
            // state is something other than DISABLED.
            class_2561 disabledNotice = class_2561.method_43470("⚠ [Hardcore Challenge] This world is NOT in Hardcore mode. Mod challenge and Shared Death mechanics are currently DISABLED.")
                    .method_27692(class_124.field_1065); // gold warning
            player.method_64398(disabledNotice);
            return;
        }

        // Show the objective in the sidebar
        class_269 scoreboard = server.method_3845();
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
        if (objective != null) {
            // Setting the slot on each join puts the objective back in the sidebar if the slot
            // changed after initScoreboard, and it does this in the COMPLETED and FAILED states
            // too.
            scoreboard.method_1158(class_8646.field_45157, objective);
        }

        // Players joining a COMPLETED challenge get no message, only the sidebar.
        if (state == ChallengeState.ACTIVE) {
            // Send welcome message with challenge rules
            class_2561 welcomeMsg = class_2561.method_43470("⚔ [Hardcore Challenge] Hardcore Mode detected! Defeat all 4 bosses without anyone dying!")
                    .method_27692(class_124.field_1075); // cyan
            player.method_64398(welcomeMsg);
        } else if (state == ChallengeState.FAILED) {
            // Players joining a failed challenge are put into spectator mode
            player.method_7336(class_1934.field_9219);
            class_2561 failedNotice = class_2561.method_43470("☠ [Hardcore Challenge] This world's Hardcore Challenge has already FAILED.")
                    .method_27692(class_124.field_1061); // red
            player.method_64398(failedNotice);
        }
    }

    /**
     * Handle entity deaths to update boss kills or fail on player death.
     */
    public static void onEntityDeath(class_1309 entity) {
        // Disabled worlds ignore all deaths
        if (state == ChallengeState.DISABLED) {
            return;
        }

        // Only deaths in a server world are handled, and the pattern binding gives the world used
        // to reach the server.
        if (!(entity.method_73183() instanceof class_3218 serverLevel)) {
            return;
        }
        MinecraftServer server = serverLevel.method_8503();
        // The hardcore check is repeated on every death, so even a non-DISABLED state ignores
        // deaths while the server reports non-hardcore.
        if (server == null || !server.method_3754()) {
            return;
        }

        // Check if a player died (immediate Game Over)
        if (entity instanceof class_3222 deadPlayer) {
            // Player deaths are routed before the ACTIVE check; handlePlayerDeath makes its own
            // check, so a death after the challenge has ended changes nothing.
            handlePlayerDeath(deadPlayer, server);
            return;
        }

        // Do not track/increment scores if challenge is already FAILED or COMPLETED
        if (state != ChallengeState.ACTIVE) {
            // After completion or failure, boss kills are no longer counted, so the scores freeze
            // at their final values.
            return;
        }

        class_9015 targetHolder = null;
        String bossName = null;

        // The first matching type wins; any other entity leaves targetHolder null, and its death
        // is ignored.
        if (entity instanceof class_1550) {
            targetHolder = ELDER_GUARDIAN_HOLDER;
            bossName = "Elder Guardian";
        } else if (entity instanceof class_1528) {
            targetHolder = WITHER_HOLDER;
            bossName = "Wither";
        } else if (entity instanceof class_1510) {
            targetHolder = ENDER_DRAGON_HOLDER;
            bossName = "Ender Dragon";
        } else if (entity instanceof class_7260) {
            targetHolder = WARDEN_HOLDER;
            bossName = "Warden";
        }

        if (targetHolder != null) {
            // Increment boss score globally
            class_269 scoreboard = server.method_3845();
            class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
            if (objective == null) {
                // A fresh objective starts all boss lines at 0, so the completion check inside
                // initScoreboard finds nothing, and the increment below is the first counted kill.
                objective = initScoreboard(server);
            }

            class_9014 scoreAccess = scoreboard.method_1180(targetHolder, objective);
            // Per the comment above, this call raises the score by one and returns the new value,
            // which is only logged; for example, a second Wither kill takes its line from 1 to 2.
            int newCount = scoreAccess.method_55413();
            LOGGER.info("Boss defeated: {}! Global count is now: {}", bossName, newCount);

            // Check if all 4 bosses are completed
            checkChallengeCompletion(server);
        }
    }

    /**
     * Processes a player death in a Hardcore world, setting the challenge to FAILED globally.
     */
    private static void handlePlayerDeath(class_3222 deadPlayer, MinecraftServer server) {
        // Ignore if already failed/completed, or world is not hardcore
        if (state != ChallengeState.ACTIVE || !server.method_3754()) {
            return;
        }

        // Stored before any message is built, because the status line, broadcast and subtitle all
        // read this field.
        failedPlayerName = deadPlayer.method_5820();

        class_269 scoreboard = server.method_3845();
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
        if (objective == null) {
            // Ensures the FAILED marker and the status line have an objective to be written to.
            objective = initScoreboard(server);
        }

        // Mark global challenge state as FAILED, after initScoreboard, which resets it when it
        // finds no stored marker
        state = ChallengeState.FAILED;

        // Store failure state in scoreboard
        class_9014 stateAccess = scoreboard.method_1180(STATE_HOLDER, objective);
        // Storing 2 on the hidden holder lets initScoreboard restore FAILED after a restart; on
        // its own, the static field would start again as DISABLED.
        stateAccess.method_55410(2); // 2 = FAILED

        // Update title to failed style
        objective.method_1121(TITLE_FAILED);

        // Set the status line to the failure message
        class_9014 statusAccess = scoreboard.method_1180(STATUS_HOLDER, objective);
        statusAccess.method_55411(class_2561.method_43470("Status: ☠ FAILED (" + failedPlayerName + ")")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(COLOR_FAILED)).method_10982(true)));
        // The status line needs a score to appear, and -1 is lower than any boss count, since
        // those start at 0 and only rise.
        statusAccess.method_55410(-1);

        LOGGER.warn("Player {} died! The Hardcore Challenge has FAILED!", failedPlayerName);

        // Broadcast player death/failure chat message
        class_2561 broadcastMsg = class_2561.method_43470("☠ " + failedPlayerName + " has died! The Hardcore Challenge has FAILED!")
                .method_27695(class_124.field_1061, class_124.field_1067); // red + bold
        server.method_3760().method_43514(broadcastMsg, false);

        // Send Game Over title, subtitle, and sounds
        class_2561 title = class_2561.method_43470("CHALLENGE FAILED!")
                .method_27695(class_124.field_1079, class_124.field_1067); // dark red + bold
        class_2561 subtitle = class_2561.method_43470("Defeated because " + failedPlayerName + " died")
                .method_27692(class_124.field_1061); // red

        // Sets the title fade-in, stay and fade-out in ticks, so at 20 ticks a second the failure
        // title stays about 4 seconds.
        class_5905 animPacket = new class_5905(10, 80, 20);
        class_5904 titlePacket = new class_5904(title);
        class_5903 subtitlePacket = new class_5903(subtitle);

        // Wither and thunder sounds
        class_6880<class_3414> witherSound = class_7923.field_41172.method_47983(class_3417.field_15136);
        class_6880<class_3414> thunderSound = class_7923.field_41172.method_47983(class_3417.field_14865);

        // Every online player, not only the one who died, is switched to spectator and gets the
        // same packets; players who join later are handled by onPlayerJoin.
        for (class_3222 player : server.method_3760().method_14571()) {
            // Switch every player to spectator mode
            player.method_7336(class_1934.field_9219);

            // Send titles
            player.field_13987.method_14364(animPacket);
            player.field_13987.method_14364(titlePacket);
            player.field_13987.method_14364(subtitlePacket);

            // Wither sound at pitch 0.8, thunder at volume 0.8
            class_2767 witherPacket = new class_2767(witherSound, class_3419.field_15250, player.method_23317(), player.method_23318(), player.method_23321(), 1.0f, 0.8f, player.method_59922().method_43055());
            // Sounds go as packets to each player's own connection, placed at that player's
            // position.
            player.field_13987.method_14364(witherPacket);

            class_2767 thunderPacket = new class_2767(thunderSound, class_3419.field_15250, player.method_23317(), player.method_23318(), player.method_23321(), 0.8f, 1.0f, player.method_59922().method_43055());
            player.field_13987.method_14364(thunderPacket);
        }
    }

    /**
     * Initializes or retrieves the dynamic hardcore_boss objective.
     */
    public static class_266 initScoreboard(MinecraftServer server) {
        // On an existing objective this call reuses it and rewrites the line texts without
        // resetting the boss scores.
        class_269 scoreboard = server.method_3845();
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);

        // A time of 0 gives a fixed first frame for the title of a new objective; onServerTick
        // replaces it on the next even tick.
        class_2561 initialTitle = ColorUtils.getAnimatedRainbowText("HARDCORE", 0L, 1.5f, true);

        // An existing objective keeps its title and scores; only a missing one is created.
        if (objective == null) {
            objective = scoreboard.method_1168(
                    OBJECTIVE_NAME,
                    class_274.field_1468,
                    initialTitle,
                    class_274.class_275.field_1472,
                    true,
                    null
            );
        }

        // Applied on every call, so the yellow bold number style also reaches an objective that
        // existed before.
        class_9025 numberFormat = new class_9025(class_2583.field_24360.method_27703(class_5251.method_27717(COLOR_NUMBERS)).method_10982(true));
        objective.method_55382(numberFormat);

        // The boss line texts are rewritten on every call, while existing kill counts are kept.
        initBossLine(scoreboard, objective, ELDER_GUARDIAN_HOLDER, "Elder Guardian", COLOR_ELDER_GUARDIAN);
        initBossLine(scoreboard, objective, WITHER_HOLDER, "Wither", COLOR_WITHER);
        initBossLine(scoreboard, objective, ENDER_DRAGON_HOLDER, "Ender Dragon", COLOR_ENDER_DRAGON);
        initBossLine(scoreboard, objective, WARDEN_HOLDER, "Warden", COLOR_WARDEN);

        // Check stored challenge state on creation/resume
        class_9013 stateInfo = scoreboard.method_55430(STATE_HOLDER, objective);
        // A stored value of 0, or any number other than 1 or 2, counts as ACTIVE.
        if (stateInfo != null) {
            int stateVal = stateInfo.method_55397();
            if (stateVal == 2) {
                state = ChallengeState.FAILED;
                objective.method_1121(TITLE_FAILED);
            } else if (stateVal == 1) {
                // COMPLETED sets no title here because onServerTick animates it; FAILED gets the
                // fixed title at once.
                state = ChallengeState.COMPLETED;
            } else {
                state = ChallengeState.ACTIVE;
            }
        } else {
            state = ChallengeState.ACTIVE;
        }

        // Puts the objective in the sidebar slot on every call, even when it is already there.
        scoreboard.method_1158(class_8646.field_45157, objective);

        // Run completion check
        if (state == ChallengeState.ACTIVE) {
            // Handles scores that already meet the goal when the server resumes: if all four lines
            // are at 1 or more with no marker stored, the challenge completes as soon as the
            // server starts.
            checkChallengeCompletion(server);
        }

        return objective;
    }

    /**
     * The score is set to 0 only when the holder has none, so kill counts survive restarts while
     * the display text is refreshed.
     */
    private static void initBossLine(class_269 scoreboard, class_266 objective, class_9015 holder, String bossName, int hexColor) {
        class_9014 access = scoreboard.method_1180(holder, objective);
        class_2561 lineDisplay = ColorUtils.formatBossLine("◈", bossName, hexColor, true);
        access.method_55411(lineDisplay);
        class_9013 info = scoreboard.method_55430(holder, objective);
        // Creating a missing score at 0 makes the line appear before any kill.
        if (info == null) {
            access.method_55410(0);
        }
    }

    /**
     * A missing score reads as 0, so an absent holder counts as not yet defeated.
     */
    private static int getScoreValue(class_269 scoreboard, class_266 objective, class_9015 holder) {
        class_9013 info = scoreboard.method_55430(holder, objective);
        return info != null ? info.method_55397() : 0;
    }

    /**
     * Evaluates whether all 4 bosses are defeated at least once. Triggers victory celebration if true.
     */
    public static void checkChallengeCompletion(MinecraftServer server) {
        // Once the state is COMPLETED or FAILED this returns at once, so the celebration fires
        // only on the move out of ACTIVE.
        if (state != ChallengeState.ACTIVE) {
            return;
        }

        class_269 scoreboard = server.method_3845();
        class_266 objective = scoreboard.method_1170(OBJECTIVE_NAME);
        if (objective == null) {
            return;
        }

        int elderGuardianKills = getScoreValue(scoreboard, objective, ELDER_GUARDIAN_HOLDER);
        int witherKills = getScoreValue(scoreboard, objective, WITHER_HOLDER);
        int enderDragonKills = getScoreValue(scoreboard, objective, ENDER_DRAGON_HOLDER);
        int wardenKills = getScoreValue(scoreboard, objective, WARDEN_HOLDER);

        // Each boss needs at least one kill; the total does not matter. For example, counts of 3,
        // 1, 1 and 0 fail because the Warden line is 0.
        boolean allDefeated = elderGuardianKills >= 1
                && witherKills >= 1
                && enderDragonKills >= 1
                && wardenKills >= 1;

        if (allDefeated) {
            state = ChallengeState.COMPLETED;
            class_9014 stateAccess = scoreboard.method_1180(STATE_HOLDER, objective);
            // Storing 1 lets initScoreboard restore COMPLETED after a restart, and that skips the
            // completion check and the celebration.
            stateAccess.method_55410(1); // 1 = COMPLETED
            triggerVictoryCelebration(server);
        }
    }

    /**
     * Reaches only players online at completion; later joiners see just the sidebar, because
     * onPlayerJoin has no COMPLETED message.
     */
    private static void triggerVictoryCelebration(MinecraftServer server) {
        LOGGER.info("Hardcore Challenge completed! Triggering victory celebration...");

        // Broadcast a chat message
        class_2561 broadcastMessage = class_2561.method_43470("Challenge Complete! All 4 Hardcore Bosses have been defeated!")
                .method_27695(class_124.field_1065, class_124.field_1067); // gold + bold
        server.method_3760().method_43514(broadcastMessage, false);

        // Prepare full-screen titles and subtitle
        class_2561 title = class_2561.method_43470("CHALLENGE COMPLETED!")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(COLOR_VICTORY_GREEN)).method_10982(true));
        class_2561 subtitle = class_2561.method_43470("All Hardcore Bosses Defeated!")
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(COLOR_NUMBERS)));

        // The stay time of 70 ticks is shorter than the 80 used for the failure title.
        class_5905 animPacket = new class_5905(10, 70, 20);
        class_5904 titlePacket = new class_5904(title);
        class_5903 subtitlePacket = new class_5903(subtitle);

        class_6880<class_3414> soundHolder = class_7923.field_41172.method_47983(class_3417.field_15195);

        // Unlike the failure path, this loop leaves game modes unchanged.
        for (class_3222 player : server.method_3760().method_14571()) {
            player.field_13987.method_14364(animPacket);
            player.field_13987.method_14364(titlePacket);
            player.field_13987.method_14364(subtitlePacket);

            class_2767 soundPacket = new class_2767(
                    soundHolder,
                    class_3419.field_15250,
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    1.0f,
                    1.0f,
                    player.method_59922().method_43055()
            );
            player.field_13987.method_14364(soundPacket);
        }
    }

    /**
     * No setter exists, so only the handlers in this class change the state.
     */
    public static ChallengeState getState() {
        return state;
    }
}
