// Stand-in of Forge's networking (see README): each message is encoded into a FriendlyByteBuf and
// decoded again before its handler runs, between the local client and the integrated server.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final List<Message<?>> messages = new ArrayList<>();
    /** The last message that reached the local client. */
    public Object lastDelivered;

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // An index above the count registered so far throws here; Forge accepts any discriminator.
        messages.add(index, new Message<>(type, encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        Minecraft mc = Minecraft.m_91087_();
        deliver(message, (ServerPlayer) mc.serverLevel.m_46003_(mc.f_91074_.m_20148_()));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft mc = Minecraft.m_91087_();
        // Only the local client receives; Forge also reaches other players.
        if (mc.f_91074_ != null && target.reachesLocal().test(mc.f_91074_)) {
            deliver(message, null);
            lastDelivered = message;
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        int index = 0;
        while (messages.get(index).type() != message.getClass()) index++;
        buf.m_130130_(index);
        ((Message<M>) messages.get(index)).encoder().accept(message, buf);
        Message<Object> received = (Message<Object>) messages.get(buf.m_130242_());
        Object decoded = received.decoder().apply(buf);
        // The handler runs at once on this thread, where Forge runs it later on a network thread.
        received.handler().accept(decoded, () -> new NetworkEvent.Context(sender));
    }
}
