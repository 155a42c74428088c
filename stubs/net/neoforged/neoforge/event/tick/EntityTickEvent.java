// Stand-in for NeoForge's entity tick events: Post follows each tick of an entity.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public final class EntityTickEvent {
    private EntityTickEvent() {}

    public static class Post extends Event {
        private final Entity entity;

        public Post(final Entity entity) {
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}
