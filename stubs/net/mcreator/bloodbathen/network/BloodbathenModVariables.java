// Stand-in for the Bloodbath mod's map-wide variables; a sync prints what it sends.
package net.mcreator.bloodbathen.network;

import net.minecraft.world.level.LevelAccessor;

public final class BloodbathenModVariables {
    public static final class MapVariables {
        private static final MapVariables MAP = new MapVariables();
        public boolean godzilla_destruction = true;

        public static MapVariables get(LevelAccessor world) {
            return MAP;
        }

        public void syncData(LevelAccessor world) {
            System.out.println("Synced godzilla_destruction=" + godzilla_destruction);
        }
    }
}
