// Example of the game client's part: it loads and starts the plugin with the settings and inventory of
// its key=value arguments, then posts game ticks and renders the overlay after each (see README.md).
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.plugins.herblore.SquireHerblore;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

public final class ClientExample {
    public static void main(String[] args) throws Exception {
        SquireHerblore plugin = new SquireHerblore();
        Injector injector = start(plugin, args);
        int ticks = Arrays.stream(args).filter(arg -> arg.startsWith("ticks="))
                .mapToInt(arg -> Integer.parseInt(arg.substring(6))).findFirst().orElse(1);
        for (int tick = 1; tick <= ticks; tick++) {
            System.out.println("-- tick " + tick);
            tick(injector);
        }
        plugin.shutDown();
    }

    public static Injector start(SquireHerblore plugin, String... settings) throws Exception {
        Injector injector = Guice.createInjector(plugin, binder -> binder.bind(SquireHerblore.class).toInstance(plugin));
        for (String setting : settings) {
            String[] pair = setting.split("=", 2);
            if (pair[0].equals("inventory")) {
                Inventory.set(Arrays.stream(pair[1].split(",")).mapToInt(Integer::parseInt).toArray());
            } else if (!pair[0].equals("ticks")) {
                injector.getInstance(ConfigManager.class).setConfiguration("squireherblore", pair[0], pair[1]);
            }
        }
        plugin.startUp();
        injector.getInstance(EventBus.class).register(plugin);
        return injector;
    }

    public static void tick(Injector injector) {
        injector.getInstance(EventBus.class).post(new GameTick());
        Graphics2D graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        injector.getInstance(OverlayManager.class).getOverlays().forEach(overlay -> overlay.render(graphics));
    }
}
