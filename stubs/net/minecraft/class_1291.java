// Stand-in for Minecraft's MobEffect.
package net.minecraft;

public class class_1291 {
    /**
     * Category and color are dropped here; Minecraft's MobEffect keeps both.
     */
    public class_1291(class_4081 category, int color) {}
}
