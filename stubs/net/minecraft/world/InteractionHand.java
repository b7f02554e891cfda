// 替身：Minecraft 的主手与副手
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
