// Stand-in for Minecraft's Player: its level.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Level level;

    /**
     * Only a level here, while Minecraft's Player also takes a position, a rotation and a game
     * profile.
     */
    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }
}
