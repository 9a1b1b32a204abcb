/*
 * Mixes into class_1309 to keep two boolean flags in step with the transparency and ghost-state
 * effects, and to broadcast an EffectPacket whenever either effect is added or removed on the
 * server. It also gives transparent entities a ghost essence death drop. It also lets a held ghost
 * totem cancel death the way a vanilla totem would, ending by applying the ghost-state effect,
 * which in turn fires the add hook. Other code reads and writes the flags through
 * LivingEntityWithEffects.
 */
package dev.weltevo.ghost.mixins;

import dev.weltevo.ghost.load.ModRegistries;
import dev.weltevo.ghost.networking.EffectPacket;
import dev.weltevo.ghost.utils.LivingEntityWithEffects;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;
import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements LivingEntityWithEffects {
    /**
     * Mirrors whether the ghost-state effect is present; set by the add and remove hooks below and
     * by ServerEntityMixin when an entity is paired.
     */
    @Unique
    private boolean ghostState = false;
    @Unique
    private boolean transparency = false;

    /**
     * Shadow declarations bind to the target class's own methods, so the injected code can call
     * them directly.
     */
    @Shadow
    public abstract @Nullable class_1293 method_6112(class_1291 effect);

    @Shadow
    public abstract class_1799 method_5998(class_1268 hand);

    @Shadow
    public abstract void method_6033(float health);

    @Shadow
    public abstract boolean method_6012();

    @Shadow
    public abstract boolean method_6092(class_1293 effect);

    public LivingEntityMixin(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Injected at HEAD, so the flag changes before vanilla handles the new effect; nothing is
     * cancelled.
     */
    @Inject(method = "onEffectAdded(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)V", at = @At("HEAD"))
    private void ghost$captureAddEffects(class_1293 effect, class_1297 source, CallbackInfo ci) {

        // Any other effect type is ignored. Because the flags are set before the side check, they
        // also change on the side where no packet is sent.
        if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT) || effect.method_5579().equals(ModRegistries.GHOST_STATE_EFFECT)) {
            if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT)) {
                ghost$setTransparency(true);
            } else {
                ghost$setGhostState(true);
            }

            // The network send is limited to the side that can use ServerPlayNetworking. A new
            // packet carrying true is written into one buffer, which is sent to each class_3222 in
            // the server's player list.
            if (!method_37908().method_8608()) {
                EffectPacket packet = new EffectPacket(this, effect.method_5579(), true);

                class_2540 buf = PacketByteBufs.create();
                packet.method_11052(buf);

                for (class_3222 player : method_5682().method_3760().method_14571()) {
                    ServerPlayNetworking.send(player, EffectPacket.PACKET, buf);
                }
            }
        }
    }

    /**
     * Mirror of the add hook: it clears the matching flag and broadcasts the same packet with
     * false.
     */
    @Inject(method = "onEffectRemoved(Lnet/minecraft/world/effect/MobEffectInstance;)V", at = @At("HEAD"))
    private void ghost$captureRemoveEffects(class_1293 effect, CallbackInfo ci) {

        if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT) || effect.method_5579().equals(ModRegistries.GHOST_STATE_EFFECT)) {
            if (effect.method_5579().equals(ModRegistries.TRANSPARENCY_EFFECT)) {
                ghost$setTransparency(false);
            } else {
                ghost$setGhostState(false);
            }

            if (!method_37908().method_8608()) {
                EffectPacket packet = new EffectPacket(this, effect.method_5579(), false);

                class_2540 buf = PacketByteBufs.create();
                packet.method_11052(buf);

                for (class_3222 player : method_5682().method_3760().method_14571()) {
                    ServerPlayNetworking.send(player, EffectPacket.PACKET, buf);
                }
            }
        }
    }

    /**
     * Runs at HEAD for every living entity, so a transparent class_1564 rolls for essence here and
     * then for a totem in EvokerMixin.
     */
    @Inject(method = "dropCustomDeathLoot(Lnet/minecraft/world/damagesource/DamageSource;IZ)V", at = @At("HEAD"))
    private void ghost$dropCustomDeathLoot(class_1282 source, int lootingMultiplier, boolean allowDrops, CallbackInfo ci) {
        // method_6112 yields null when the effect is absent. The chance is 0.3 plus 0.1 per
        // looting level: looting 0 gives 30%, looting 3 gives 60%, and at looting 7 the value
        // reaches 1.0, so Math.random() is always below it and the drop is certain.
        if (this.method_6112(ModRegistries.TRANSPARENCY_EFFECT) != null && Math.random() < 0.3 + lootingMultiplier / 10.0) {
            class_1542 itemEntity = method_5706(ModRegistries.GHOST_ESSENCE);
            if (itemEntity != null) {
                itemEntity.method_6976();
            }
        }
    }

    /**
     * Cancellable HEAD injection that runs before the vanilla totem check, so a held ghost totem
     * is used in preference to the vanilla one.
     */
    @Inject(method = "checkTotemDeathProtection(Lnet/minecraft/world/damagesource/DamageSource;)Z", at = @At("HEAD"), cancellable = true)
    private void ghost$checkTotemDeathProtection(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // Damage sources in the field_42242 tag fall through to vanilla handling untouched.
        if (source.method_48789(class_8103.field_42242)) {
            return;
        }
        class_1799 itemStack = null;
        // Hands are tried in class_1268 enum order; the first one holding a ghost totem is used,
        // and only one item is consumed.
        for (class_1268 interactionHand : class_1268.values()) {
            class_1799 heldStack = this.method_5998(interactionHand);
            if (!heldStack.method_31574(ModRegistries.GHOST_TOTEM)) continue;
            // The copy is taken before the held stack is reduced by one, so itemStack still
            // describes the used totem even when the hand becomes empty.
            itemStack = heldStack.method_7972();
            heldStack.method_7934(1);
            break;
        }
        if (itemStack != null) {
            // The lookup is by this entity's method_5667 value. When no class_3222 matches, the
            // stat and criterion are skipped, but the entity is still saved.
            class_3222 serverPlayer = method_5682().method_3760().method_14602(this.method_5667());
            if (serverPlayer != null) {
                serverPlayer.method_7259(class_3468.field_15372.method_14956(ModRegistries.GHOST_TOTEM));
                class_174.field_1204.method_9165(serverPlayer, itemStack);
            }
            // Health is set to 1.0 so the entity survives the hit that triggered this check.
            this.method_6033(1.0f);
            this.method_6012();
            // Durations are in ticks at 20 per second: 400 is 20 s and 6000 is 5 min. The
            // amplifier is one less than the level shown, so 1 is level II.
            method_6092(new class_1293(class_1294.field_5924, 400, 1));
            method_6092(new class_1293(class_1294.field_5915, 1, 1));
            method_6092(new class_1293(class_1294.field_5907, 6000, 0));
            method_6092(new class_1293(class_1294.field_5918, 6000, 0));
            // 2400 ticks is 2 min at amplifier 3. The ghost-state effect that follows uses
            // duration -1, the game's infinite-duration value, and adding it fires the add hook,
            // which sets the flag and broadcasts.
            method_6092(new class_1293(class_1294.field_5898, 2400, 3));
            // Apply ghost state
            method_6092(new class_1293(ModRegistries.GHOST_STATE_EFFECT, -1, 0));

            // Entity event 35 plays the totem animation on clients.
            method_37908().method_8421(this, (byte) 35);
            // Returning true reports that death was prevented, and cancelling keeps the vanilla
            // totem logic from running.
            cir.setReturnValue(true);
            cir.cancel();
        }
    }

    /**
     * The setters only store the flag and send nothing; broadcasting happens solely in the effect
     * hooks and during pairing.
     */
    @Override
    public void ghost$setGhostState(boolean ghostState) {
        this.ghostState = ghostState;
    }

    @Override
    public void ghost$setTransparency(boolean transparency) {
        this.transparency = transparency;
    }

    @Override
    public boolean ghost$getGhostState() {
        return this.ghostState;
    }

    @Override
    public boolean ghost$getTransparency() {
        return this.transparency;
    }
}
