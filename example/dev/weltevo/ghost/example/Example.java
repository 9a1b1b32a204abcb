// The host's part, with the mod started by the agent: a server, two players each on a client, a mob.
package dev.weltevo.ghost.example;

import dev.weltevo.ghost.networking.EffectPacket;
import dev.weltevo.ghost.utils.LivingEntityWithEffects;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import static dev.weltevo.ghost.load.ModRegistries.*;

public class Example {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final class_1937 LEVEL = new class_1937(SERVER, false);
    public static final class_310[] CLIENTS = {new class_310(), new class_310()};
    /**
     * Must stay below LEVEL and CLIENTS: static fields initialize in textual order, and join reads
     * both.
     */
    public static final class_3222[] PLAYERS = {join(CLIENTS[0]), join(CLIENTS[1])};

    private static class_3222 join(class_310 client) {
        class_3222 player = spawn(new class_3222(LEVEL, client));
        SERVER.method_3760().method_14571().add(player);
        return player;
    }

    /** Adds the entity to the server's level, and a copy with its id to each client's. */
    public static <T extends class_1297> T spawn(T entity) {
        LEVEL.method_8649(entity);
        for (class_310 client : CLIENTS) {
            // Each client gets a plain class_1309 in its own level, whatever the server entity's
            // type.
            class_1309 copy = new class_1309(null, client.field_1687);
            // Replaces the id the constructor drew from the shared counter, so one id finds the
            // entity on all three levels.
            copy.method_5838(entity.method_5628());
            client.field_1687.method_8649(copy);
        }
        return entity;
    }

    /** Transparency and Ghost State on the server, then on each client: "TG -- T-". */
    public static String flags(class_1297 entity) {
        String flags = "";
        for (class_1937 level : new class_1937[] {LEVEL, CLIENTS[0].field_1687, CLIENTS[1].field_1687}) {
            // Each of the three levels must hold an entity with this id; a missing one gives null,
            // and the next call throws.
            LivingEntityWithEffects copy = (LivingEntityWithEffects) level.method_8469(entity.method_5628());
            // Appends a space and two letters per level. Transparency and Ghost State on the
            // server, none on client 0 and only Transparency on client 1 build " TG -- T-".
            flags += (copy.ghost$getTransparency() ? " T" : " -") + (copy.ghost$getGhostState() ? "G" : "-");
        }
        // Drops the leading space.
        return flags.substring(1);
    }

    public static String registered() {
        // Four registry ids, the two effects then the two items, followed by the EffectPacket
        // channel, separated by spaces.
        return class_7923.field_41174.method_10221(TRANSPARENCY_EFFECT) + " " + class_7923.field_41174.method_10221(GHOST_STATE_EFFECT) + " "
                + class_7923.field_41178.method_10221(GHOST_TOTEM) + " " + class_7923.field_41178.method_10221(GHOST_ESSENCE) + " " + EffectPacket.PACKET;
    }

    public static void main(String[] args) {
        System.out.println("Registered " + registered());
        class_1309 mob = spawn(new class_1309(null, LEVEL));
        mob.method_6092(new class_1293(TRANSPARENCY_EFFECT, 600, 0));
        System.out.println("Transparency given to a mob, on server and clients: " + flags(mob));
        // Looting 7, and 100 damage against a starting health of 20, so the mob dies.
        mob.method_5643(new class_1282(7), 100);
        // Drops land in the server level beside the players and the mob, hence the filter for item
        // entities.
        for (class_1297 entity : LEVEL.entities.values()) {
            if (entity instanceof class_1542 drop) System.out.println("Killed with looting 7, dropped " + class_7923.field_41178.method_10221(drop.method_6983().method_7909()));
        }
        class_3222 player = PLAYERS[0];
        player.method_6122(class_1268.field_5808, new class_1799(GHOST_TOTEM, 1));
        player.method_5643(new class_1282(0), 100);
        System.out.println("Player with a Ghost Totem hit for 100: health " + player.method_6032() + ", " + player.method_6026().size() + " effects, Ghost State for " + player.method_6112(GHOST_STATE_EFFECT).method_5584());
    }
}
