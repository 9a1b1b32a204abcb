/*
 * Runs when the server sends its initial pairing data for an entity to one player and replays any
 * transparency or ghost-state effects the entity already has. This gives players who begin
 * tracking the entity later the same state as those who saw the effect added live. It also re-sets
 * the server-side flags from the entity's actual effect list.
 */
package dev.weltevo.ghost.mixins;

import dev.weltevo.ghost.load.ModRegistries;
import dev.weltevo.ghost.networking.EffectPacket;
import dev.weltevo.ghost.utils.LivingEntityWithEffects;

import java.util.function.Consumer;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_3222;
import net.minecraft.class_3231;

import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3231.class)
public class ServerEntityMixin {
    /**
     * The entity this class_3231 instance is pairing; shadowed so the injection can read it.
     */
    @Shadow @Final private class_1297 field_14049;

    /**
     * At TAIL, through the sender after vanilla pairing data, so the client already knows the entity
     * when the effect packet arrives.
     */
    @Inject(method = "sendPairingData(Lnet/minecraft/server/level/ServerPlayer;Ljava/util/function/Consumer;)V", at = @At("TAIL"))
    private void pairEffects(class_3222 player, Consumer<class_2596<class_2602>> sender, CallbackInfo ci) {
        // Entities that are not class_1309 have no effect list, so nothing is sent for them.
        if (this.field_14049 instanceof class_1309 livingEntity) {
            // One packet is sent per matching effect, so an entity with both effects produces two
            // packets.
            for (class_1293 effect : livingEntity.method_6026()) {

                if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT) || effect.method_5579().equals(ModRegistries.GHOST_STATE_EFFECT)) {
                    // The cast holds because LivingEntityMixin makes every class_1309 implement
                    // LivingEntityWithEffects.
                    LivingEntityWithEffects entityWithEffects = (LivingEntityWithEffects) livingEntity;
                    // The flag is set from the effect actually present, so it is true even if the
                    // add hook never set it on this side.
                    if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT)) {
                        entityWithEffects.ghost$setTransparency(true);
                    } else {
                        entityWithEffects.ghost$setGhostState(true);
                    }

                    EffectPacket packet = new EffectPacket(livingEntity, effect.method_5579(), true);

                    // Each packet gets its own fresh buffer.
                    class_2540 buf = PacketByteBufs.create();
                    packet.method_11052(buf);

                    // Sending through the supplied sender keeps the packet in this player's
                    // pairing batch, after the vanilla entity data.
                    sender.accept(ServerPlayNetworking.createS2CPacket(EffectPacket.PACKET, buf));
                }
            }
        }
    }
}
