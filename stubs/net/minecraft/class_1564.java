// Stand-in for Minecraft's Evoker.
package net.minecraft;

public class class_1564 extends class_1617 {
    public class_1564(class_1299<? extends class_1564> type, class_1937 level) { super(type, level); }
}
