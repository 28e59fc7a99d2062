// Stand-in for Forge's ProjectileImpactEvent.
package net.minecraftforge.event.entity;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.world.entity.Entity;

public record ProjectileImpactEvent(Object getRayTraceResult, Entity getProjectile, AtomicBoolean canceled) {
    /**
     * Writes to the caller's flag, whereas Forge keeps cancellation on the event.
     */
    public void setCanceled(boolean canceled) {
        this.canceled.set(canceled);
    }
}
