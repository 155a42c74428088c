package org.obvebex.annihilationblade.combat;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.obvebex.annihilationblade.Annihilationblade;

/**
 * Hands a player's damage to the adapter that matches the target, and keeps terminated entities down.
 */
public final class TerminationService {
    private static final TerminationAdapter ADAPTER = new TitanTerminationAdapter();
    // Weak, so entities that leave the world are not held.
    private static final Set<LivingEntity> TERMINATED = Collections.newSetFromMap(new WeakHashMap<>());
    private static boolean busy = false;

    private TerminationService() {}

    /**
     * The adapter's own damage raises the damage event again; while busy, that event is left alone.
     */
    static void runInternal(final Runnable action) {
        final boolean wasBusy = busy;
        busy = true;
        try {
            action.run();
        } finally {
            busy = wasBusy;
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(final LivingIncomingDamageEvent event) {
        final LivingEntity target = event.getEntity();
        if (busy || !(event.getSource().getEntity() instanceof final Player attacker) || !ADAPTER.matches(target)) {
            return;
        }
        final TerminationAdapter.Outcome outcome = ADAPTER.begin(target, attacker);
        Annihilationblade.LOGGER.info("Adapter {} terminating {}: {}", ADAPTER.id(), target.getType(), outcome);
        if (outcome == TerminationAdapter.Outcome.REJECTED && UltimateSkeletonsSupport.isUltimateSkeletons(target)) {
            UltimateSkeletonsSupport.killViaMod(target);
        }
        TERMINATED.add(target);
    }

    @SubscribeEvent
    public static void onEntityTick(final EntityTickEvent.Post event) {
        if (event.getEntity() instanceof final LivingEntity target && TERMINATED.contains(target)) {
            ADAPTER.maintain(target);
        }
    }
}
