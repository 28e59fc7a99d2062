// Stand-in for Brigadier's CommandDispatcher: words split on spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Stream;

public final class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        return walk(input + " ", context).command.applyAsInt(context);
    }

    public List<String> complete(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String typed = input.substring(input.lastIndexOf(' ') + 1);
        return walk(input, context).children.stream().flatMap(child -> child.type == null
                ? Stream.of(child.name).filter(name -> name.startsWith(typed))
                : child.suggestions.apply(context, typed).stream()).toList();
    }

    private LiteralArgumentBuilder<S> walk(String input, CommandContext<S> context) {
        LiteralArgumentBuilder<S> node = root;
        String[] words = input.split(" ", -1);
        for (int i = 0; i < words.length - 1; i++) {
            String word = words[i];
            // The first child whose literal matches, or any argument child, is taken with no
            // backtracking, unlike Brigadier, which weighs every branch.
            node = node.children.stream().filter(child -> (child.type != null || child.name.equals(word))
                    && child.requirement.test(context.getSource()))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("Unknown command: " + word));
            if (node.type != null) {
                context.arguments().put(node.name, node.type.apply(word));
            }
        }
        return node;
    }
}
