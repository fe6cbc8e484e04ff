// Stand-in of Minecraft (see README): the client's level, holding client copies of entities by id.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    /** getEntity by network id */
    public Entity m_6815_(int id) { return entities.get(id); }

    /** Host: puts in the client copy of a server entity, under the server entity's id. */
    public void putEntity(int id, Entity copy) {
        copy.setId(id);
        entities.put(id, copy);
    }
}
