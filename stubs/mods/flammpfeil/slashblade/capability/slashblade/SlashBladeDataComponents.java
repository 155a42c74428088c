// Stand-in for SlashBlade's data components: the blade state component, bound as after registration.
package mods.flammpfeil.slashblade.capability.slashblade;

import net.minecraft.core.component.DataComponentType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class SlashBladeDataComponents {
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<SlashBladeState>> BLADE_STATE_DATA =
        new DeferredHolder<>(new DataComponentType<>("slashblade:bladestate"));
}
