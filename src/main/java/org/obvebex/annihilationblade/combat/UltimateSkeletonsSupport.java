/*
 * Reaches another mod's Deathlist class by reflection and recognises entities that descend from
 * its two god entity classes. isAvailable resolves the class, its static killEntity(Entity) method
 * and its static disableSpawn field once, then caches the result. resetSpawnBlock and killViaMod
 * act only after that lookup has succeeded: the first sets the flag to false, and the second
 * invokes the kill and logs either outcome.
 */
package org.obvebex.annihilationblade.combat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.world.entity.Entity;

import org.obvebex.annihilationblade.Annihilationblade;

final class UltimateSkeletonsSupport {
    private static final String DEATHLIST = "net.mcreator.ultimateskeletons.Deathlist";
    private static final String TITANGOD_BASE = "net.mcreator.ultimateskeletons.Titangodentity";
    private static final String DEATHGOD_BASE = "net.mcreator.ultimateskeletons.Deathgodentity";
    /**
     * checked is set before the lookup runs, so a failed lookup is not retried while these statics
     * stay loaded.
     */
    private static boolean checked = false;
    private static boolean available = false;
    private static Class<?> deathlistClass;
    private static Method killEntityMethod;
    private static Field disableSpawnField;

    private UltimateSkeletonsSupport() {}

    static boolean isAvailable() {
        if (!checked) {
            checked = true;
            try {
                deathlistClass = Class.forName(DEATHLIST);
                killEntityMethod = deathlistClass.getDeclaredMethod("killEntity", Entity.class);
                killEntityMethod.setAccessible(true);
                disableSpawnField = deathlistClass.getDeclaredField("disableSpawn");
                disableSpawnField.setAccessible(true);
                available = true;
            } catch (final Throwable ignored) {
                available = false;
            }
        }
        return available;
    }

    static boolean isUltimateSkeletons(final Entity entity) {
        if (entity == null) return false;
        // Class names are compared as strings up the superclass chain, so the mod's classes need
        // not be loadable for this check.
        return hasType(entity.getClass(), TITANGOD_BASE) || hasType(entity.getClass(), DEATHGOD_BASE);
    }

    static boolean resetSpawnBlock() {
        if (!isAvailable()) return false;
        try {
            // The null receiver is used because disableSpawn is written as a static field.
            disableSpawnField.setBoolean(null, false);
            return true;
        } catch (final Throwable ignored) {
            return false;
        }
    }

    static boolean killViaMod(final Entity entity) {
        if (entity == null || !isAvailable()) return false;
        try {
            // The null receiver is used because killEntity is invoked as a static method.
            killEntityMethod.invoke(null, entity);
            Annihilationblade.LOGGER.warn(
                "UltimateSkeletons killEntity invoked on {} ({})",
                entity.getClass().getName(),
                entity.getUUID()
            );
            return true;
        } catch (final Throwable throwable) {
            Annihilationblade.LOGGER.warn(
                "UltimateSkeletons killEntity failed for {} ({})",
                entity.getClass().getName(),
                entity.getUUID(),
                throwable
            );
            return false;
        }
    }

    private static boolean hasType(final Class<?> type, final String expected) {
        for (Class<?> cursor = type; cursor != null; cursor = cursor.getSuperclass()) {
            if (cursor.getName().equals(expected)) return true;
        }
        return false;
    }
}
