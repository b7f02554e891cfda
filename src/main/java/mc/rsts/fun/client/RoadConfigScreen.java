/*
 * Edits a road builder stack's five settings in a screen. The constructor loads the settings from
 * the stack's tag, falling back to defaults. The init method builds toggle buttons and a
 * digits-only length box, and those widgets change the fields. The overridden close method, which
 * the save button calls, parses the length. It then writes all five values back into the stack's
 * tag and sends them to the server in a RoadBuilderPacket. Nothing is persisted until that close
 * method runs.
 */
package mc.rsts.fun.client;

import mc.rsts.fun.network.ModNetwork;
import mc.rsts.fun.network.RoadBuilderPacket;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class RoadConfigScreen extends Screen {
    private final ItemStack itemStack;
    private boolean isDashed;
    /**
     * While the screen is open, the text box holds the live length; this field is refreshed from
     * it only on close.
     */
    private int roadLength;
    private int buildMode;
    private boolean enableLights;
    private boolean enableBarriers;
    private EditBox lengthInput;

    public RoadConfigScreen(ItemStack itemStack) {
        super(Component.m_237113_("筑路器配置"));
        this.itemStack = itemStack;
        
        CompoundTag tag = itemStack.m_41783_();
        if (tag != null) {
            this.isDashed = tag.m_128471_("isDashed");
            // A missing key falls back to the same value as the no-tag branch: length 20 and mode
            // 0.
            this.roadLength = tag.m_128441_("roadLength") ? tag.m_128451_("roadLength") : 20;
            this.buildMode = tag.m_128441_("buildMode") ? tag.m_128451_("buildMode") : 0;
            // This is true when the key is absent and the stored boolean otherwise. A tag without
            // "enableLights" therefore yields true, and only an explicit false turns lights off.
            this.enableLights = !tag.m_128441_("enableLights") || tag.m_128471_("enableLights");
            this.enableBarriers = !tag.m_128441_("enableBarriers") || tag.m_128471_("enableBarriers");
        } else {
            this.isDashed = false;
            this.roadLength = 20;
            this.buildMode = 0;
            this.enableLights = true;
            this.enableBarriers = true;
        }
    }

    @Override
    protected void m_7856_() {
        // Widgets form a 200-wide column, centred horizontally and starting 80 above the vertical
        // centre, with rows 35 apart. The last row holds two 95-wide toggles separated by a
        // 10-wide gap.
        int startX = this.f_96543_ / 2 - 100;
        int startY = this.f_96544_ / 2 - 80;

        // 1. 标线模式
        this.m_142416_(Button.m_253074_(Component.m_237113_("标线模式: " + (isDashed ? "虚线" : "实线")), (button) -> {
            this.isDashed = !this.isDashed;
            button.m_93666_(Component.m_237113_("标线模式: " + (isDashed ? "虚线" : "实线")));
        }).m_252987_(startX, startY, 200, 20).m_253136_());

        // 2. 长度输入框
        this.lengthInput = new EditBox(this.f_96547_, startX, startY + 35, 200, 20, Component.m_237113_("长度/高度"));
        this.lengthInput.m_94144_(String.valueOf(this.roadLength));
        // The filter accepts only empty text or ASCII digits. The parse on close can therefore
        // fail only for empty input or a number past int range, and both fall back to 20.
        this.lengthInput.m_94153_(s -> s.isEmpty() || s.matches("^[0-9]+$"));
        this.m_142416_(this.lengthInput);

        // 3. 建设模式按钮
        this.m_142416_(Button.m_253074_(getModeText(), (button) -> {
            // The mode cycles 0, 1, 2, 0. RoadBuilderItem reads 0 as flat, 1 as upward stairs and
            // any other value as downward stairs.
            this.buildMode = (this.buildMode + 1) % 3; // 在 0, 1, 2 之间循环切换
            button.m_93666_(getModeText());
        }).m_252987_(startX, startY + 70, 200, 20).m_253136_());

        // 4. 路灯开关
        this.m_142416_(Button.m_253074_(Component.m_237113_("路灯: " + (enableLights ? "开启" : "关闭")), (button) -> {
            this.enableLights = !this.enableLights;
            button.m_93666_(Component.m_237113_("路灯: " + (enableLights ? "开启" : "关闭")));
        }).m_252987_(startX, startY + 105, 95, 20).m_253136_());

        // 5. 护栏开关
        this.m_142416_(Button.m_253074_(Component.m_237113_("护栏: " + (enableBarriers ? "开启" : "关闭")), (button) -> {
            this.enableBarriers = !this.enableBarriers;
            button.m_93666_(Component.m_237113_("护栏: " + (enableBarriers ? "开启" : "关闭")));
        }).m_252987_(startX + 105, startY + 105, 95, 20).m_253136_());

        // 6. 保存按钮
        this.m_142416_(Button.m_253074_(Component.m_237113_("保存配置并退出"), (button) -> {
            this.m_7379_();
        }).m_252987_(startX, startY + 140, 200, 20).m_253136_());
    }

    // 辅助方法：生成当前模式的显示文本
    private Component getModeText() {
        // Any mode other than 1 or 2, including a value loaded from an edited tag, shows the
        // flat-road label.
        String text = switch (buildMode) {
            case 1 -> "向上阶梯 (斜坡)";
            case 2 -> "向下阶梯 (斜坡)";
            default -> "平坦道路";
        };
        return Component.m_237113_("建设模式: " + text);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 110, 0xFFFFFF);
        guiGraphics.m_280488_(this.f_96547_, "输入建设长度 (阶梯模式代表高度):", this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 60, 0xA0A0A0);
        // The super call runs after the title and hint text are drawn, so the widgets it renders
        // are layered over them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        try {
            // The length comes from the text box rather than the field, so typed edits win. For
            // example, "35" gives 35 and "" gives 20.
            this.roadLength = Integer.parseInt(this.lengthInput.m_94155_());
        } catch (NumberFormatException e) {
            this.roadLength = 20;
        }

        CompoundTag tag = itemStack.m_41784_();
        // Key names must match the ones RoadBuilderItem and the constructor read, or those readers
        // silently use their defaults. The packet below carries the same values in the order
        // dashed, length, mode, lights, barriers.
        tag.m_128379_("isDashed", this.isDashed);
        tag.m_128405_("roadLength", this.roadLength);
        tag.m_128405_("buildMode", this.buildMode); // 存入模式
        tag.m_128379_("enableLights", this.enableLights);
        tag.m_128379_("enableBarriers", this.enableBarriers);

        // 发送给服务端
        ModNetwork.INSTANCE.sendToServer(new RoadBuilderPacket(this.isDashed, this.roadLength, this.buildMode, this.enableLights, this.enableBarriers));

        // The parent close runs last, after the tag write and the packet send.
        super.m_7379_();
    }
}
