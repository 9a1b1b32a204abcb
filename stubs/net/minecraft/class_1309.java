// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private float health = 20;
    public boolean dead;

    public class_1309(class_1299<? extends class_1309> type, class_1937 level) { super(type, level); }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = health; }
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6092(class_1293 effect) {
        // A second instance of an effect already present is ignored, yet true is returned;
        // Minecraft's may update it or return false.
        if (effects.putIfAbsent(effect.method_5579(), effect) == null) method_6020(effect, null);
        return true;
    }

    public boolean method_6016(class_1291 effect) {
        class_1293 removed = effects.remove(effect);
        if (removed != null) method_6129(removed);
        return removed != null;
    }

    public boolean method_6012() {
        if (method_37908().method_8608() || effects.isEmpty()) return false;
        new ArrayList<>(effects.keySet()).forEach(this::method_6016);
        return true;
    }

    protected void method_6020(class_1293 effect, class_1297 source) {}
    protected void method_6129(class_1293 effect) {}

    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        if (health <= 0 && !method_6095(source)) method_6078(source);
        return true;
    }

    /**
     * Always false here; Minecraft's looks for a Totem of Undying in either hand.
     */
    private boolean method_6095(class_1282 source) { return false; }
    public void method_6078(class_1282 source) {
        dead = true;
        method_6099(source, source.looting(), true);
    }
    protected void method_6099(class_1282 source, int looting, boolean allowDrops) {}
}
