// 替身：Minecraft 的方块：id 与它带的属性（默认状态取各属性的默认值）
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public final String id;
    private final BlockState defaultState;

    public Block(String id, Property<?>... properties) {
        this.id = id;
        Map<Property<?>, Object> values = new HashMap<>();
        for (Property<?> property : properties) values.put(property, property.defaultValue);
        this.defaultState = new BlockState(this, Map.copyOf(values));
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        // Gives the bare id, unlike Minecraft's Block{...} form.
        return id;
    }
}
