// Stand-in for the Bloodbath mod's world variables; a sync prints what it sends.
package net.mcreator.bloodbathen.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.LevelAccessor;

public final class BloodbathenModVariables {
    public static final class MapVariables {
        private static final Map<LevelAccessor, MapVariables> WORLDS = new HashMap<>();
        public boolean godzilla_destruction = true;

        public static MapVariables get(LevelAccessor world) {
            return WORLDS.computeIfAbsent(world, key -> new MapVariables());
        }

        public void syncData(LevelAccessor world) {
            System.out.println("Synced godzilla_destruction=" + godzilla_destruction);
        }
    }
}
