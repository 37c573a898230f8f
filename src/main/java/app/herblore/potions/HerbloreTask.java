/*
 * Base for herblore tasks: run() calls the subclass's execute only when the configured method is
 * one of the stages given at construction, and otherwise returns false.
 */
package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class HerbloreTask extends Task {

    private final List<PotionStage> stages;
    private final SquireHerblore plugin;
    private final HerbloreConfig config;

    @Inject
    public HerbloreTask(final SquireHerblore plugin, final HerbloreConfig config, PotionStage... stages) {
        this.plugin = plugin;
        // A null stages array gives an empty list, so run() never calls execute; otherwise the
        // list is a fixed-size view of the given array.
        this.stages = stages == null ? Collections.emptyList() : Arrays.asList( stages );
        this.config = config;
    }

    static {
        initConstants();
    }

    // Only runs when the configured method is one of this task's stages
    public boolean run() {
        if (stages.contains(config.method())) {
            return execute();
        }

        // constants[0] is 0, so a skipped task reports false.
        return constants[0] != 0;
    }

    public abstract boolean execute();

    public List<PotionStage> getStages() {
        return this.stages;
    }

    public HerbloreConfig getConfig() {
        return this.config;
    }

    public SquireHerblore getPlugin() {
        return this.plugin;
    }

    private static int[] constants;
    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

}
