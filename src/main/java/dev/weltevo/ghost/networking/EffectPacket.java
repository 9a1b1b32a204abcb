/*
 * Carries an entity id, an effect's registry identifier and an active flag over the network. The
 * buffer constructor reads these fields back in the same order the write method emits them. The
 * listener hook does nothing, so callers read the values through the getters.
 */
package dev.weltevo.ghost.networking;

import dev.weltevo.ghost.Ghost;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class EffectPacket implements class_2596<class_2602> {
    /**
     * Channel identifier, namespaced by the mod id with the path "effect".
     */
    public static final class_2960 PACKET = new class_2960(Ghost.metadata.id(), "effect");

    private final int entityId;
    private final class_2960 effectResourceLocation;
    private final boolean isActive;

    public EffectPacket(class_1297 entity, class_1291 effect, boolean isActive) {
        entityId = entity.method_5628();
        // Stores the effect's registry key rather than the effect object so it can be written to
        // the buffer.
        effectResourceLocation = class_7923.field_41174.method_10221(effect);
        this.isActive = isActive;
    }

    public EffectPacket(class_2540 buf) {
        // Read order must match the write order below, or the fields decode wrongly.
        entityId = buf.method_10816();
        effectResourceLocation = buf.method_10810();
        isActive = buf.readBoolean();
    }

    @Override
    public void method_11052(class_2540 buf) {
        buf.method_10804(entityId);
        buf.method_10812(effectResourceLocation);
        buf.writeBoolean(isActive);
    }

    @Override
    public void method_11054(class_2602 listener) {

    }

    public class_2960 getEffectResourceLocation() {
        return effectResourceLocation;
    }

    public int getEntityId() {
        return entityId;
    }

    public boolean isActive() {
        return isActive;
    }
}
