// Stand-in for the game client's API: posted on every game tick.
package net.runelite.api.events;

public class GameTick {
}
