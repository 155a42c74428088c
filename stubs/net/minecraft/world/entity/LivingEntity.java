// Stand-in for Minecraft's living entity: a health value that damage lowers, and death at zero.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class LivingEntity extends Entity {
    public Player lastHurtByPlayer;
    private float health = 20F;
    private boolean dead;

    public LivingEntity(final EntityType type, final Level level) {
        super(type, level);
    }

    public boolean hurt(final DamageSource source, final float amount) {
        NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source));
        if (invulnerableTime > 0) return false;
        health -= amount;
        if (health <= 0F) die(source);
        return true;
    }

    public void die(final DamageSource source) {
        dead = true;
    }

    public void setLastHurtByPlayer(final Player player) {
        lastHurtByPlayer = player;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        // Unlike Minecraft, where alive means health above zero, alive here means die and discard
        // have not run.
        return !dead && super.isAlive();
    }
}
