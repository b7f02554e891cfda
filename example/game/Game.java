// 示例：扮演游戏与 Forge 的角色：加载模组，用配置界面改设置，再修一段路并打印俯视图
package game;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import mc.rsts.fun.AutoRoadBuild;
import mc.rsts.fun.AutoRoadBuildClient;
import mc.rsts.fun.item.ModCreativeModeTabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Drives the mod from a main method. load does the Forge-style startup once. main then uses a
 * client player to change settings through the config screen and a server player to build the
 * road, and top turns the result into text rows.
 */
public class Game {
    /**
     * Each entry is one display character, one space and then a block id. top matches on
     * substring(2), so the id must begin at index 2. main prints entry z+1 beside row z, so the
     * eight entries sit beside rows -1 to 6.
     */
    private static final String[] LEGEND = { "= black_concrete", "Y yellow_concrete", "W white_concrete", "# iron_bars",
            "F oak_fence", "D daylight_detector", "P light_gray_concrete", ". stone" };
    /**
     * Set on the first call. Later calls only replace the user, so the mod constructor and both
     * events run once per JVM, even though every test calls load.
     */
    private static boolean loaded;

    // 像 Forge 一样加载模组：构造 @Mod 类，登记客户端事件类，发出注册事件与客户端初始化事件
    public static void load(String userName) {
        // Runs before the guard, so a repeated call such as load("Alex") still changes the name
        // the client reports.
        Minecraft.m_91087_().user = new User(userName);
        if (loaded) return;
        loaded = true;
        // Construction attaches the item and tab registers to the mod bus, so it must happen
        // before RegisterEvent is posted.
        new AutoRoadBuild();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The client class is registered before FMLClientSetupEvent is posted, so its listeners
        // receive that event.
        bus.register(AutoRoadBuildClient.class);
        bus.post(new RegisterEvent());
        bus.post(new FMLClientSetupEvent());
    }

    public static Item roadBuilder() {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("autoroadbuild", "road_builder"));
    }

    public static void main(String[] args) {
        // Wraps the raw stdout descriptor in a UTF-8 stream with autoflush, so the Chinese labels
        // print correctly whatever the platform's default charset is.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        // mvn -q 把日志压到 error 级，模组自己的日志仍按 info 打出
        System.setProperty("org.slf4j.simpleLogger.log.mc.rsts.fun", "info");
        load(args.length > 0 ? args[0] : "Steve");
        Item roadBuilder = roadBuilder();
        CreativeModeTab tab = ModCreativeModeTabs.AUTO_ROAD_BUILD_TAB.get();
        // Identity comparison: true only if the tab's icon stack holds the very item the registry
        // returned.
        System.out.println("标签页 " + tab.getDisplayName().getString() + "，图标是筑路器: " + (tab.getIconItem().m_41720_() == roadBuilder)
                + "，物品 " + tab.getDisplayItems().stream().map(item -> item.getClass().getSimpleName()).toList());

        // 石头地面在 y=0，z=28..36 是深到 y=-12 的沟
        Level server = new Level(false);
        Block stone = new Block("stone");
        // Stone covers x -14..14 and z -2..44, wider than the printed x -12..12 and z -1..41. For
        // example, (5, z=30) gets stone at y=-12 and (5, z=10) gets it at y=0.
        for (int x = -14; x <= 14; x++) {
            for (int z = -2; z <= 44; z++) server.m_46597_(new BlockPos(x, z >= 28 && z <= 36 ? -12 : 0, z), stone.m_49966_());
        }
        // Both players stand at (0,1,-1) facing south. The one on Level(false) builds; the one on
        // Level(true) only opens the screen.
        ServerPlayer serverPlayer = new ServerPlayer(server, new BlockPos(0, 1, -1), Direction.SOUTH);
        Player clientPlayer = new Player(new Level(true), new BlockPos(0, 1, -1), Direction.SOUTH);
        serverPlayer.mainHand = new ItemStack(roadBuilder);
        clientPlayer.mainHand = new ItemStack(roadBuilder);
        // Settings saved on the client screen end up on this player's stack, which the line after
        // the screen closes prints.
        Minecraft.m_91087_().serverPlayer = serverPlayer;
        BlockPos floor = new BlockPos(0, 0, 0);

        // 客户端潜行右键：打开配置界面，画一次，改成虚线、长度 40，保存
        clientPlayer.sneaking = true;
        // A sneaking client-side use opens the config screen instead of building.
        roadBuilder.m_6225_(new UseOnContext(clientPlayer, InteractionHand.MAIN_HAND, floor, Direction.UP));
        Screen screen = Minecraft.m_91087_().screen;
        System.out.println("界面 " + screen.getClass().getSimpleName() + ":");
        // Prints each widget's text with its position; the mouse and tick arguments are not used.
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        ((Button) screen.widgets.get(0)).onPress();
        ((EditBox) screen.widgets.get(1)).m_94144_("40");
        ((Button) screen.widgets.get(5)).onPress();
        // Prints true once the save button has closed the screen, followed by the server stack's
        // tag holding the values that were sent.
        System.out.println("界面已关闭: " + (Minecraft.m_91087_().screen == null) + "，服务端筑路器的设置 " + serverPlayer.mainHand.m_41783_());

        // 服务端右键修路
        System.out.println("修路: " + roadBuilder.m_6225_(new UseOnContext(serverPlayer, InteractionHand.MAIN_HAND, floor, Direction.UP))
                + "，耐久损耗 " + serverPlayer.mainHand.getDamageValue());
        System.out.println("俯视图（x -12..12，z 向下 -1..41；P 是沟上桥墩的外侧立柱）:");
        // One row per z from -1 to 41, and one character per x from -12 to 12, which gives 25
        // columns.
        for (int z = -1; z <= 41; z++) {
            // Right-aligns z in three characters, e.g. " -1 " and " 41 ".
            StringBuilder row = new StringBuilder(String.format("%3d ", z));
            for (int x = -12; x <= 12; x++) row.append(top(server, x, z));
            // z + 1 < 8 holds only for z -1..6, so only those eight rows get a legend entry.
            if (z + 1 < LEGEND.length) row.append("    ").append(LEGEND[z + 1]);
            System.out.println(row);
        }
    }

    // 从上往下看到的第一个方块
    private static char top(Level level, int x, int z) {
        // Scans from y=12 down to -14. That is high enough for the lamp blocks at y 9–10 that the
        // tests check and low enough for the trench bottom at -12.
        for (int y = 12; y >= -14; y--) {
            String id = level.m_8055_(new BlockPos(x, y, z)).block().id;
            if (!id.equals("air")) {
                // An id that is not in LEGEND shows as '?'; a column that is air from top to
                // bottom shows as a space.
                for (String entry : LEGEND) if (entry.substring(2).equals(id)) return entry.charAt(0);
                return '?';
            }
        }
        return ' ';
    }
}
