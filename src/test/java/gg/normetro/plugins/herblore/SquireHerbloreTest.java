/*
 * Starts the plugin through ClientExample with key=value settings, captures System.out and asserts
 * on the printed item actions, dialog answers and overlay rows. JUnit creates a new instance for
 * each test, so each test gets a fresh plugin, and shutDown runs after each one. Inventory,
 * Players and Production are static, so their state carries over between tests unless a test sets
 * it.
 */
package gg.normetro.plugins.herblore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Injector;
import gg.normetro.plugins.herblore.overlay.HerbloreInfoBox;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.runelite.api.Player;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.ClientExample;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireHerbloreTest {

    /**
     * Kept so that stop can restore the real stdout after each test.
     */
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final SquireHerblore plugin = new SquireHerblore();
    private Injector injector;

    @BeforeEach
    void captureOutput() {
        // Autoflush makes each printed line reach the buffer before ticks reads it.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void stop() throws Exception {
        System.setOut(console);
        plugin.shutDown();
    }

    private void start(String... settings) throws Exception {
        // "inventory=" settings fill the inventory; other keys become settings in the
        // squireherblore group.
        injector = ClientExample.start(plugin, settings);
    }

    /** What the given number of ticks printed. */
    private String ticks(int count) {
        // Cleared first so the result holds only what these ticks printed.
        out.reset();
        for (int i = 0; i < count; i++) {
            ClientExample.tick(injector);
        }
        return out.toString();
    }

    private void animate(Player player) {
        // Any value other than the idle -1 marks the player as animating; posting the event mimics
        // the client.
        player.setAnimation(363);
        injector.getInstance(EventBus.class).post(new AnimationChanged(player));
    }

    @Test
    void startAndShutDownAddAndRemoveTheOverlay() throws Exception {
        start();
        List<?> overlays = injector.getInstance(OverlayManager.class).getOverlays();
        // The only overlay is the info box added in startUp.
        assertEquals(1, overlays.size());
        plugin.shutDown();
        assertTrue(overlays.isEmpty());
    }

    @Test
    void cleansUpToPerTickGrimyHerbsAndNothingWithoutThem() throws Exception {
        start("method=CLEAN_HERBS", "herb=GUAM", "perTick=2", "inventory=199,199,199,201");
        String output = ticks(1);
        // Counts matches by splitting. The output goes on past the last match (at least its
        // newline), so the piece count is the match count plus one: two cleanings give three
        // pieces. Three grimy Guam and perTick=2 leave one uncleaned.
        assertEquals(2, output.split("item 199: null").length - 1);
        // Grimy herbs of another herb (201) are left alone.
        assertFalse(output.contains("item 201"));
        Inventory.set(249);
        // With only a clean herb carried, the cleaning stage does nothing.
        assertFalse(ticks(1).contains("item"));
    }

    @Test
    void makesUnfinishedPotionsAfterSixTicks() throws Exception {
        start("method=MAKE_UNF_POTS", "herb=GUAM", "inventory=249,227");
        // The first five ticks make nothing; the use happens on the sixth.
        assertFalse(ticks(5).contains("used on"));
        assertTrue(ticks(1).contains("item 249 used on item 227"));
    }

    @Test
    void waitsSixTicksAfterAnAnimationOfItsOwnAndAnswersTheDialog() throws Exception {
        start("method=MAKE_UNF_POTS", "herb=GUAM", "inventory=249,227");
        ticks(6);
        // Another player's animation does not delay the next use.
        animate(new Player());
        assertTrue(ticks(1).contains("used on"));
        // The plugin's own animation restarts the six-tick wait.
        animate(Players.getLocal());
        assertFalse(ticks(5).contains("used on"));
        assertTrue(ticks(1).contains("item 249 used on item 227"));
        // An open production dialog is answered on that tick instead of using items, and six more
        // ticks pass before the next use.
        Production.setOpen(true);
        String dialog = ticks(1);
        assertTrue(dialog.contains("production: previous option") && !dialog.contains("used on"));
        assertFalse(ticks(5).contains("used on"));
        assertTrue(ticks(1).contains("used on"));
    }

    @Test
    void finishesWithTheRecipesIngredientsAndNeverCleansForIt() throws Exception {
        // Uses the unfinished Guam potion (91) on the Attack secondary (221) and leaves the grimy
        // 199 alone.
        start("method=FINISH_POTS", "herb=GUAM", "potion=ATTACK", "inventory=199,91,221");
        String output = ticks(6);
        assertTrue(output.contains("item 91 used on item 221"));
        assertFalse(output.contains("item 199"));
        // With two unfinished potions and no secondary, nothing is used.
        Inventory.set(91, 91);
        assertFalse(ticks(1).contains("used on"));
    }

    @Test
    void allStagesCleansThenFollowsTheInventory() throws Exception {
        start("method=ALL_STAGES", "herb=GUAM", "potion=ATTACK", "inventory=199,249,227,221");
        // While grimy herbs are carried, six ticks bring cleaning and no item use.
        String cleaning = ticks(6);
        assertTrue(cleaning.contains("item 199: null") && !cleaning.contains("used on"));
        Inventory.set(249, 227, 221);
        // The six-tick wait has already passed, so the use happens on the very next tick once the
        // clean herb and vial are carried.
        assertTrue(ticks(1).contains("item 249 used on item 227"));
        Inventory.set(91, 221);
        assertTrue(ticks(1).contains("item 91 used on item 221"));
    }

    @Test
    void allHerbsTakesTheCarriedHerbAndItsPotion() throws Exception {
        start("method=ALL_STAGES_ALL_HERBS", "herb=GUAM", "potion=ATTACK", "inventory=257,227,231");
        // The configured Guam and Attack are ignored: the carried 257 selects Ranarr, which is
        // used on the vial.
        assertTrue(ticks(6).contains("item 257 used on item 227"));
        Inventory.set(99, 231);
        // Swapping to the unfinished Ranarr potion and its secondary switches to finishing Prayer
        // potions.
        assertTrue(ticks(1).contains("item 99 used on item 231"));
    }

    @Test
    void overlayShowsTheCurrentTaskUnlessPaintIsDisabled() throws Exception {
        start("inventory=199");
        // With no settings the stage defaults to cleaning, and the overlay prints that as a "left:
        // right" row.
        assertTrue(ticks(1).contains(": Cleaning herbs"));
        injector.getInstance(ConfigManager.class).setConfiguration("squireherblore", "disablePaint", "true");
        // Once paint is disabled, the cleaning action is the only line printed and no overlay rows
        // appear.
        assertEquals(List.of("item 199: null"), ticks(1).lines().toList());
    }

    @Test
    void perHourIsTheHourlyRateSinceTheStart() throws Exception {
        start();
        Thread.sleep(1000);
        long rate = injector.getInstance(HerbloreInfoBox.class).perHour(100);
        // 100 actions in one second is 360,000 an hour; the lower bound allows up to 1.2 s to pass
        // (100 × 3600 / 1.2 = 300,000).
        assertTrue(rate > 300_000 && rate <= 360_000, "rate " + rate);
    }
}
