// Stand-in for Minecraft's Registry.
package net.minecraft;

import com.google.common.collect.*;

public class class_2378<T> {
    private final BiMap<class_2960, T> entries = HashBiMap.create();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 location, T value) {
        // A repeated id replaces the entry here; Minecraft's throws.
        registry.entries.put(location, value);
        return value;
    }

    public class_2960 method_10221(T value) { return entries.inverse().get(value); }
    public T method_10223(class_2960 location) { return entries.get(location); }
}
