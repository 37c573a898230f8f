/*
 * Settings the plugin reads through the config manager's proxy; each default applies until a value
 * is set for its key.
 */
package gg.normetro.plugins.herblore;

import app.herblore.potions.Herb;
import app.herblore.potions.Potion;
import app.herblore.potions.PotionStage;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

/**
 * ClientExample and the tests set values under this literal group name, so they must change along
 * with it.
 */
@ConfigGroup("squireherblore")
public interface HerbloreConfig extends Config {

    @ConfigItem(keyName = "method", name = "Method", description = "What to do with the herbs")
    default PotionStage method() {
        return PotionStage.CLEAN_HERBS;
    }

    /**
     * Under ALL_STAGES_ALL_HERBS this is only the fallback used when no listed clean herb or
     * unfinished potion is carried.
     */
    @ConfigItem(keyName = "herb", name = "Herb", description = "The herb to clean and make potions of")
    default Herb herb() {
        return Herb.GUAM;
    }

    /**
     * Under ALL_STAGES_ALL_HERBS this is replaced by the potion whose recipe holds the chosen
     * herb's unfinished id.
     */
    @ConfigItem(keyName = "potion", name = "Potion", description = "The potion to finish")
    default Potion potion() {
        return Potion.ATTACK;
    }

    /**
     * The tests expect exactly this many grimy herbs cleaned in one tick when more are carried.
     */
    @ConfigItem(keyName = "perTick", name = "Per tick", description = "Herbs cleaned each tick")
    default int perTick() {
        return 2;
    }

    @ConfigItem(keyName = "disablePaint", name = "Disable paint", description = "Hides the overlay")
    default boolean disablePaint() {
        return false;
    }
}
