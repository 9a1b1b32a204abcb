// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft;

public class class_174 {
    public static final class_193 field_1204 = new class_193();
}
