// 替身：Minecraft 客户端：用户、连着的服务端玩家与当前打开的界面
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Public and reassignable here; the real client fixes its user at startup.
     */
    public User user;
    // 单人游戏：客户端连着的服务端玩家，没有时为 null
    public ServerPlayer serverPlayer;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public User m_91094_() {
        return user;
    }

    // 打开界面（按 427x240 的窗口初始化），null 关闭界面
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
