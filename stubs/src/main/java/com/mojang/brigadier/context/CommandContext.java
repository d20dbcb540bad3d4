// Stand-in for Brigadier's CommandContext: the parsed values, by argument name.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(Map<String, Object> arguments) {
}
