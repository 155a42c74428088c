/*
 * Once, when the class is initialized, its static block uses reflection to print to standard
 * output the value in a static holder field and the methods declared by that value's class, then
 * the declared fields and methods of a fixed list of classes. Each lookup has its own try block,
 * so a missing class or field ends only its own section.
 */
package org.obvebex.annihilationblade;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.DeferredHolder;

// Prints reflective details about SlashBlade classes when this class is loaded.
public class InspectSlashBlade {
    static {
        try {
            System.out.println("=== REFLECTION ON BLADE STATE DATA COMPONENT ===");
            try {
                Class<?> compClass = Class.forName("mods.flammpfeil.slashblade.capability.slashblade.SlashBladeDataComponents");
                Field f = compClass.getDeclaredField("BLADE_STATE_DATA");
                f.setAccessible(true);
                // The field is static, so get takes null; the cast is unchecked, so a value that
                // is not a holder raises ClassCastException, which the catch below absorbs.
                DeferredHolder<DataComponentType<?>, ?> holder = (DeferredHolder<DataComponentType<?>, ?>) f.get(null);
                // Calling get on an unbound holder would fail, so binding is checked first; if
                // this class loads before registration finishes, only the not-bound message
                // prints.
                if (holder.isBound()) {
                    DataComponentType<?> type = holder.get();
                    System.out.println("DataComponentType: " + type);
                    // getDeclaredMethods lists only methods declared by the runtime class itself,
                    // not inherited ones.
                    for (Method m : type.getClass().getDeclaredMethods()) {
                        System.out.println("  Method on DataComponentType: " + m.toString());
                    }
                } else {
                    System.out.println("BLADE_STATE_DATA DeferredHolder is not bound yet!");
                }
            } catch (Throwable t) {
                // Catching Throwable also covers linkage errors such as NoClassDefFoundError, so
                // the loop below still runs when this lookup fails.
                System.out.println("Failed to read BLADE_STATE_DATA DeferredHolder: " + t.getMessage());
            }

            String[] guessClasses = {
                "mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState",
                "mods.flammpfeil.slashblade.capability.slashblade.SlashBladeState",
                "mods.flammpfeil.slashblade.registry.SlashBladeDefinition",
                "mods.flammpfeil.slashblade.event.client.UserEvent",
                "mods.flammpfeil.slashblade.client.renderer.model.BladeModelManager"
            };
            for (String clsName : guessClasses) {
                try {
                    // Class.forName also initializes the named class, running its static
                    // initializers.
                    Class<?> c = Class.forName(clsName);
                    System.out.println("Class " + clsName + " fields:");
                    for (Field cf : c.getDeclaredFields()) {
                        System.out.println("  Field: " + cf.toString());
                    }
                    System.out.println("Class " + clsName + " methods:");
                    for (Method cm : c.getDeclaredMethods()) {
                        System.out.println("  Method: " + cm.toString());
                    }
                } catch (Throwable e) {
                    // classes that cannot be loaded are skipped
                }
            }
        } catch (Exception e) {
            // Only code outside the inner try blocks can reach here, since those blocks catch
            // every Throwable.
            e.printStackTrace();
        }
    }
}
