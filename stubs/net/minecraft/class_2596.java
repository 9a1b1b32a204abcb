// Stand-in for Minecraft's Packet; the host's own packets here are never written.
package net.minecraft;

public interface class_2596<T> {
    default void method_11052(class_2540 buf) {}

    void method_11054(T listener);
}
