// 替身：Minecraft 的音效类别
package net.minecraft.sounds;

public enum SoundSource { BLOCKS }
