// Stand-in for the game client's API: an item carried; it prints what is done with it.
package net.runelite.api;

import lombok.Value;

@Value
public class Item {
    int id;

    public void interact(String action) {
        System.out.println("item " + id + ": " + action);
    }

    public void useOn(Item other) {
        System.out.println("item " + id + " used on item " + other.getId());
    }
}
