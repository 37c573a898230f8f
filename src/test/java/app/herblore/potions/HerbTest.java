/*
 * Checks that Herb.fromId matches clean-herb and unfinished-potion ids and gives null for a grimy
 * id (207) and an unrelated id (231).
 */
package app.herblore.potions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class HerbTest {

    @Test
    void fromIdMapsCleanHerbsAndUnfinishedPotionsOnly() {
        assertEquals(Herb.RANARR, Herb.fromId(257));
        assertEquals(Herb.RANARR, Herb.fromId(99));
        assertNull(Herb.fromId(207));
        assertNull(Herb.fromId(231));
    }
}
