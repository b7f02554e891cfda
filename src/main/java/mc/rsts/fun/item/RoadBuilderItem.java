/*
 * Turns a use on a block into a road build, or opens the settings screen when the player sneaks.
 * Settings come from the stack's tag, which RoadConfigScreen writes, with the same defaults. On
 * the server, each step of the length lays a 19-wide cross-section, flat or as a
 * one-block-per-step ramp, and clears eight blocks above it. A seed taken from the step's x+z then
 * picks barriers or lamps at the edges. Where the seed is a multiple of 32 and the ground below is
 * more than six blocks down, or absent, a bridge pier is added. After the loop, one sound plays
 * and one durability point is spent.
 */
package mc.rsts.fun.item;

import mc.rsts.fun.client.ClientHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class RoadBuilderItem extends Item {

    public RoadBuilderItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        // Without a player there is no sneak state or facing to read, so the use is passed on.
        if (player == null) return InteractionResult.PASS;

        // 如果玩家按住 Shift，说明他想改参数，打开设置界面
        if (player.m_6144_()) {
            // The screen opens only on the client side. Both sides still return SUCCESS, so a
            // sneak-use never builds.
            if (level.f_46443_) {
                // 只在客户端执行：通过 ClientHooks 调用，避免服务端加载 GUI 类
                ClientHooks.openRoadConfigScreen(context.m_43722_());
            }
            return InteractionResult.SUCCESS;
        }

        // 如果玩家没有按住 Shift（点击方块），在服务端修路
        if (!level.f_46443_) {

            // 默认配置
            boolean isDashed = false;
            // These defaults match RoadConfigScreen's, so an unconfigured stack builds a flat,
            // 20-long, solid-lined road with lights and barriers.
            int roadLength = 20; 
            int buildMode = 0; // 建造模式：0=平坦, 1=向上阶梯, 2=向下阶梯
            boolean enableLights = true;
            boolean enableBarriers = true; // 护栏开关，默认开启

            // Each key is read only when present, so a tag missing one key keeps that key's
            // default.
            CompoundTag tag = context.m_43722_().m_41783_();
            if (tag != null) {
                if (tag.m_128441_("isDashed")) isDashed = tag.m_128471_("isDashed");
                if (tag.m_128441_("roadLength")) roadLength = tag.m_128451_("roadLength");
                if (tag.m_128441_("buildMode")) buildMode = tag.m_128451_("buildMode"); // 读取模式
                if (tag.m_128441_("enableLights")) enableLights = tag.m_128471_("enableLights");
                if (tag.m_128441_("enableBarriers")) enableBarriers = tag.m_128471_("enableBarriers"); 
            }

            // The road starts one block out from the clicked face, not at the clicked block
            // itself.
            BlockPos startPos = context.m_8083_().m_121945_(context.m_43719_());
            Direction playerFacing = player.m_6350_();
            // All lateral offsets below (j, side, q, p columns) run along rightDir, so negative
            // values lie on the other side of the centre line.
            Direction rightDir = playerFacing.m_122427_();

            // 判断当前是平路还是阶梯，以及方向是上还是下
            boolean isStairs = (buildMode != 0);
            // Any nonzero mode builds stairs, and only mode 1 climbs, so mode 2 or any other value
            // descends.
            boolean isUp = (buildMode == 1);

            // 获取阶梯材质：阶梯模式下副手持方块时使用该方块
            BlockState stairState = Blocks.f_50731_.m_49966_();
            ItemStack offhandStack = player.m_21206_();
            if (isStairs && !offhandStack.m_41619_() && offhandStack.m_41720_() instanceof BlockItem blockItem) {
                stairState = blockItem.m_40614_().m_49966_();
            }
            
            // 按建造方向校准阶梯朝向
            if (stairState.m_61138_(BlockStateProperties.f_61374_)) {
                // Ascending steps face the walking direction and descending steps face the
                // opposite way. This is applied only when the chosen block has that property.
                Direction correctFacing = isUp ? playerFacing : playerFacing.m_122424_();
                stairState = stairState.m_61124_(BlockStateProperties.f_61374_, correctFacing);
            }

            // A length of zero or less skips this loop, but the sound and the durability cost
            // after it still apply.
            for (int i = 0; i < roadLength; i++) {
                
                // 每走一步，y轴是否需要增减
                int yOffset = isStairs ? (isUp ? i : -i) : 0;
                BlockPos centerPos = startPos.m_5484_(playerFacing, i).m_6630_(yOffset);
                // The seed depends only on the centre's world x+z, not on the step index, so
                // lamps, barriers and piers stay aligned to world coordinates across builds. For
                // example, x=10, z=6 gives 16, which is a lamp step.
                int globalSeed = Math.abs(centerPos.m_123341_() + centerPos.m_123343_());

                // The cross-section spans j=-9..9, 19 blocks. In flat mode, j=0 is the centre
                // line, j=±8 are edge lines and the rest is paving.
                for (int j = -9; j <= 9; j++) {
                    BlockPos currentPos = centerPos.m_5484_(rightDir, j);

                    BlockState roadBlock;
                    if (isStairs) {
                        roadBlock = stairState;
                    } else {
                        if (j == 0) {
                            if (isDashed) {
                                // Dashes follow |x+z| mod 8: phases 0–3 get the marking block and
                                // 4–7 get paving. On an axis-aligned road x+z changes by 1 per
                                // step, giving 4 blocks on and 4 off.
                                int phase = Math.abs(currentPos.m_123341_() + currentPos.m_123343_()) % 8;
                                roadBlock = (phase < 4) ? Blocks.f_50494_.m_49966_() : Blocks.f_50505_.m_49966_();
                            } else {
                                roadBlock = Blocks.f_50494_.m_49966_();
                            }
                        } else if (j == -8 || j == 8) {
                            roadBlock = Blocks.f_50542_.m_49966_();
                        } else {
                            roadBlock = Blocks.f_50505_.m_49966_();
                        }
                    }
                    // In stairs mode every position, including the centre line, gets the step
                    // block.
                    level.m_46597_(currentPos, roadBlock);

                    // Headroom of 8 is cleared above each road block, and positions that are
                    // already air are skipped.
                    for (int clearHeight = 1; clearHeight <= 8; clearHeight++) {
                        BlockPos pos = currentPos.m_6630_(clearHeight);
                        if (!level.m_8055_(pos).m_60795_()) {
                            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                        }
                    }
                }

                // ---------------- 护栏生成逻辑 ----------------
                if (enableBarriers && globalSeed % 16 != 0) {
                    
                    // Barriers go on steps whose seed is not a multiple of 16 and lamps go on the
                    // rest, so the two never share a step. With barriers disabled, those steps get
                    // neither.
                    BlockState barrierBlock = Blocks.f_50183_.m_49966_(); // 兜底的默认护栏方块
                    
                    // The offhand block is turned to face rightDir through the first property it
                    // has, checked in this order: horizontal facing, then facing, then axis. A
                    // block with none of these is placed unrotated.
                    if (!isStairs && !offhandStack.m_41619_() && offhandStack.m_41720_() instanceof BlockItem blockItem) {
                        // 1. 使用副手物品对应的方块
                        barrierBlock = blockItem.m_40614_().m_49966_();
                        
                        // 2. 根据方块的属性旋转它的朝向
                        if (barrierBlock.m_61138_(BlockStateProperties.f_61374_)) {
                            // 水平朝向的方块
                            barrierBlock = barrierBlock.m_61124_(BlockStateProperties.f_61374_, rightDir);
                        } else if (barrierBlock.m_61138_(BlockStateProperties.f_61372_)) {
                            // 六向方块
                            barrierBlock = barrierBlock.m_61124_(BlockStateProperties.f_61372_, rightDir);
                        } else if (barrierBlock.m_61138_(BlockStateProperties.f_61365_)) {
                            // 轴向方块
                            barrierBlock = barrierBlock.m_61124_(BlockStateProperties.f_61365_, rightDir.m_122434_());
                        }
                    }

                    // Barriers sit at side ±10, one block outside the 19-wide road at ±9.
                    for (int side : new int[]{-10, 10}) {
                        BlockPos barrierBase = centerPos.m_5484_(rightDir, side);
                        
                        // 1. 地基：脚下垫 1 格方块
                        level.m_46597_(barrierBase, Blocks.f_50505_.m_49966_());

                        // 2. 护栏放在 Y+1
                        level.m_46597_(barrierBase.m_6630_(1), barrierBlock);

                        // 3. 清理 Y+2 到 Y+8，不会挖掉护栏本身
                        for (int clearHeight = 2; clearHeight <= 8; clearHeight++) {
                            // Clearing starts at 2 so the barrier just placed at +1 survives.
                            BlockPos pos = barrierBase.m_6630_(clearHeight);
                            if (!level.m_8055_(pos).m_60795_()) {
                                level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                            }
                        }
                    }
                }

                // ---------------- 路灯生成逻辑 ----------------
                if (enableLights && globalSeed % 16 == 0) {
                    // Lamp posts share the ±10 edge positions used by barriers.
                    for (int side : new int[]{-10, 10}) {
                        BlockPos lightBase = centerPos.m_5484_(rightDir, side);

                        level.m_46597_(lightBase, Blocks.f_50542_.m_49966_());
                        // Clearing reaches 9, but heights 1–8 are refilled as the post just below,
                        // so only height 9 is left cleared.
                        for (int clearHeight = 1; clearHeight <= 9; clearHeight++) {
                            BlockPos pos = lightBase.m_6630_(clearHeight);
                            if (!level.m_8055_(pos).m_60795_()) level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                        }

                        for (int h = 1; h <= 8; h++) {
                            level.m_46597_(lightBase.m_6630_(h), Blocks.f_50132_.m_49966_());
                        }

                        // dir points inward: the -10 post steps +1 and the 10 post steps -1.
                        // Overhang 1..3 gives pillarJ -9, -8, -7 or 9, 8, 7, an arm three blocks
                        // long over the road at height 8.
                        int dir = (side == -10) ? 1 : -1;
                        for (int overhang = 1; overhang <= 3; overhang++) {
                            int pillarJ = side + (dir * overhang);
                            BlockPos topLampPos = centerPos.m_5484_(rightDir, pillarJ).m_6630_(8);

                            level.m_46597_(topLampPos, Blocks.f_50261_.m_49966_());
                            BlockPos detectorPos = topLampPos.m_6630_(1);
                            if (!level.m_8055_(detectorPos).m_60795_()) level.m_46597_(detectorPos, Blocks.f_50016_.m_49966_());

                            // Above each arm block, at height 9, a block is placed with that
                            // property set true.
                            BlockState detectorState = Blocks.f_50329_.m_49966_().m_61124_(BlockStateProperties.f_61441_, true);
                            level.m_46597_(detectorPos, detectorState);
                        }
                    }
                }

                // ---------------- 桥墩生成逻辑 (多重支撑 + 水平横梁) ----------------
                // 每隔 32 格检查一次
                if (globalSeed % 32 == 0) {
                    // Every multiple of 32 is also a multiple of 16, so pier steps are always lamp
                    // steps, never barrier steps.
                    boolean needSupport = false;
                    BlockState pillarState = Blocks.f_50498_.m_49966_();
                    int downSteps = 0;

                    // 1. 探测悬空情况：空气、液体、可替换方块及指定方块都继续往下查
                    for (int d = 1; d <= 25; d++) {
                        // The probe runs from 1 to 25 below the centre and skips air, liquids,
                        // replaceable blocks and the four listed blocks.
                        BlockPos checkPos = centerPos.m_6625_(d);
                        BlockState checkState = level.m_8055_(checkPos);

                        if (checkState.m_60795_() || checkState.m_278721_() || checkState.m_247087_() ||
                            checkState.m_60713_(Blocks.f_50575_) || checkState.m_60713_(Blocks.f_50576_) ||
                            checkState.m_60713_(Blocks.f_50037_) || checkState.m_60713_(Blocks.f_50038_)) {
                            continue;
                        }

                        // Ground first found at d=4 gives 4 and no pier, and at d=10 gives a pier.
                        // If nothing is found within 25, downSteps stays 0, which also builds a
                        // pier.
                        downSteps = d;
                        break;
                    }

                    // 悬空超过 6 格，或 25 格内找不到实心方块时，建造桥墩
                    if (downSteps > 6 || downSteps == 0) {
                        
                        // ==============================================
                        // 第一波：向下填充两侧立柱，并记录最大深度
                        // ==============================================
                        int maxLeftDepth = 0;
                        int maxRightDepth = 0;

                        // The first wave fills the left columns. Rows r=-2..2 run forward and
                        // follow the ramp slope through localY, and sides -7..-3 run across.
                        for (int r = -2; r <= 2; r++) {
                            int localY = isStairs ? (isUp ? r : -r) : 0;
                            for (int side = -7; side <= -3; side++) {
                                int depth = 1;
                                BlockPos pos = centerPos.m_5484_(playerFacing, r).m_6630_(localY).m_5484_(rightDir, side).m_6625_(depth);
                                // Each column is filled downward from one below the deck until a
                                // block outside the passable list is found, or pos.y stops being
                                // above level.m_141937_(). Pier blocks count as passable, so an
                                // existing pier is refilled through.
                                while (pos.m_123342_() > level.m_141937_()) {
                                    BlockState state = level.m_8055_(pos);
                                    if (state.m_60795_() || state.m_278721_() || state.m_247087_() || state.m_60713_(Blocks.f_50498_) || state.m_60713_(Blocks.f_50575_) || state.m_60713_(Blocks.f_50576_) || state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_)) {
                                        // 向下直到碰到实心方块，全部填成 pillarState
                                        level.m_46597_(pos, pillarState);
                                        // maxLeftDepth keeps the deepest fill of any left column;
                                        // it later limits how far down beams may go.
                                        if (depth > maxLeftDepth) maxLeftDepth = depth;
                                        pos = pos.m_7495_();
                                        depth++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }

                        // This mirrors the left wave on sides 3..7 and records maxRightDepth.
                        for (int r = -2; r <= 2; r++) {
                            int localY = isStairs ? (isUp ? r : -r) : 0;
                            for (int side = 3; side <= 7; side++) {
                                int depth = 1;
                                BlockPos pos = centerPos.m_5484_(playerFacing, r).m_6630_(localY).m_5484_(rightDir, side).m_6625_(depth);
                                while (pos.m_123342_() > level.m_141937_()) {
                                    BlockState state = level.m_8055_(pos);
                                    if (state.m_60795_() || state.m_278721_() || state.m_247087_() || state.m_60713_(Blocks.f_50498_) || state.m_60713_(Blocks.f_50575_) || state.m_60713_(Blocks.f_50576_) || state.m_60713_(Blocks.f_50037_) || state.m_60713_(Blocks.f_50038_)) {
                                        // 向下直到碰到实心方块，全部填成 pillarState
                                        level.m_46597_(pos, pillarState);
                                        if (depth > maxRightDepth) maxRightDepth = depth;
                                        pos = pos.m_7495_();
                                        depth++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        }

                        // ==============================================
                        // 第二波：中间的横向支撑块
                        // ==============================================
                        for (int r = -2; r <= 2; r++) {
                            // The second wave forms a core 5 wide and 5 deep under the centre,
                            // sides -2..2. It overwrites whatever is there without checking.
                            int localY = isStairs ? (isUp ? r : -r) : 0;
                            BlockPos slicePos = centerPos.m_5484_(playerFacing, r).m_6630_(localY);
                            for (int q = -2; q <= 2; q++) {
                                for (int p = 1; p <= 5; p++) {
                                    // 粗壮的底层地基
                                    level.m_46597_(slicePos.m_5484_(rightDir, q).m_6625_(p), pillarState);
                                }
                            }
                        }

                        // ==============================================
                        // 第三波：侧柱 & 横梁矩阵
                        // ==============================================
                        
                        // --- A. 立柱矩阵 ---
                        for (int r = -2; r <= 2; r++) {
                            int localY = isStairs ? (isUp ? r : -r) : 0;
                            BlockPos slicePos = centerPos.m_5484_(playerFacing, r).m_6630_(localY);

                            // Side supports reach 4 deep at ±8 and ±9 and 2 deep at ±10 and ±11,
                            // beneath the edge lines, barriers and lamp posts.
                            for (int p = 1; p <= 4; p++) { level.m_46597_(slicePos.m_5484_(rightDir, -8).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 4; p++) { level.m_46597_(slicePos.m_5484_(rightDir, -9).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 2; p++) { level.m_46597_(slicePos.m_5484_(rightDir, -10).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 2; p++) { level.m_46597_(slicePos.m_5484_(rightDir, -11).m_6625_(p), pillarState); }

                            for (int p = 1; p <= 4; p++) { level.m_46597_(slicePos.m_5484_(rightDir, 8).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 4; p++) { level.m_46597_(slicePos.m_5484_(rightDir, 9).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 2; p++) { level.m_46597_(slicePos.m_5484_(rightDir, 10).m_6625_(p), pillarState); }
                            for (int p = 1; p <= 2; p++) { level.m_46597_(slicePos.m_5484_(rightDir, 11).m_6625_(p), pillarState); }
                        }
                        
                        // --- B. 横梁 ---
                        // ==============================================
                        int horizontalStep = 20; // 每隔 20 格一道加强梁
                        
                        // A 5-thick beam is placed every 20 down while its bottom (y+4) fits
                        // within the shallower side's depth. For example, a minimum depth of 45
                        // gives beams at 20–24 and 40–44, and any depth below 24 gives none. Beams
                        // are offset from centerPos without the slope's localY.
                        for (int y = horizontalStep; y + 4 <= Math.min(maxLeftDepth, maxRightDepth); y += horizontalStep) {
                            // 横向：接通两侧的柱子
                            for (int r = -2; r <= 2; r++) {
                                for (int q = -2; q <= 2; q++) {
                                    for (int p = y; p <= y + 4; p++) { 
                                        level.m_46597_(centerPos.m_5484_(playerFacing, r).m_5484_(rightDir, q).m_6625_(p), pillarState); 
                                    }
                                }
                            }
                        }
                        // ==============================================

                    }
                }
                // -----------------------------------------------------------------------
            }

            // 播放放置音效
            level.m_5594_(null, player.m_20183_(), Blocks.f_50505_.m_49966_().getSoundType(level, player.m_20183_(), player).m_56777_(), SoundSource.BLOCKS, 1.0F, 1.0F);

            // 消耗耐久
            context.m_43722_().m_41622_(1, player, (p) -> p.m_21190_(context.m_43724_()));
            
            // The server returns CONSUME, while the client reaches the SUCCESS below.
            return InteractionResult.CONSUME;
        }

        // 客户端直接返回
        return InteractionResult.SUCCESS;
    }
}
