// Stand-in for QSL's ServerPlayNetworking: the player's client receives a copy of the buffer.
package org.quiltmc.qsl.networking.api;

import net.minecraft.*;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.RECEIVERS.get(channel).receive(player.client, null, new class_2540(buf.source.copy()), null);
    }
}
