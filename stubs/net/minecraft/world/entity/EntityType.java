// Stand-in for Minecraft's entity type: only its id, which is its string form.
package net.minecraft.world.entity;

public final class EntityType {
    private final String id;

    public EntityType(final String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
