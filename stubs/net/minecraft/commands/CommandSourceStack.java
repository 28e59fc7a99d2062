// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public record CommandSourceStack(
        MinecraftServer m_81377_, Level getUnsidedLevel, int permission, Consumer<Component> feedback) {
    public CommandSourceStack m_81325_(int level) {
        return new CommandSourceStack(m_81377_, getUnsidedLevel, level, feedback);
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    /**
     * The broadcast flag is ignored, whereas Minecraft also informs operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        feedback.accept(message.get());
    }
}
