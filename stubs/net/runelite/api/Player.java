// Stand-in for the game client's API: a player, whose animation the client sets.
package net.runelite.api;

import lombok.Data;

@Data
public class Player implements Actor {
    private int animation = -1;
}
