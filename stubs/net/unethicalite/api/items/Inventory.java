// Stand-in for the game client's API: the items carried, as the client set them.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.runelite.api.Item;

public final class Inventory {
    private static final List<Item> items = new ArrayList<>();

    /**
     * Replaces the carried items directly, while the real Inventory reads them from the game
     * client.
     */
    public static void set(int... ids) {
        items.clear();
        IntStream.of(ids).mapToObj(Item::new).forEach(items::add);
    }

    public static List<Item> getAll(int... ids) {
        return items.stream().filter(withIds(ids)).collect(Collectors.toList());
    }

    public static Item getFirst(int... ids) {
        return getFirst(withIds(ids));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return items.stream().filter(filter).findFirst().orElse(null);
    }

    private static Predicate<Item> withIds(int... ids) {
        return item -> IntStream.of(ids).anyMatch(id -> id == item.getId());
    }
}
