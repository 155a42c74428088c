// Stand-in for UltimateSkeletons' Titangodentity: a health of its own, and its death blocks spawning.
package net.mcreator.ultimateskeletons;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Titangodentity extends LivingEntity {
    public float HEALTS = 1000F;

    public Titangodentity(final Level level) {
        super(new EntityType("ultimateskeletons:titan_god"), level);
    }

    @Override
    public void die(final DamageSource source) {
        super.die(source);
        Deathlist.disableSpawn = true;
    }
}
