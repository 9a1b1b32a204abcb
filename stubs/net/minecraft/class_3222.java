// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1309 {
    public final class_310 client;
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public final Map<Object, class_1799> triggers = new HashMap<>();

    public class_3222(class_1937 level, class_310 client) {
        super(null, level);
        this.client = client;
    }

    public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }
}
