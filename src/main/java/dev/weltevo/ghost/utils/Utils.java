package dev.weltevo.ghost.utils;

import dev.weltevo.ghost.Ghost;
import dev.weltevo.ghost.load.ModRegistries;
import dev.weltevo.ghost.networking.EffectPacket;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_7923;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Utils {
    /**
     * Test if the entity is within the frustum of the screen, + a buffer zone to prevent text getting clipping
     * with the edge of the screen.
     * @param poseStack The origin of the eye positions
     * @param livingEntity The entity we want to test if it's within the frustum
     * @return True if the entity is on screen, inside the buffer zone
     */
    public static boolean calculateGhostEffect(class_4587 poseStack, class_1309 livingEntity) {
        Matrix4f matrix = poseStack.method_23760().method_23761();
        Vector3f position = new Vector3f();
        Vector3f positionEyes = new Vector3f(0F, livingEntity.method_5751(), 0F);
        position.mulPosition(matrix);
        positionEyes.mulPosition(matrix);
        // Dividing by this distance scales for perspective. At distance zero every coordinate
        // becomes NaN or infinite, so the check returns false.
        double dist = livingEntity.method_19538().method_1022(class_310.method_1551().field_1773.method_19418().method_19326());
        int h = class_310.method_1551().field_1705.field_2029;
        int w = class_310.method_1551().field_1705.field_2011;
        // Maps the scaled offset onto pixels around the screen centre: with w 800, a ratio of 0.5
        // gives 600.
        double x = position.x() / dist * (w / 2.0) + (w / 2.0);
        double yDown = positionEyes.y() / dist * (h / 2.0) + (h / 2.0);
        double yUp = position.y() / dist * (h / 2.0) + (h / 2.0);
        // The vertical margin is twice the horizontal one. If BORDER were 0.1 on an 800 by 600
        // screen, the margins would be 80 and 120 pixels.
        double borderX = w * Ghost.BORDER;
        double borderY = h * Ghost.BORDER * 2;

        return x > borderX && x < (w - borderX) && yDown > borderY && yUp < (h - borderY);
    }

    /**
     * Sets the transparency or ghost state of the entity, depending on the effect in the packet.
     * @param packet The packet holding the effect and whether it's active
     * @param entity The entity who needs it's values to be updated
     */
    public static void handleEffectPacket(EffectPacket packet, class_1297 entity) {
        class_1291 effect = class_7923.field_41174.method_10223(packet.getEffectResourceLocation());
        // Non-living entities and effects other than the two below are ignored. The cast assumes
        // every class_1309 implements LivingEntityWithEffects.
        if (entity instanceof class_1309 livingEntity) {
            if (effect.equals(ModRegistries.TRANSPARENCY_EFFECT)) {
                ((LivingEntityWithEffects) livingEntity).ghost$setTransparency(packet.isActive());
            } else if (effect.equals(ModRegistries.GHOST_STATE_EFFECT)) {
                ((LivingEntityWithEffects) livingEntity).ghost$setGhostState(packet.isActive());
            }
        }
    }
}
