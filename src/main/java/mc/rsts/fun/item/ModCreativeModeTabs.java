/*
 * Registers a single creative tab for the "autoroadbuild" mod through a deferred register. The
 * tab's icon and its only entry are both the road builder item. That item is looked up from
 * ModItems inside suppliers, so it need not exist yet when this class loads. A DeferredRegister
 * takes effect only once it is registered on the mod event bus.
 */
package mc.rsts.fun.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    // 1. 创建标签页的注册表
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "autoroadbuild");

    // 2. 注册 AUTO_ROAD_BUILD_TAB 标签
    public static final RegistryObject<CreativeModeTab> AUTO_ROAD_BUILD_TAB =
            CREATIVE_MODE_TABS.register("auto_road_build_tab", () -> CreativeModeTab.builder()
                    // 标签页显示的名字
                    .m_257941_(Component.m_237115_("creativetab.autoroadbuild"))
                    
                    // 标签页的图标 (Icon)：直接把 ROAD_BUILDER 设为 GUI 里标签页的图标
                    .m_257737_(() -> new ItemStack(ModItems.ROAD_BUILDER.get()))
                    
                    // 3. 在标签页内部放入物品
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.ROAD_BUILDER.get());
                    })
                    .m_257652_());
}
