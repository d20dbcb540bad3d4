// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) {

	public static IntegerArgumentType integer(int min, int max) {
		return new IntegerArgumentType(min, max);
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return (int) context.arguments().get(name);
	}

	// A word that is no number throws NumberFormatException, an IllegalArgumentException.
	public int parse(String word) {
		int value = Integer.parseInt(word);
		// Brigadier throws CommandSyntaxException here; this stub throws IllegalArgumentException.
		if (value < minimum) throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
		if (value > maximum) throw new IllegalArgumentException("Integer must not be more than " + maximum + ", found " + value);
		return value;
	}
}
