// The game's part, once: loads the mod, runs common setup, then lets a player hurt a plain mob, a
// titan and both UltimateSkeletons gods.
package example;

import java.util.List;

import net.mcreator.ultimateskeletons.Deathgodentity;
import net.mcreator.ultimateskeletons.Deathlist;
import net.mcreator.ultimateskeletons.Titangodentity;
import net.minecraft.entity.titan.EntityTitan;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.obvebex.annihilationblade.Annihilationblade;

public final class GameExample {
    public static void main(final String[] args) {
        final IEventBus modBus = BusBuilder.builder().build();
        new Annihilationblade(modBus);
        modBus.post(new FMLCommonSetupEvent());
        final Level level = new Level();
        final Player player = new Player(level);
        final EntityTitan titan = new EntityTitan(level);
        final LivingEntity mob = new LivingEntity(new EntityType("minecraft:zombie"), level);
        final List<LivingEntity> targets = List.of(mob, titan, new Titangodentity(level), new Deathgodentity(level));
        // Each target gets one hit and one posted tick here, while the game posts a tick event for
        // each entity on every tick.
        for (final LivingEntity target : targets) {
            target.hurt(level.damageSources().playerAttack(player), 5F);
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(target));
            System.out.println(target.getType() + ": " + (target.isAlive() ? "alive" : "dead")
                + ", health " + target.getHealth() + ", disableSpawn " + Deathlist.disableSpawn);
        }
        System.out.println("titan health " + titan.getTitanHealth());
    }
}
