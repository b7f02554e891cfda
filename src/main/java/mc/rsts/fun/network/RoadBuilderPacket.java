/*
 * Carries five road-builder settings from a client to the server and stores them on the sender's
 * held road builder. The sending side builds the packet with the field constructor and `encode`
 * writes it to the buffer. The receiving side rebuilds it with the buffer constructor and then
 * calls `handle`.
 */
package mc.rsts.fun.network;

import java.util.function.Supplier;

import mc.rsts.fun.item.RoadBuilderItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class RoadBuilderPacket {
    private final boolean isDashed;
    private final int roadLength;
    private final int buildMode;
    private final boolean enableLights;
    private final boolean enableBarriers;

    public RoadBuilderPacket(boolean isDashed, int roadLength, int buildMode, boolean enableLights,
            boolean enableBarriers) {
        this.isDashed = isDashed;
        this.roadLength = roadLength;
        this.buildMode = buildMode;
        this.enableLights = enableLights;
        this.enableBarriers = enableBarriers;
    }

    /**
     * Reads the fields in exactly the order `encode` writes them, two booleans around two ints;
     * changing either side alone would shift every later value.
     */
    public RoadBuilderPacket(FriendlyByteBuf buf) {
        this.isDashed = buf.readBoolean();
        this.roadLength = buf.readInt();
        this.buildMode = buf.readInt();
        this.enableLights = buf.readBoolean();
        this.enableBarriers = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(isDashed);
        buf.writeInt(roadLength);
        buf.writeInt(buildMode);
        buf.writeBoolean(enableLights);
        buf.writeBoolean(enableBarriers);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The tag update runs later through `enqueueWork` on the game's work queue rather than on
        // the network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sending player, the queued work ends without changing anything.
            if (player == null) return;

            // Store the settings on the road builder held in the main hand
            ItemStack stack = player.m_21205_();
            // Settings are written only when the stack passes this check and its item is a
            // `RoadBuilderItem`; otherwise the packet has no effect.
            if (!stack.m_41619_() && stack.m_41720_() instanceof RoadBuilderItem) {
                CompoundTag tag = stack.m_41784_();
                tag.m_128379_("isDashed", this.isDashed);
                tag.m_128405_("roadLength", this.roadLength);
                tag.m_128405_("buildMode", this.buildMode);
                tag.m_128379_("enableLights", this.enableLights);
                tag.m_128379_("enableBarriers", this.enableBarriers);
            }
        });
        // The packet is marked handled right after the work is queued, before that work has run.
        context.setPacketHandled(true);
    }
}
