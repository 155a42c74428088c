// Stand-in for Minecraft's data component type: only its id, which is its string form.
package net.minecraft.core.component;

public final class DataComponentType<T> {
    private final String id;

    public DataComponentType(final String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
