// Stand-in for Minecraft's BuiltInRegistries, here also the entity types, which are their keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    public static final BuiltInRegistries f_256780_ = new BuiltInRegistries();

    public ResourceLocation m_7981_(ResourceLocation type) {
        return type;
    }
}
