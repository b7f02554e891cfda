// 替身：Minecraft 的物品堆：物品、NBT 标签与损耗；耐久耗尽时变空
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private Item item;
    private CompoundTag tag;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    public Item m_41720_() {
        return item;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public int getDamageValue() {
        return damage;
    }

    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Damage applies on either side and in creative mode here; the real stack skips both the
        // client side and creative.
        if (item == null || item.getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            item = null;
            damage = 0;
        }
    }
}
