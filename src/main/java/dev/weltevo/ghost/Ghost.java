/*
 * Quilt entry point that stores the mod's metadata first, because ModRegistries builds every id
 * from Ghost.metadata.id() while it loads, and then triggers that registration.
 */
package dev.weltevo.ghost;

import dev.weltevo.ghost.load.ModRegistries;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.loader.api.ModMetadata;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;

public class Ghost implements ModInitializer {
    public static final double BORDER = 0.1;
    public static ModMetadata metadata;

    @Override
    public void onInitialize(ModContainer mod) {
        metadata = mod.metadata();
        ModRegistries.register();
    }
}
