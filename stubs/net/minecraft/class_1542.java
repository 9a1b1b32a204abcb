// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    public int pickupDelay;

    public class_1542(class_1937 level, class_1799 stack) {
        super(null, level);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6976() { pickupDelay = 10; }
}
