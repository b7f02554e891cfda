// 替身：Minecraft 的方块状态属性表，只含本模组用到的属性
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /**
     * Accepts any Direction, not only the horizontal ones as in Minecraft.
     */
    public static final Property<Direction> f_61374_ = new Property<>("facing", Direction.NORTH);
    public static final Property<Direction> f_61372_ = new Property<>("facing", Direction.NORTH);
    public static final Property<Direction.Axis> f_61365_ = new Property<>("axis", Direction.Axis.Y);
    public static final Property<Boolean> f_61441_ = new Property<>("inverted", false);
}
