// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.function.Function;

public record Commands(CommandDispatcher<CommandSourceStack> m_82094_) {
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return new LiteralArgumentBuilder<>(name, null);
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82129_(String name, Function<String, Object> type) {
        // Returns a literal-style node, not Brigadier's RequiredArgumentBuilder.
        return new LiteralArgumentBuilder<>(name, type);
    }
}
