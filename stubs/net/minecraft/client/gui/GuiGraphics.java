// 替身：Minecraft 的绘制器：把每段文字连同位置打印出来
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Font and color are ignored here; real drawing uses both.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.println("  (" + x + ", " + y + ") 居中: " + text.getString());
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println("  (" + x + ", " + y + ") " + text);
    }
}
