/*
 * Client-only listener on the mod event bus for the "autoroadbuild" mod. When client setup runs,
 * it writes a greeting and a value read from the Minecraft instance to the main mod class's
 * logger.
 */
package mc.rsts.fun;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "autoroadbuild", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AutoRoadBuildClient {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event){
        AutoRoadBuild.LOGGER.info("HELLO FROM CLIENT SETUP");
        AutoRoadBuild.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
    }
}
