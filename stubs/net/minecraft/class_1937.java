// Stand-in for Minecraft's Level.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server;
    public final Map<Integer, class_1297> entities = new HashMap<>();
    public final List<Byte> entityEvents = new ArrayList<>();
    private final boolean clientSide;

    public class_1937(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
    }

    public boolean method_8608() { return clientSide; }
    public class_1297 method_8469(int id) { return entities.get(id); }
    /**
     * A repeated id replaces the entity here; Minecraft's server refuses repeated UUIDs.
     */
    public boolean method_8649(class_1297 entity) { return entities.put(entity.method_5628(), entity) == null; }
    public void method_8421(class_1297 entity, byte event) { entityEvents.add(event); }
}
