// Stand-in for Minecraft's client, here also its sound manager.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final List<ResourceLocation> playing = new ArrayList<>();
    public Player f_91074_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Minecraft m_91106_() {
        return this;
    }

    public boolean play(ResourceLocation location) {
        PlaySoundEvent event = new PlaySoundEvent();
        event.setSound(new Sound(location));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getSound() != null && playing.add(location);
    }

    public void m_120386_(ResourceLocation location, Object source) {
        // The source argument is ignored, so every entry with this location stops, whereas
        // Minecraft's stop also filters by sound source.
        playing.removeIf(location::equals);
    }

    public record Player(Consumer<Component> chat) {
        public void m_213846_(Component message) {
            chat.accept(message);
        }
    }

    public record Sound(ResourceLocation m_7904_) {}
}
