// 替身：Minecraft 的交互结果
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS }
