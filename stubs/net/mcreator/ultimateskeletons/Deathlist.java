// Stand-in for UltimateSkeletons' death list: its spawn block and its own kill.
package net.mcreator.ultimateskeletons;

import net.minecraft.world.entity.Entity;

public class Deathlist {
    public static boolean disableSpawn = false;

    public static void killEntity(final Entity entity) {
        entity.discard();
    }
}
