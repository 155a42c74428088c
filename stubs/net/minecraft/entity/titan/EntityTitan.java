// Stand-in for the Titans mod's titan: a titan health of its own beside the ordinary one.
package net.minecraft.entity.titan;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityTitan extends LivingEntity {
    private float titanHealth = 2000F;

    public EntityTitan(final Level level) {
        super(new EntityType("titans:titan"), level);
    }

    public void setTitanHealth(final float health) {
        titanHealth = health;
    }

    public float getTitanHealth() {
        return titanHealth;
    }
}
