// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public final class BoolArgumentType {
    public static Function<String, Object> bool() {
        return word -> switch (word) {
            case "true" -> true;
            case "false" -> false;
            // Brigadier rejects a bad boolean with CommandSyntaxException instead.
            default -> throw new IllegalArgumentException("Invalid boolean '" + word + "'");
        };
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return (Boolean) context.arguments().get(name);
    }
}
