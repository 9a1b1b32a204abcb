/*
 * Registers a client receiver for the EffectPacket channel. Each packet is decoded from the buffer
 * as soon as it arrives. The client's executor then finds the entity with the packet's id in its
 * level and passes the packet and that entity to Utils.handleEffectPacket.
 */
package dev.weltevo.ghost;

import dev.weltevo.ghost.networking.EffectPacket;
import dev.weltevo.ghost.utils.Utils;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer;
import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class GhostClient implements ClientModInitializer {
    @Override
    public void onInitializeClient(ModContainer mod) {
        ClientPlayNetworking.registerGlobalReceiver(EffectPacket.PACKET, (client, handler, buf, responseSender) -> {
            EffectPacket packet = new EffectPacket(buf);
            client.execute(() -> Utils.handleEffectPacket(packet, client.field_1687.method_8469(packet.getEntityId())));
        });
    }
}
