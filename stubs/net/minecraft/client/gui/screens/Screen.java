// 替身：Minecraft 的界面：标题、窗口大小、字体与控件
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    private Minecraft minecraft;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // 客户端打开界面时调用：记下窗口大小，清空后重新加控件
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        // A new empty font on every init; the real screen takes the client's font.
        this.f_96547_ = new Font();
        this.f_96543_ = width;
        this.f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drops the mouse and tick arguments, which the real screen passes to each widget.
        for (AbstractWidget widget : widgets) widget.render(graphics);
    }

    // 替身不画背景
    public void m_280273_(GuiGraphics graphics) {
    }

    public void m_7379_() {
        minecraft.m_91152_(null);
    }
}
