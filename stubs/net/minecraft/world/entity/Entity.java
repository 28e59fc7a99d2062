// Stand-in for Minecraft's Entity: a point in a level.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    private final ResourceLocation type;
    private final Level level;
    private final Vec3 position;

    public Entity(ResourceLocation type, Level level, Vec3 position) {
        this.type = type;
        this.level = level;
        this.position = position;
        level.entities.add(this);
    }

    public ResourceLocation m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void m_146870_() {
        level.entities.remove(this);
    }

    public Box m_20191_() {
        // The box is just the position, with none of the entity width Minecraft uses.
        return new Box(position, 0);
    }

    public double m_20280_(Entity other) {
        return position.m_82546_(other.position).m_82556_();
    }

    public Vec3 m_20182_() {
        return position;
    }

    public record Box(Vec3 centre, double reach) {
        public Box m_82400_(double grow) {
            return new Box(centre, reach + grow);
        }

        public boolean contains(Vec3 point) {
            Vec3 offset = point.m_82546_(centre);
            // Points on the faces count as inside, whereas Minecraft's AABB excludes the max
            // faces.
            return Math.max(Math.abs(offset.f_82479_), Math.max(Math.abs(offset.f_82480_), Math.abs(offset.f_82481_)))
                    <= reach;
        }
    }
}
