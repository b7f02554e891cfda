/*
 * Declares the mod's single client–server channel and registers the road-builder packet on it as
 * message id 0, using the packet's encode method, buffer constructor and handle method.
 */
package mc.rsts.fun.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {
    /**
     * Both the client check and the server check compare the peer's version with equals, so the
     * two sides must send the identical string "1" to connect.
     */
    private static final String PROTOCOL_VERSION = "1";

    // 客户端与服务端之间的频道
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("autoroadbuild", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, RoadBuilderPacket.class, RoadBuilderPacket::encode, RoadBuilderPacket::new, RoadBuilderPacket::handle);
    }
}
