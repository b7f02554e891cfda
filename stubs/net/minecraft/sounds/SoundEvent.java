// 替身：Minecraft 的音效，只有名字
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
