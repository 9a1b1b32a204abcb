/*
 * Extends the death-loot hook of the mixed-in class_1564 so that, after the normal drops, an
 * entity carrying the transparency effect may also drop a ghost totem.
 */
package dev.weltevo.ghost.mixins;

import dev.weltevo.ghost.load.ModRegistries;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1564;
import net.minecraft.class_1617;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1564.class)
public abstract class EvokerMixin extends class_1617 {
    protected EvokerMixin(class_1299<? extends class_1617> entityType, class_1937 level) {
        super(entityType, level);
    }

    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        // Calling super first keeps the ordinary drops, including the ghost essence roll that
        // LivingEntityMixin injects at its head.
        super.method_6099(source, lootingMultiplier, allowDrops);
        // Chance is 0.1 plus 0.05 per looting level, divided by 20.0 to avoid integer truncation;
        // looting 2 gives 0.2, and only looting 18 or more makes the drop certain.
        if (this.method_6112(ModRegistries.TRANSPARENCY_EFFECT) != null && Math.random() < 0.1 + lootingMultiplier / 20.0) {
            class_1542 itemEntity = method_5706(ModRegistries.GHOST_TOTEM);
            if (itemEntity != null) {
                itemEntity.method_6976();
            }
        }
    }
}
