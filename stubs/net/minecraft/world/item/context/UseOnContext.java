// 替身：Minecraft 的“对方块使用物品”上下文；世界与物品取自玩家
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Holds no hit location, and takes the world from the player instead of storing its own.
 */
public record UseOnContext(Player player, InteractionHand hand, BlockPos clickedPos, Direction clickedFace) {
    public Level m_43725_() {
        return player.level;
    }

    public Player m_43723_() {
        return player;
    }

    /**
     * Reads the hand anew on each call, whereas Minecraft's context keeps the stack it was built
     * with.
     */
    public ItemStack m_43722_() {
        return hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_();
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }

    public Direction m_43719_() {
        return clickedFace;
    }

    public InteractionHand m_43724_() {
        return hand;
    }
}
