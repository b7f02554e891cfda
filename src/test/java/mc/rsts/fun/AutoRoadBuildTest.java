/*
 * JUnit tests for the road builder. Before each test the world is rebuilt: a fresh server level
 * with a stone floor and a south-facing server player holding the item. Each test writes tag
 * values onto the stack, uses the item on FLOOR and checks the blocks at chosen coordinates.
 * Game.load runs the mod startup only once per run, so the registries, tab and channel are shared
 * across tests, while the world, the player and Minecraft's server player are replaced for each
 * test. The screen tests add a client player whose saved settings must reach the server player's
 * stack through the channel.
 */
package mc.rsts.fun;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Consumer;

import game.Game;
import mc.rsts.fun.client.RoadConfigScreen;
import mc.rsts.fun.item.ModCreativeModeTabs;
import mc.rsts.fun.item.RoadBuilderItem;
import mc.rsts.fun.network.ModNetwork;
import mc.rsts.fun.network.RoadBuilderPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// 服务端的玩家朝南，右键 y=0 石头地面上 (0,0,0) 的顶面，路面在 y=1；右手方向是西 (-x)
class AutoRoadBuildTest {
    private static final Block STONE = new Block("stone");
    private static final BlockPos FLOOR = new BlockPos(0, 0, 0);
    private Level level;
    private ServerPlayer player;

    @BeforeEach
    void newWorld() {
        // The mod loads only on the first call; later calls just set the user, so all tests share
        // one registry and one channel.
        Game.load("Tester");
        level = new Level(false);
        player = new ServerPlayer(level, FLOOR.m_6630_(1), Direction.SOUTH);
        player.mainHand = new ItemStack(Game.roadBuilder());
        // Makes this player the one that client packets reach; the packet test sets it back to
        // null.
        Minecraft.m_91087_().serverPlayer = player;
        // Stone at y=0 for x -12..12 and z -3..36. This covers the default road, the columns at
        // x=±10 and the length-33 road in the pier test.
        for (int x = -12; x <= 12; x++) {
            for (int z = -3; z <= 36; z++) level.m_46597_(new BlockPos(x, 0, z), STONE.m_49966_());
        }
    }

    private InteractionResult build(Consumer<CompoundTag> settings) {
        // m_41784_ creates the tag when it is missing, so the lambda always gets one. Values stay
        // on the stack, so a later build in the same test keeps them; e.g. the descending build in
        // stairsUpAndDown still has roadLength 5.
        settings.accept(player.mainHand.m_41784_());
        return Game.roadBuilder().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, FLOOR, Direction.UP));
    }

    private BlockState at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    private void holdOffHand(Block block) {
        // Item.Properties with no damage set, so the off-hand item's max damage is 0.
        player.offHand = new ItemStack(new BlockItem(block, new Item.Properties()));
    }

    // 客户端玩家潜行右键，返回打开的配置界面的控件
    private static List<AbstractWidget> openScreen(Player client) {
        // Sneaking on the client side opens the screen. assertInstanceOf fails the test if no
        // screen or a screen of another type is open.
        client.sneaking = true;
        Game.roadBuilder().m_6225_(new UseOnContext(client, InteractionHand.MAIN_HAND, FLOOR, Direction.UP));
        return assertInstanceOf(RoadConfigScreen.class, Minecraft.m_91087_().screen).widgets;
    }

    @Test
    void loadingRegistersItemAndTab() {
        Item item = Game.roadBuilder();
        assertInstanceOf(RoadBuilderItem.class, item);
        // 256 uses; flatRoadWithDefaults shows that each build takes one.
        assertEquals(256, item.getMaxDamage());
        CreativeModeTab tab = ModCreativeModeTabs.AUTO_ROAD_BUILD_TAB.get();
        assertEquals("creativetab.autoroadbuild", tab.getDisplayName().getString());
        assertSame(item, tab.getIconItem().m_41720_());
        assertEquals(List.of(item), tab.getDisplayItems());
    }

    @Test
    void clientSetupLogsTheUserName() {
        // The mod is already loaded, so this call only swaps the user to Alex before client setup
        // is posted again.
        Game.load("Alex");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The slf4j simple logger writes to System.err by default, so the log is captured there.
        // finally restores the stream even if posting throws.
        System.setErr(new PrintStream(log, true));
        try {
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("HELLO FROM CLIENT SETUP") && log.toString().contains("MINECRAFT NAME >> Alex"));
    }

    @Test
    void flatRoadWithDefaults() {
        // A stone block floating above the road; after the build it must be air.
        level.m_46597_(new BlockPos(3, 6, 4), STONE.m_49966_());
        assertEquals(InteractionResult.CONSUME, build(tag -> {}));
        // The default length of 20 gives z 0..19. Across x -9..9, the centre x=0, the two lines at
        // |x|=8 and all other cells each use their own block.
        for (int z = 0; z < 20; z++) {
            for (int x = -9; x <= 9; x++) {
                Block expected = x == 0 ? Blocks.f_50494_ : Math.abs(x) == 8 ? Blocks.f_50542_ : Blocks.f_50505_;
                assertTrue(at(x, 1, z).m_60713_(expected), x + "," + z);
            }
        }
        // (0,1,20) stays air, so the road ends after 20 blocks.
        assertTrue(at(3, 6, 4).m_60795_() && at(0, 1, 20).m_60795_());
        // Barrier columns stand at x=±10: a base at y=1 with the barrier block on top at y=2.
        assertTrue(at(-10, 1, 5).m_60713_(Blocks.f_50505_) && at(-10, 2, 5).m_60713_(Blocks.f_50183_));
        assertTrue(at(10, 2, 5).m_60713_(Blocks.f_50183_));
        assertEquals(1, player.mainHand.getDamageValue());
    }

    @Test
    void stairsUpAndDown() {
        // buildMode 1 climbs. Step i sits at y=1+i and z=i, so step 4 is at y=5, z=4.
        build(tag -> {
            tag.m_128405_("buildMode", 1);
            tag.m_128405_("roadLength", 5);
        });
        for (int i = 0; i < 5; i++) {
            assertTrue(at(-9, 1 + i, i).m_60713_(Blocks.f_50731_));
            assertEquals(Direction.SOUTH, at(9, 1 + i, i).getValue(BlockStateProperties.f_61374_));
        }
        // Nothing is placed past the fifth step: (0,6,5) stays air.
        assertTrue(at(0, 6, 5).m_60795_());

        Block oakStairs = new Block("oak_stairs", BlockStateProperties.f_61374_);
        holdOffHand(oakStairs);
        // buildMode 2 descends to y=1-i using the off-hand stairs. Those stairs face NORTH, the
        // opposite of the player's facing.
        build(tag -> tag.m_128405_("buildMode", 2));
        for (int i = 0; i < 5; i++) {
            assertTrue(at(4, 1 - i, i).m_60713_(oakStairs));
            assertEquals(Direction.NORTH, at(4, 1 - i, i).getValue(BlockStateProperties.f_61374_));
        }
    }

    @Test
    void sneakingOnServerBuildsNothing() {
        // A sneaking use on the server returns SUCCESS but places nothing and costs no durability.
        player.sneaking = true;
        assertEquals(InteractionResult.SUCCESS, build(tag -> {}));
        assertTrue(at(0, 1, 0).m_60795_());
        assertEquals(0, player.mainHand.getDamageValue());
    }

    @Test
    void lampsEverySixteenAndTheirSwitches() {
        build(tag -> {});
        // Lamps come every 16 blocks, so a 20-long road gets them at z=0 and z=16 but not at z=8.
        for (int z : new int[] { 0, 16 }) {
            for (int side : new int[] { -1, 1 }) {
                assertTrue(at(10 * side, 1, z).m_60713_(Blocks.f_50542_) && at(10 * side, 9, z).m_60713_(Blocks.f_50132_));
                for (int x = 7; x <= 9; x++) {
                    // At y=9 the cells x=7..9 (mirrored on the west side) hold f_50261_, and each
                    // cell above them at y=10 has f_61441_ set to true.
                    assertTrue(at(x * side, 9, z).m_60713_(Blocks.f_50261_));
                    assertTrue(at(x * side, 10, z).getValue(BlockStateProperties.f_61441_));
                }
            }
        }
        assertTrue(at(10, 9, 8).m_60795_());

        // Rebuilds the world and player, so the second build starts from an empty tag.
        newWorld();
        build(tag -> {
            tag.m_128379_("enableLights", false);
            tag.m_128379_("enableBarriers", false);
        });
        // With both flags false there is no block at (10,9,0) and no barrier at (10,2,1).
        assertTrue(at(10, 9, 0).m_60795_() && at(10, 2, 1).m_60795_());
    }

    @Test
    void offHandBarrierTurnsToTheRight() {
        // The player faces SOUTH, and clockwise of SOUTH is WEST, which is the player's right-hand
        // side; the barrier block takes that direction.
        holdOffHand(new Block("observer", BlockStateProperties.f_61372_));
        build(tag -> {});
        assertEquals(Direction.WEST, at(10, 2, 1).getValue(BlockStateProperties.f_61372_));
        holdOffHand(new Block("oak_log", BlockStateProperties.f_61365_));
        build(tag -> {});
        // A log takes the axis of that direction; WEST lies on the X axis.
        assertEquals(Direction.Axis.X, at(10, 2, 1).getValue(BlockStateProperties.f_61365_));
        holdOffHand(Blocks.f_50731_);
        build(tag -> {});
        assertEquals(Direction.WEST, at(10, 2, 1).getValue(BlockStateProperties.f_61374_));
    }

    @Test
    void pierOnlyWhereGroundIsMoreThanSixBelow() {
        // z=0 一带地面在路面下 7 格，z=32 一带在 6 格
        for (int x = -12; x <= 12; x++) {
            for (int z = -3; z <= 35; z++) {
                // Only cells with z within 3 of 0 or within 3 of 32 are lowered. The ground goes
                // to y=-6 for z ≤ 3 (7 below the road) and to y=-5 for the others (6 below).
                if (Math.abs(z) > 3 && Math.abs(z - 32) > 3) continue;
                level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50016_.m_49966_());
                level.m_46597_(new BlockPos(x, z > 3 ? -5 : -6, z), STONE.m_49966_());
            }
        }
        // Length 33 makes the road reach z=32, over the shallower dip.
        build(tag -> tag.m_128405_("roadLength", 33));
        assertTrue(at(0, -4, 0).m_60713_(Blocks.f_50498_) && at(11, -1, -2).m_60713_(Blocks.f_50498_));
        // The pier stops above the ground: f_50498_ at y=-5 with the stone still in place at -6.
        assertTrue(at(-5, -5, 2).m_60713_(Blocks.f_50498_) && at(-5, -6, 2).m_60713_(STONE));
        // At z=32 the ground is only 6 below the road, so no pier is built and (0,0,32) stays air.
        assertTrue(at(0, 0, 32).m_60795_());
    }

    @Test
    void screenSettingsReachTheServerAndTheNextBuild() {
        // Client-side player at FLOOR, holding a stack separate from the server player's stack.
        Player client = new Player(new Level(true), FLOOR, Direction.SOUTH);
        client.mainHand = new ItemStack(Game.roadBuilder());
        List<AbstractWidget> widgets = openScreen(client);
        ((Button) widgets.get(0)).onPress();
        ((Button) widgets.get(3)).onPress();
        ((EditBox) widgets.get(1)).m_94144_("9");
        ((Button) widgets.get(5)).onPress();
        assertNull(Minecraft.m_91087_().screen);
        // Both stacks must hold the same values: the screen wrote them on the client and the
        // packet copied them to the server player.
        for (ItemStack stack : List.of(client.mainHand, player.mainHand)) {
            assertTrue(stack.m_41783_().m_128471_("isDashed") && !stack.m_41783_().m_128471_("enableLights"));
            assertEquals(9, stack.m_41783_().m_128451_("roadLength"));
        }
        // 下一次修路用这些设置：虚线中线按 x+z 每 8 格一周期，前 4 格黄
        build(tag -> {});
        // For example, z=5 gives 5 % 8 = 5, which is not below 4, so the cell must be f_50505_.
        for (int z = 0; z < 9; z++) assertTrue(at(0, 1, z).m_60713_(z % 8 < 4 ? Blocks.f_50494_ : Blocks.f_50505_), "z=" + z);
        // A length of 9 ends at z=8, and with lights off there is nothing at (10,9,0).
        assertTrue(at(0, 1, 9).m_60795_() && at(10, 9, 0).m_60795_());
    }

    @Test
    void lengthFieldRefusesLettersAndEmptySavesTwenty() {
        Player client = new Player(new Level(true), FLOOR, Direction.SOUTH);
        client.mainHand = new ItemStack(Game.roadBuilder());
        client.mainHand.m_41784_().m_128405_("roadLength", 7);
        List<AbstractWidget> widgets = openScreen(client);
        EditBox length = (EditBox) widgets.get(1);
        // "12a" fails the field's filter, so the value stays "7".
        length.m_94144_("12a");
        assertEquals("7", length.m_94155_());
        // The empty string passes the filter; saving it stores 20.
        length.m_94144_("");
        ((Button) widgets.get(5)).onPress();
        assertEquals(20, client.mainHand.m_41783_().m_128451_("roadLength"));
    }

    @Test
    void packetIgnoredWithoutRoadBuilderOrSender() {
        // A plain Item in the main hand, so the packet must leave that stack without a tag.
        player.mainHand = new ItemStack(new Item(new Item.Properties()));
        ModNetwork.INSTANCE.sendToServer(new RoadBuilderPacket(true, 5, 1, false, false));
        assertNull(player.mainHand.m_41783_());
        Minecraft.m_91087_().serverPlayer = null;
        // With no server player registered, the send must still not throw.
        assertDoesNotThrow(() -> ModNetwork.INSTANCE.sendToServer(new RoadBuilderPacket(true, 5, 1, false, false)));
    }
}
