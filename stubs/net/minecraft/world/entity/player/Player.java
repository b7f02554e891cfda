// 替身：Minecraft 的玩家：所在世界、位置、朝向、潜行与两只手上的物品
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Concrete here, while the real Player class is abstract.
 */
public class Player {
    public final Level level;
    public final BlockPos position;
    public final Direction facing;
    public boolean sneaking;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    public Player(Level level, BlockPos position, Direction facing) {
        this.level = level;
        this.position = position;
        this.facing = facing;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    public Direction m_6350_() {
        return facing;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public BlockPos m_20183_() {
        return position;
    }

    // 物品损坏的广播：替身里没有别的玩家要看
    public void m_21190_(InteractionHand hand) {
    }
}
