// 替身：Forge 的客户端初始化事件
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
