// Stand-in for Minecraft.
package net.minecraft.nbt;

public class CompoundTag extends java.util.HashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public void putFloat(String key, float value) { put(key, value); }
    /**
     * Reads only Integer values; Minecraft converts any numeric tag.
     */
    public int getInt(String key) { return get(key) instanceof Integer v ? v : 0; }
    public float getFloat(String key) { return get(key) instanceof Float v ? v : 0; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag v ? v : new CompoundTag(); }
    public java.util.Set<String> getAllKeys() { return keySet(); }
}
