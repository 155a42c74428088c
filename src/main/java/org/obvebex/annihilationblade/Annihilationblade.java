/*
 * Mod entry point, built by the loader with the mod's bus: it puts off creating InspectSlashBlade
 * until common setup and puts the combat listeners on the game bus.
 */
package org.obvebex.annihilationblade;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.obvebex.annihilationblade.combat.TerminationService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("annihilationblade")
public class Annihilationblade {
    public static final Logger LOGGER = LoggerFactory.getLogger(Annihilationblade.class);

    public Annihilationblade(final IEventBus modEventBus) {
        // Loading InspectSlashBlade runs its dump, which needs the components that registration binds.
        modEventBus.addListener(FMLCommonSetupEvent.class, event -> new InspectSlashBlade());
        // Passing the class, not an instance, binds its static @SubscribeEvent methods.
        NeoForge.EVENT_BUS.register(TerminationService.class);
    }
}
