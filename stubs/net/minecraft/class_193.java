// Stand-in for Minecraft's UsedTotemTrigger.
package net.minecraft;

public class class_193 {
    public void method_9165(class_3222 player, class_1799 stack) { player.triggers.put(this, stack); }
}
