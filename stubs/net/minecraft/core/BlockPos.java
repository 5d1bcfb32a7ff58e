// Stand-in for Minecraft.
package net.minecraft.core;

/**
 * Coordinates are read as x(), not Minecraft's getX().
 */
public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos relative(Direction d) { return offset(d.x, d.y, d.z); }
    public BlockPos above() { return relative(Direction.UP); }
    public boolean closerThan(BlockPos o, double r) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z) < r * r;
    }
    public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
}
