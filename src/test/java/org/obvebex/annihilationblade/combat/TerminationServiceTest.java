/*
 * Runs TerminationService against the stub game: each strike goes through LivingEntity.hurt, which
 * posts the damage event the service handles, and posted tick events show whether terminated
 * entities stay down. @BeforeAll builds the mod once to put the service's listeners on the static
 * game bus, and @AfterEach clears the properties that propertiesChooseWhatMatches sets so they do
 * not leak into later tests.
 */
package org.obvebex.annihilationblade.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.ultimateskeletons.Deathgodentity;
import net.mcreator.ultimateskeletons.Deathlist;
import net.minecraft.entity.titan.EntityTitan;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.obvebex.annihilationblade.Annihilationblade;

class TerminationServiceTest {
    private final Level level = new Level();
    private final Player player = new Player(level);

    /** A living entity that neither its class nor its type names as a titan. */
    static class Golem extends LivingEntity {
        Golem(final Level level) {
            super(new EntityType("test:golem"), level);
        }
    }

    /** A god whose health comes back after death. */
    static class StubbornGod extends Deathgodentity {
        StubbornGod(final Level level) {
            super(level);
        }

        /**
         * Skipping super.die leaves the dead flag unset, so this god survives its own death.
         */
        @Override
        public void die(final DamageSource source) {
            HEALTS = 1000F;
        }
    }

    @BeforeAll
    static void startMod() {
        new Annihilationblade(BusBuilder.builder().build());
    }

    @AfterEach
    void clearProperties() {
        System.clearProperty("annihilationblade.titanAdapter");
        System.clearProperty("annihilationblade.titanClasses");
    }

    private void strike(final LivingEntity target) {
        // Posts the damage event before any health drops, as hurt does.
        target.hurt(level.damageSources().playerAttack(player), 5F);
    }

    @Test
    void playerTerminatesTitanAndTicksKeepItDown() {
        final EntityTitan titan = new EntityTitan(level);
        strike(titan);
        assertFalse(titan.isAlive());
        assertEquals(0F, titan.getTitanHealth());
        // The kill is credited to the striking player.
        assertSame(player, titan.lastHurtByPlayer);

        // After titan health is raised, one tick must let maintain bring it back to zero.
        titan.setTitanHealth(500F);
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(titan));
        assertEquals(0F, titan.getTitanHealth());
    }

    @Test
    void unmatchedMobTakesOrdinaryDamage() {
        final Golem golem = new Golem(level);
        strike(golem);
        assertTrue(golem.isAlive());
        // Health 20 minus the strike's 5 gives 15, so no adapter touched the golem.
        assertEquals(15F, golem.getHealth());
    }

    @Test
    void propertiesChooseWhatMatches() {
        final TitanTerminationAdapter adapter = new TitanTerminationAdapter();
        // Blanks, padding and a non-entity class surround the Golem's name, which must still
        // match.
        System.setProperty("annihilationblade.titanClasses", " ,java.lang.String , " + Golem.class.getName() + ", ");
        assertTrue(adapter.matches(new Golem(level)));
        System.setProperty("annihilationblade.titanAdapter", "off");
        assertFalse(adapter.matches(new EntityTitan(level)));
    }

    @Test
    void entityWithoutWritableHealthIsKilledButRejected() {
        final LivingEntity titanling = new LivingEntity(new EntityType("test:titanling"), level);
        // begin is called directly, without matches, and this entity has neither titan nor god
        // health.
        assertEquals(TerminationAdapter.Outcome.REJECTED, new TitanTerminationAdapter().begin(titanling, player));
        assertFalse(titanling.isAlive());
    }

    @Test
    void godDiesAndSpawnBlockIsCleared() {
        final Deathgodentity god = new Deathgodentity(level);
        strike(god);
        assertFalse(god.isAlive());
        // disableSpawn is static and set by the stub's die, so it must read false after the kill.
        assertFalse(Deathlist.disableSpawn);
    }

    @Test
    void rejectedGodIsKilledThroughTheMod() {
        final StubbornGod god = new StubbornGod(level);
        assertEquals(TerminationAdapter.Outcome.REJECTED, new TitanTerminationAdapter().begin(god, player));
        assertTrue(god.isAlive());
        // A real strike runs the service, which passes a REJECTED UltimateSkeletons target to
        // killViaMod.
        strike(god);
        assertFalse(god.isAlive());
    }
}
