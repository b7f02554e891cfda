// 替身：Minecraft 的方块表，只含本模组用到的方块
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Most blocks here carry no properties, though in Minecraft stairs, bars, fences, lamps and kelp
 * have several more.
 */
public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50505_ = new Block("black_concrete");
    public static final Block f_50494_ = new Block("yellow_concrete");
    public static final Block f_50542_ = new Block("white_concrete");
    public static final Block f_50498_ = new Block("light_gray_concrete");
    public static final Block f_50731_ = new Block("blackstone_stairs", BlockStateProperties.f_61374_);
    public static final Block f_50183_ = new Block("iron_bars");
    public static final Block f_50132_ = new Block("oak_fence");
    public static final Block f_50261_ = new Block("redstone_lamp");
    public static final Block f_50329_ = new Block("daylight_detector", BlockStateProperties.f_61441_);
    public static final Block f_50575_ = new Block("kelp");
    public static final Block f_50576_ = new Block("kelp_plant");
    public static final Block f_50037_ = new Block("seagrass");
    public static final Block f_50038_ = new Block("tall_seagrass");
}
