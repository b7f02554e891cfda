// 替身：Forge 的注册事件，游戏发出后各 DeferredRegister 填入自己的注册表
package net.minecraftforge.registries;

public class RegisterEvent {
}
