/*
 * Pairs each potion with its herb's unfinished potion and one secondary item, kept as an ordered
 * recipe.
 */
package app.herblore.potions;

import java.util.LinkedHashMap;
import java.util.Map;
import lombok.Getter;

public enum Potion {
    ATTACK(Herb.GUAM, 221),
    ANTIPOISON(Herb.MARRENTILL, 235),
    STRENGTH(Herb.TARROMIN, 225),
    RESTORE(Herb.HARRALANDER, 223),
    PRAYER(Herb.RANARR, 231),
    AGILITY(Herb.TOADFLAX, 2152),
    SUPER_ATTACK(Herb.IRIT, 221),
    SUPER_ENERGY(Herb.AVANTOE, 2970),
    SUPER_STRENGTH(Herb.KWUARM, 225),
    SUPER_RESTORE(Herb.SNAPDRAGON, 223),
    SUPER_DEFENCE(Herb.CADANTINE, 239),
    ANTIFIRE(Herb.LANTADYME, 241),
    RANGING(Herb.DWARF_WEED, 245),
    ZAMORAK_BREW(Herb.TORSTOL, 247);

    /** Item id to amount, in recipe order: the unfinished potion, then the secondary. */
    @Getter
    private final Map<Integer, Integer> ingredients = new LinkedHashMap<>();

    /**
     * Each constant fills its own map once, unfinished id first, so iteration yields it before the
     * secondary; every herb appears in exactly one constant here.
     */
    Potion(Herb herb, int secondaryId) {
        ingredients.put(herb.getUnfinishedId(), 1);
        ingredients.put(secondaryId, 1);
    }
}
