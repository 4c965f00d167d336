/*
 * Client-only entry point whose whole job is to write one info line to the shared
 * AetheriumChainblade logger once client initialization runs.
 */
package meltelin;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AetheriumChainbladeClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        AetheriumChainblade.LOGGER.info("Aetherium Chainblade Mod Client Initializer loaded.");
    }
}
