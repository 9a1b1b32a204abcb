// Stand-in for QSL's ServerPlayNetworking: the player's client receives a copy of the buffer.
package org.quiltmc.qsl.networking.api;

import net.minecraft.*;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) { createS2CPacket(channel, buf).method_11054(player.client); }

    public static class_2596<class_2602> createS2CPacket(class_2960 channel, class_2540 buf) {
        // Runs the receiver at once; QSL sends the packet over the connection.
        return client -> ClientPlayNetworking.RECEIVERS.get(channel).receive((class_310) client, client, new class_2540(buf.source.copy()), null);
    }
}
