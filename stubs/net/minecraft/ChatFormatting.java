// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting { RED, AQUA, GOLD, GREEN, GRAY }
