// Stand-in for Brigadier's ArgumentBuilder, which is also the node that the dispatcher walks.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class ArgumentBuilder<S> {

	public final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
	public ToIntFunction<CommandContext<S>> command;
	private final String name;
	private final IntegerArgumentType type;

	public ArgumentBuilder(String name, IntegerArgumentType type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
		arguments.add(argument);
		return this;
	}

	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}

	// A literal, with no type, takes the word that is its name.
	public boolean parse(String word, Map<String, Object> parsed) {
		if (type == null) return word.equals(name);
		parsed.put(name, type.parse(word));
		return true;
	}
}
