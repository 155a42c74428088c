/*
 * Checks that building the mod and posting common setup on its bus makes InspectSlashBlade print a
 * dump. The dump must name the blade state component, a public String method of DataComponentType,
 * and SlashBladeState's kill count field and getter. It must never mention ISlashBladeState.
 */
package org.obvebex.annihilationblade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.junit.jupiter.api.Test;

class InspectSlashBladeTest {
    @Test
    void commonSetupPrintsTheBladeStateDump() {
        final IEventBus modBus = BusBuilder.builder().build();
        new Annihilationblade(modBus);
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured only around the post, and the finally block restores System.out even
        // if a listener throws.
        System.setOut(new PrintStream(printed, true));
        try {
            modBus.post(new FMLCommonSetupEvent());
        } finally {
            System.setOut(out);
        }
        final String dump = printed.toString();
        assertTrue(dump.contains("DataComponentType: slashblade:bladestate"), dump);
        assertTrue(dump.contains("Method on DataComponentType: public java.lang.String"), dump);
        assertTrue(dump.contains("SlashBladeState.killCount"), dump);
        assertTrue(dump.contains("SlashBladeState.getKillCount()"), dump);
        assertFalse(dump.contains("ISlashBladeState"), dump);
    }
}
