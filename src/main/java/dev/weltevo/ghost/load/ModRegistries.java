/*
 * Registers two effects and two items under the mod's namespace, all from static field
 * initializers, so registration happens once, when the class first loads. register() has an empty
 * body and serves only to force that loading. Ghost.metadata must already be set, because each id
 * is built from its id().
 */
package dev.weltevo.ghost.load;

import dev.weltevo.ghost.Ghost;
import dev.weltevo.ghost.effects.GhostStateEffect;
import dev.weltevo.ghost.effects.TransparencyEffect;

import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModRegistries {
    public static final class_1291 TRANSPARENCY_EFFECT = register(class_7923.field_41174, "transparency", new TransparencyEffect());
    public static final class_1291 GHOST_STATE_EFFECT = register(class_7923.field_41174, "ghost_state", new GhostStateEffect());
    public static final class_1792 GHOST_TOTEM = register(class_7923.field_41178, "ghost_totem", new class_1792());
    public static final class_1792 GHOST_ESSENCE = register(class_7923.field_41178, "ghost_essence", new class_1792());

    private static <T> T register(class_2378<T> registry, String name, T value) {
        return class_2378.method_10230(registry, new class_2960(Ghost.metadata.id(), name), value);
    }

    /** Loading this class registers its effects and items. */
    public static void register() {
    }
}
