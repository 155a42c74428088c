// Stand-in for NeoForge's registry holder: bound once it has a value.
package net.neoforged.neoforge.registries;

public class DeferredHolder<R, T extends R> {
    private final T value;

    public DeferredHolder(final T value) {
        this.value = value;
    }

    public boolean isBound() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
