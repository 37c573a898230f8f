/*
 * Runs herb cleaning and potion making as tasks on each game tick and shows an info box overlay.
 * startUp builds a fresh TaskManager holding the cleaning task, then the potion task, and adds the
 * overlay; shutDown removes both. On every tick the plugin derives the stage, herb and potion from
 * the settings and inventory, posts them as a HerbloreTaskProgressEvent only when they differ from
 * the last one posted, and then runs the manager. So on any tick, bus subscribers get the new
 * event before the tasks run.
 */
package gg.normetro.plugins.herblore;

import app.herblore.potions.CleanHerbsTask;
import app.herblore.potions.Herb;
import app.herblore.potions.HerbloreTaskProgressEvent;
import app.herblore.potions.MakePotionsTask;
import app.herblore.potions.Potion;
import app.herblore.potions.PotionStage;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.overlay.HerbloreInfoBox;

import java.time.Instant;
import java.util.Arrays;

import lombok.Getter;

import net.runelite.api.ItemID;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(name = "Squire Herblore", description = "Cleans herbs and makes unfinished and finished potions")
public class SquireHerblore extends Plugin {

    @Inject
    private Injector injector;
    @Inject
    private HerbloreConfig config;
    @Inject
    private EventBus eventBus;
    @Inject
    private OverlayManager overlayManager;

    @Getter
    private TaskManager manager;
    /**
     * Reset on each startUp; the test expects perHour(100) one second later to be at most 360,000,
     * i.e. 100 × 3600 s / 1 s.
     */
    @Getter
    private Instant started;
    private HerbloreInfoBox infoBox;
    /**
     * Last event posted; cleared on startUp so the first tick always posts, since by the equals
     * contract a new event never equals null.
     */
    private HerbloreTaskProgressEvent progress;

    /**
     * Guice calls this for HerbloreConfig because the plugin is installed as a module; it returns
     * the manager's proxy for the interface.
     */
    @Provides
    HerbloreConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(HerbloreConfig.class);
    }

    @Override
    public void startUp() {
        started = Instant.now();
        progress = null;
        manager = injector.getInstance(TaskManager.class);
        // The manager is new on every start, so tasks from an earlier run are not kept; the
        // cleaning task is added first.
        manager.addAll(injector.getInstance(CleanHerbsTask.class), injector.getInstance(MakePotionsTask.class));
        infoBox = injector.getInstance(HerbloreInfoBox.class);
        overlayManager.add(infoBox);
    }

    @Override
    public void shutDown() {
        // Expects startUp to have run, because manager and infoBox are only set there.
        overlayManager.remove(infoBox);
        manager.stop();
    }

    /**
     * Reads the setting on each call rather than caching it, so changing disablePaint mid-run
     * takes effect immediately.
     */
    public boolean isPaintDisabled() {
        return config.disablePaint();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        HerbloreTaskProgressEvent current = currentProgress();
        // Posting only on change keeps subscribers from getting the same event every tick; the
        // manager still runs each tick either way.
        if (!current.equals(progress)) {
            progress = current;
            eventBus.post(current);
        }
        manager.run();
    }

    /**
     * Builds the event from the settings, replacing herb, potion and stage by what the inventory
     * shows for the two all-stages modes.
     */
    private HerbloreTaskProgressEvent currentProgress() {
        PotionStage method = config.method();
        Herb herb = config.herb();
        Potion potion = config.potion();
        if (method == PotionStage.ALL_STAGES_ALL_HERBS) {
            // Takes the first herb in enum order whose clean herb or unfinished potion is carried;
            // grimy ones do not count. With 257,227,231 this gives RANARR.
            herb = Arrays.stream(Herb.values())
                    .filter(h -> Inventory.getFirst(h.getHerbId(), h.getUnfinishedId()) != null)
                    .findFirst()
                    .orElse(herb);
            int unfinishedId = herb.getUnfinishedId();
            // Each herb is in exactly one potion, so this finds its single recipe: RANARR's
            // unfinished id 99 gives PRAYER, whose secondary is 231.
            potion = Arrays.stream(Potion.values())
                    .filter(p -> p.getIngredients().containsKey(unfinishedId))
                    .findFirst()
                    .orElse(potion);
        }
        if (method == PotionStage.ALL_STAGES || method == PotionStage.ALL_STAGES_ALL_HERBS) {
            // A clean herb and a vial of water mean unfinished potions can be made: 249,227,221
            // gives MAKE_UNF_POTS, while 91,221 gives FINISH_POTS. These two modes never produce
            // CLEAN_HERBS in the event.
            boolean unfinished = Inventory.getFirst(herb.getHerbId()) != null
                    && Inventory.getFirst(ItemID.VIAL_OF_WATER) != null;
            method = unfinished ? PotionStage.MAKE_UNF_POTS : PotionStage.FINISH_POTS;
        }
        return new HerbloreTaskProgressEvent(method, herb, potion);
    }
}
