// Stand-in for Minecraft's DefaultRandomPos: the spot straight away, on flat ground.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    public static Vec3 m_148407_(PathfinderMob mob, int horizontal, int vertical, Vec3 away) {
        Vec3 offset = mob.m_20182_().m_82546_(away);
        Vec3 direction = new Vec3(offset.f_82479_, 0, offset.f_82481_).m_82541_();
        return direction.m_82556_() == 0 ? null : mob.m_20182_().m_82549_(direction.m_82490_(horizontal));
    }
}
