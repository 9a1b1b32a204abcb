/*
 * Same category and colour as GhostStateEffect, so only the distinct type lets other code tell the
 * two effects apart.
 */
package dev.weltevo.ghost.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class TransparencyEffect extends class_1291 {
    public TransparencyEffect() {
        super(class_4081.field_18273, 0xE0E0E0);
    }
}
