// Stand-in for Minecraft's MobEffectCategory.
package net.minecraft;

public enum class_4081 {
    field_18273
}
