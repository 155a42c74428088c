package org.obvebex.annihilationblade.combat;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Kills one kind of entity that ordinary damage does not keep down, and keeps it down.
 */
interface TerminationAdapter {
    enum Outcome { ACCEPTED, REJECTED }

    String id();

    boolean matches(LivingEntity target);

    Outcome begin(LivingEntity target, Player attacker);

    void maintain(LivingEntity target);
}
