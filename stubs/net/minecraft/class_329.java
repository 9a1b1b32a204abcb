// Stand-in for Minecraft's Gui.
package net.minecraft;

public class class_329 {
    /**
     * Fixed here; Minecraft's follows the window size.
     */
    public int field_2011 = 854;
    public int field_2029 = 480;
}
