// Stand-in for Brigadier's CommandDispatcher: input that it can't run throws, with the reason.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {

	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input) {
		Map<String, Object> parsed = new HashMap<>();
		ArgumentBuilder<S> node = root;
		// An argument that can't parse its word throws its own error.
		for (String word : input.split(" ")) {
			node = node.arguments.stream().filter(child -> child.parse(word, parsed)).findFirst().orElse(null);
			if (node == null) break;
		}
		if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command");
		return node.command.applyAsInt(new CommandContext<>(parsed));
	}
}
