// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;

public final class Level implements LevelAccessor {
    public boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();

    public List<Entity> m_6249_(Entity except, Entity.Box box, Predicate<Entity> filter) {
        // Tests only each entity's position, not its bounding box as Minecraft does.
        return entities.stream().filter(entity -> entity != except && box.contains(entity.m_20182_())
                && filter.test(entity)).toList();
    }
}
