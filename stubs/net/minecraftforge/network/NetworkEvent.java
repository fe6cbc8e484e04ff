// Stand-in of Forge's networking (see README).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** The player who sent the message to the server; null on the client. */
        public ServerPlayer getSender() { return sender; }

        /** The stand-in has one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) { work.run(); }

        /**
         * Does nothing here; Forge records the flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
