// Stand-in for Brigadier's LiteralArgumentBuilder, also the argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public final class LiteralArgumentBuilder<S> {
    public final String name;
    public final Function<String, Object> type;
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    /**
     * A node with no command throws IllegalArgumentException when executed, where Brigadier throws
     * a CommandSyntaxException.
     */
    public ToIntFunction<CommandContext<S>> command = context -> {
        throw new IllegalArgumentException("Incomplete command");
    };
    public Predicate<S> requirement = source -> true;
    public BiFunction<CommandContext<S>, String, List<String>> suggestions = (context, typed) -> List.of();

    public LiteralArgumentBuilder(String name, Function<String, Object> type) {
        this.name = name;
        this.type = type;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public LiteralArgumentBuilder<S> suggests(BiFunction<CommandContext<S>, String, List<String>> suggestions) {
        this.suggestions = suggestions;
        return this;
    }
}
