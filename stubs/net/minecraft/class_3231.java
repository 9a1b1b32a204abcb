// Stand-in for Minecraft's ServerEntity: pairing sends the entity, then the rest, as one bundle.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_3231 {
    private final class_1297 field_14049;

    public class_3231(class_1297 entity) { field_14049 = entity; }

    public void method_18760(class_3222 player) {
        List<class_2596<class_2602>> bundle = new ArrayList<>();
        method_18757(player, bundle::add);
        bundle.forEach(packet -> packet.method_11054(player.client));
    }

    public void method_18757(class_3222 player, Consumer<class_2596<class_2602>> sender) {
        // Sends only the entity; Minecraft's also sends its data, equipment and effects.
        sender.accept(client -> {
            class_1309 copy = new class_1309(null, ((class_310) client).field_1687);
            copy.method_5838(field_14049.method_5628());
            copy.method_37908().method_8649(copy);
        });
    }
}
