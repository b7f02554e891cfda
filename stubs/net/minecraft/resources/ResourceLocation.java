// 替身：Minecraft 的资源 id（命名空间:路径）
package net.minecraft.resources;

/**
 * No character check, unlike the real id, which rejects invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
