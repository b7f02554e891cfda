/*
 * Mod entry point. Its constructor attaches the item register and the creative-tab register to the
 * Forge mod event bus, then registers the road-builder packet on the mod's channel. Game
 * constructs it once, before it posts the registry event, so both registers are on the bus when
 * that event arrives.
 */
package mc.rsts.fun;

import mc.rsts.fun.item.ModCreativeModeTabs;
import mc.rsts.fun.item.ModItems;
import mc.rsts.fun.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("autoroadbuild")
public class AutoRoadBuild {
    public static final Logger LOGGER = LoggerFactory.getLogger(AutoRoadBuild.class);

    public AutoRoadBuild() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册物品与创造模式标签页
        ModItems.ITEMS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        // 注册网络频道
        ModNetwork.register();
    }
}
