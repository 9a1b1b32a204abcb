// Stand-in for Minecraft's ServerEntity.
package net.minecraft;

import java.util.function.Consumer;

public class class_3231 {
    private final class_1297 field_14049;

    public class_3231(class_1297 entity) { field_14049 = entity; }

    public void method_18760(class_3222 player) { method_18757(player, packet -> {}); }
    public void method_18757(class_3222 player, Consumer<class_2596<class_2602>> sender) {}
}
