// 替身：Minecraft 的方块状态：方块与它各属性的取值
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {
    private static final Set<String> REPLACEABLE = Set.of("air", "water", "seagrass", "tall_seagrass");

    public boolean m_61138_(Property<?> property) {
        return values.containsKey(property);
    }

    public <T> BlockState m_61124_(Property<T> property, T value) {
        if (!m_61138_(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name + " as it does not exist in " + block);
        }
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        // An absent property gives null here, where Minecraft throws IllegalArgumentException.
        return (T) values.get(property);
    }

    public boolean m_60795_() {
        return block.id.equals("air");
    }

    public boolean m_278721_() {
        return block.id.equals("water");
    }

    public boolean m_247087_() {
        // Replaceability comes from a fixed id list here rather than from each block's own
        // settings.
        return REPLACEABLE.contains(block.id);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    // 替身里所有方块都用石头的音效
    public SoundType getSoundType(Level level, BlockPos pos, Player entity) {
        return SoundType.STONE;
    }
}
