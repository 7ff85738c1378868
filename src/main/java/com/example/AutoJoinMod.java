/*
 * Common Fabric entry point; on start it only logs a message through LOGGER, which the client
 * initializer also writes to.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoJoinMod implements ModInitializer {
    public static final String MOD_ID = "autojoinmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("AutoJoinMod initialized!");
    }
}
