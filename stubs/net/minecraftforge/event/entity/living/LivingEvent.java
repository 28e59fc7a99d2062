// Stand-in for Forge's LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;

public final class LivingEvent {
    public record LivingTickEvent(Entity getEntity) {}
}
