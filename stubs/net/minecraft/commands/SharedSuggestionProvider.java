// Stand-in for Minecraft's SharedSuggestionProvider: the builder is the word typed.
package net.minecraft.commands;

import java.util.List;
import java.util.stream.StreamSupport;

public final class SharedSuggestionProvider {
    public static List<String> m_82970_(Iterable<String> names, String typed) {
        return StreamSupport.stream(names.spliterator(), false).filter(name -> name.startsWith(typed)).toList();
    }
}
