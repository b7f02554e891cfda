// 替身：Minecraft 客户端的登录用户
package net.minecraft.client;

/**
 * Holds only a name; the real User also carries a UUID and an access token.
 */
public record User(String name) {
    public String m_92546_() {
        return name;
    }
}
