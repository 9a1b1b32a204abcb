/*
 * Mob effect with no behaviour of its own, only category field_18273 and colour 0xE0E0E0.
 */
package dev.weltevo.ghost.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class GhostStateEffect extends class_1291 {
    public GhostStateEffect() {
        super(class_4081.field_18273, 0xE0E0E0);
    }
}
