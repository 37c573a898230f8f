// Stand-in for the game client's API: the players in view.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public final class Players {
    private static final Player local = new Player();

    public static Player getLocal() {
        return local;
    }
}
