// Stand-in for Minecraft's PathfinderMob, here also its navigation.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathfinderMob extends Entity {
    public Vec3 destination;
    public double speed;
    private Entity target;

    public PathfinderMob(ResourceLocation type, Level level, Vec3 position) {
        super(type, level, position);
    }

    public Entity m_5448_() {
        return target;
    }

    public void m_6710_(Entity target) {
        this.target = target;
    }

    public PathfinderMob m_21573_() {
        return this;
    }

    public void m_26519_(double x, double y, double z, double speed) {
        // Only records the goal, whereas Minecraft's navigation builds a path and returns whether
        // it succeeded.
        destination = new Vec3(x, y, z);
        this.speed = speed;
    }
}
