// Stand-in for the game client's API: the item ids that the code names.
package net.runelite.api;

public final class ItemID {
    public static final int VIAL_OF_WATER = 227;
}
