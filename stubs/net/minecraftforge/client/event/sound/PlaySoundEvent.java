// Stand-in for Forge's PlaySoundEvent.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.Minecraft;

/**
 * Has no original sound or sound engine, unlike Forge's event.
 */
public final class PlaySoundEvent {
    private Minecraft.Sound sound;

    public Minecraft.Sound getSound() {
        return sound;
    }

    public void setSound(Minecraft.Sound sound) {
        this.sound = sound;
    }
}
