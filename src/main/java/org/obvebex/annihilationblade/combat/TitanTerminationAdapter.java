/*
 * Forces entities whose health is also kept in a separate, reflectively reached value to die,
 * crediting the kill to a player. matches picks targets from a configured class list, or by text
 * in the class and entity type names. begin then clears hit immunity, deals a player-attack hit or
 * calls die directly, and drives the separate health to zero through the first setter or field
 * found up the class hierarchy. maintain only rewrites that zero. begin reports ACCEPTED only when
 * the separate health reads back as zero or below, or cannot be read at all.
 */
package org.obvebex.annihilationblade.combat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

final class TitanTerminationAdapter implements TerminationAdapter {
    private static final String VERIFIED_BASE_CLASS = "net.minecraft.entity.titan.EntityTitan";
    /**
     * Candidate names are tried in array order and the first one that resolves and succeeds wins,
     * so the order sets priority.
     */
    private static final String[] HEALTH_FIELDS = {"TitanHealth", "titanHealth", "titan_health", "HEALTS"};
    private static final String[] HEALTH_SETTERS = {"setTitanHealth", "setTitanHealthValue", "setHEALTS"};
    private static final String[] HEALTH_GETTERS = {"getTitanHealth", "getTitanHealthValue", "get_health"};

    @Override
    public String id() {
        return "titan";
    }

    @Override
    public boolean matches(final LivingEntity target) {
        // The adapter is enabled unless the property annihilationblade.titanAdapter is set to
        // something other than true, compared case-insensitively.
        if (!Boolean.parseBoolean(System.getProperty("annihilationblade.titanAdapter", "true"))) {
            return false;
        }
        final String configured = System.getProperty(
            "annihilationblade.titanClasses",
            VERIFIED_BASE_CLASS
        );
        // The property holds comma-separated binary class names, each compared exactly against the
        // target class and every superclass; for example, " a.B , ,c.D" checks a.B and c.D and
        // skips the blank entry.
        final boolean configuredMatch = Arrays.stream(configured.split(","))
            .map(String::trim)
            .filter(name -> !name.isEmpty())
            .anyMatch(name -> hasType(target.getClass(), name));
        // This is a fallback text match, lowercased with the ROOT locale so it does not depend on
        // the default locale; a class or type string containing titan or ultimateskeletons matches
        // even when the configured list does not.
        final String signature = (target.getClass().getName() + " " + target.getType()).toLowerCase(Locale.ROOT);
        return configuredMatch
            || signature.contains("titan")
            || signature.contains("ultimateskeletons");
    }

    @Override
    public Outcome begin(final LivingEntity target, final Player attacker) {
        // The attacker is recorded before damage and death so both are credited to the player.
        target.setLastHurtByPlayer(attacker);
        final DamageSource source = target.level().damageSources().playerAttack(attacker);
        // Clearing invulnerableTime lets the following hit land even if the target was just
        // damaged.
        target.invulnerableTime = 0;
        // For these entities the separate health is zeroed before die and no hurt call is made;
        // the outcome ignores whether that write succeeded.
        if (UltimateSkeletonsSupport.isUltimateSkeletons(target)) {
            writeAuthoritativeHealth(target, 0F);
            TerminationService.runInternal(() -> target.die(source));
            // After the death, the mod's spawn-block flag is cleared through
            // UltimateSkeletonsSupport.
            UltimateSkeletonsSupport.resetSpawnBlock();
            final Double authoritativeHealth = readAuthoritativeHealth(target);
            return authoritativeHealth == null || authoritativeHealth <= 0D
                ? Outcome.ACCEPTED
                : Outcome.REJECTED;
        }
        // Other targets take a maximal hit first; if no setter or field can zero the separate
        // health afterwards, die is forced and REJECTED is returned.
        TerminationService.runInternal(() -> target.hurt(source, Float.MAX_VALUE));
        if (!writeAuthoritativeHealth(target, 0F)) {
            TerminationService.runInternal(() -> target.die(source));
            return Outcome.REJECTED;
        }
        // A null read, meaning no usable getter or field, counts as accepted, as does any value of
        // zero or below.
        final Double authoritativeHealth = readAuthoritativeHealth(target);
        return authoritativeHealth == null || authoritativeHealth <= 0D
            ? Outcome.ACCEPTED
            : Outcome.REJECTED;
    }

    @Override
    public void maintain(final LivingEntity target) {
        writeAuthoritativeHealth(target, 0F);
    }

    private static boolean hasType(final Class<?> type, final String expected) {
        for (Class<?> cursor = type; cursor != null; cursor = cursor.getSuperclass()) {
            if (cursor.getName().equals(expected)) return true;
        }
        return false;
    }

    /**
     * Setters are tried before fields, and the float is widened when the setter takes double. The
     * method returns true at the first write that throws nothing.
     */
    private static boolean writeAuthoritativeHealth(final LivingEntity target, final float value) {
        for (final String name : HEALTH_SETTERS) {
            final Method method = findNumericMethod(target.getClass(), name);
            if (method == null) continue;
            try {
                method.setAccessible(true);
                final Class<?> parameter = method.getParameterTypes()[0];
                method.invoke(target, parameter == double.class ? (Object) (double) value : (Object) value);
                return true;
            } catch (final ReflectiveOperationException | RuntimeException ignored) {
                // Try the next candidate.
            }
        }
        for (final String name : HEALTH_FIELDS) {
            final Field field = findField(target.getClass(), name);
            if (field == null) continue;
            try {
                field.setAccessible(true);
                if (field.getType() == double.class) {
                    field.setDouble(target, value);
                } else {
                    field.setFloat(target, value);
                }
                return true;
            } catch (final ReflectiveOperationException | RuntimeException ignored) {
                // Try the next candidate.
            }
        }
        return false;
    }

    /**
     * Getters are tried before the same field names; a getter returning something other than a
     * Number falls through to the next candidate.
     */
    private static Double readAuthoritativeHealth(final LivingEntity target) {
        for (final String name : HEALTH_GETTERS) {
            final Method method = findNumericGetter(target.getClass(), name);
            if (method == null) continue;
            try {
                method.setAccessible(true);
                final Object value = method.invoke(target);
                if (value instanceof final Number number) return number.doubleValue();
            } catch (final ReflectiveOperationException | RuntimeException ignored) {
                // Try the next candidate.
            }
        }
        for (final String name : HEALTH_FIELDS) {
            final Field field = findField(target.getClass(), name);
            if (field == null) continue;
            try {
                field.setAccessible(true);
                // A field read returns at once; a null value throws inside the try and moves on to
                // the next name.
                return ((Number) field.get(target)).doubleValue();
            } catch (final ReflectiveOperationException | RuntimeException ignored) {
                // Try the next candidate.
            }
        }
        return null;
    }

    /**
     * This returns the first one-argument method of that name taking float or double, searching
     * the class before its superclasses; overloads with other parameter types are skipped.
     */
    private static Method findNumericMethod(final Class<?> type, final String name) {
        for (Class<?> cursor = type; cursor != null; cursor = cursor.getSuperclass()) {
            for (final Method method : cursor.getDeclaredMethods()) {
                if (!method.getName().equals(name) || method.getParameterCount() != 1) continue;
                final Class<?> parameter = method.getParameterTypes()[0];
                if (parameter == float.class || parameter == double.class) return method;
            }
        }
        return null;
    }

    /**
     * Only a no-argument declaration counts; if the nearest one returns a non-numeric type, the
     * search continues into superclasses.
     */
    private static Method findNumericGetter(final Class<?> type, final String name) {
        for (Class<?> cursor = type; cursor != null; cursor = cursor.getSuperclass()) {
            try {
                final Method method = cursor.getDeclaredMethod(name);
                final Class<?> result = method.getReturnType();
                if (result == float.class
                    || result == double.class
                    || Number.class.isAssignableFrom(result)) {
                    return method;
                }
            } catch (final NoSuchMethodException ignored) {
                // Keep walking the declaration hierarchy.
            }
        }
        return null;
    }

    private static Field findField(final Class<?> type, final String name) {
        for (Class<?> cursor = type; cursor != null; cursor = cursor.getSuperclass()) {
            try {
                final Field field = cursor.getDeclaredField(name);
                final Class<?> fieldType = field.getType();
                // The nearest declaration decides: a field with the right name but a type other
                // than float or double ends the search with null instead of looking further up.
                return fieldType == float.class || fieldType == double.class ? field : null;
            } catch (final NoSuchFieldException ignored) {
                // Keep walking the declaration hierarchy.
            }
        }
        return null;
    }
}
