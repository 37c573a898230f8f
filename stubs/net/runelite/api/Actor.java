// Stand-in for the game client's API: a character; its animation is -1 when idle.
package net.runelite.api;

public interface Actor {
    int getAnimation();
}
