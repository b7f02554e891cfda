// 替身：Forge 的网络事件上下文：发送者与交给服务端执行的工作
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        // 单人游戏：服务端工作当场执行
        public void enqueueWork(Runnable work) {
            // Forge's version returns a CompletableFuture; here nothing.
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        // 替身没有回执要发
        public void setPacketHandled(boolean handled) {
        }
    }
}
