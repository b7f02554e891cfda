// 替身：Minecraft 的六个方向
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    private static Direction of(int x, int y, int z) {
        for (Direction d : values()) {
            if (d.stepX == x && d.stepY == y && d.stepZ == z) return d;
        }
        throw new IllegalArgumentException();
    }

    // 顺时针（俯视），上下方向没有顺时针
    public Direction m_122427_() {
        if (stepY != 0) throw new IllegalStateException("Unable to get CW facing of " + this);
        return of(-stepZ, 0, stepX);
    }

    public Direction m_122424_() {
        return of(-stepX, -stepY, -stepZ);
    }

    public Axis m_122434_() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis { X, Y, Z }
}
