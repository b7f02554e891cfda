// 替身：Minecraft 的字体，替身里不量字宽
package net.minecraft.client.gui;

public class Font {
}
