// Stand-in for Minecraft's MobEffects.
package net.minecraft;

/**
 * All five share a null category and colour 0 here, unlike Minecraft's.
 */
public class class_1294 {
    public static final class_1291 field_5924 = new class_1291(null, 0), field_5915 = new class_1291(null, 0),
            field_5907 = new class_1291(null, 0), field_5918 = new class_1291(null, 0), field_5898 = new class_1291(null, 0);
}
