// Stand-in for Minecraft's SpellcasterIllager.
package net.minecraft;

public class class_1617 extends class_1309 {
    public class_1617(class_1299<? extends class_1617> type, class_1937 level) { super(type, level); }
}
