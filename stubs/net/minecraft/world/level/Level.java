// Stand-in for Minecraft's level: only the damage sources it hands out.
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSources;

public class Level {
    private final DamageSources damageSources = new DamageSources();

    public DamageSources damageSources() {
        return damageSources;
    }
}
