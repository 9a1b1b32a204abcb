package dev.weltevo.ghost.utils;

/**
 * Custom methods added to the LivingEntity class, in order to handle the client-side
 * transparency and ghost state.
 */
public interface LivingEntityWithEffects {
    /**
     * Both flags are set from EffectPacket.isActive in Utils.handleEffectPacket.
     */
    void ghost$setGhostState(boolean ghostState);
    void ghost$setTransparency(boolean transparency);
    boolean ghost$getGhostState();
    boolean ghost$getTransparency();
}
