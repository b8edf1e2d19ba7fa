package com.example;

import com.example.scoreboard.BossScoreboardManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point that wires server lifecycle, tick, death and join events to the static
 * BossScoreboardManager, which holds the only challenge state.
 */
public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "modid";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Hardcore Challenge Boss Scoreboard Mod...");

		// Register server lifecycle listener to set up and sync the scoreboard when server starts
		ServerLifecycleEvents.SERVER_STARTED.register(BossScoreboardManager::onServerStarted);

		// Register tick event listener to update the animated title colors
		ServerTickEvents.END_SERVER_TICK.register(BossScoreboardManager::onServerTick);

		// Register entity death listener to track boss defeats globally across all dimensions
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			BossScoreboardManager.onEntityDeath(entity);
		});

		// Register player join listener to display welcome message or failed notice
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The handler's player is passed with the server so the manager can read hardcore mode
			// and the scoreboard without a world lookup.
			BossScoreboardManager.onPlayerJoin(handler.method_32311(), server);
		});

		LOGGER.info("Hardcore Challenge Boss Scoreboard Mod initialized successfully.");
	}

	/**
	 * Builds an identifier in this mod's namespace, so id("x") becomes "modid:x".
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
