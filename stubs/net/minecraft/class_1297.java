// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int lastId;
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 level;
    private int id = ++lastId;
    public class_243 position = new class_243(0, 0, 0);

    public class_1297(class_1299<?> type, class_1937 level) { this.level = level; }

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return level; }
    public MinecraftServer method_5682() { return level.server; }
    public class_243 method_19538() { return position; }
    public float method_5751() { return 1.62F; }

    /**
     * Unlike Minecraft's, this sets no pickup delay and skips the client-side check.
     */
    public class_1542 method_5706(class_1792 item) {
        class_1542 itemEntity = new class_1542(level, new class_1799(item, 1));
        level.method_8649(itemEntity);
        return itemEntity;
    }
}
