// Stand-in for Minecraft's entity: a type, a level, an id and the recent-hit invulnerability.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    public int invulnerableTime;
    private final EntityType type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;

    public Entity(final EntityType type, final Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    /** Takes the entity out of the world. */
    public void discard() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }
}
