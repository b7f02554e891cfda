// 替身：Minecraft 的方块状态属性：名字与默认值
package net.minecraft.world.level.block.state.properties;

/**
 * Lists no allowed values, unlike Minecraft.
 */
public class Property<T> {
    public final String name;
    public final T defaultValue;

    public Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
