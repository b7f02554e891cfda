/*
 * Holds the mod's item deferred register and its one entry, the road builder, a RoadBuilderItem.
 * Each completed build costs one durability point, so a fresh item allows 256 builds.
 */
package mc.rsts.fun.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    // 创建注册表
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "autoroadbuild");

    // 注册物品：筑路器
    public static final RegistryObject<Item> ROAD_BUILDER = ITEMS.register("road_builder",
            // 耐久为 256
            () -> new RoadBuilderItem(new Item.Properties().m_41499_(256)));
}
