// 替身：Minecraft 的方块音效组，只含放置音效
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

/**
 * Holds only the place sound.
 */
public record SoundType(SoundEvent placeSound) {
    public static final SoundType STONE = new SoundType(new SoundEvent("block.stone.place"));

    public SoundEvent m_56777_() {
        return placeSound;
    }
}
