// Stand-in for QSL's ClientPlayNetworking.
package org.quiltmc.qsl.networking.api.client;

import java.util.*;
import net.minecraft.*;
import org.quiltmc.qsl.networking.api.PacketSender;

public class ClientPlayNetworking {
    public static final Map<class_2960, ChannelReceiver> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, ChannelReceiver receiver) { return RECEIVERS.putIfAbsent(channel, receiver) == null; }

    public interface ChannelReceiver {
        void receive(class_310 client, class_2602 handler, class_2540 buf, PacketSender responseSender);
    }
}
