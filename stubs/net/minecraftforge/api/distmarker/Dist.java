// 替身：Forge 的运行端（客户端或专用服务端）
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
