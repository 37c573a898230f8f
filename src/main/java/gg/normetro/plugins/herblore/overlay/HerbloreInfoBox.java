/*
 * Draws a bottom-left overlay panel with a title, the time since the plugin started and the task
 * manager's current task, unless painting is disabled. Labels come from a three-entry string table
 * filled in a static block after an int table holding layout numbers and array sizes; perHour
 * turns a count into an hourly rate from the same start time.
 */
package gg.normetro.plugins.herblore.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class HerbloreInfoBox extends OverlayPanel {

    private final TaskManager taskManager;
    private final SquireHerblore plugin;
    private final HerbloreConfig config;

    @Inject
    private HerbloreInfoBox(SquireHerblore plugin, HerbloreConfig config) {
        this.plugin = plugin;
        // The manager is read once here, so the plugin must already hold it when this overlay is
        // built.
        this.taskManager = plugin.getManager();
        this.config = config;

        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    static {
        initConstants();
        initStrings();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        final int margin = constants[0];
        // Margin 10 on every side, preferred width 193 + 20 = 213, preferred height 0.
        final int minWidth = constants[4] + constants[5];
        final int minHeight = constants[1];

        // Checked before any child is added, so a disabled paint adds nothing and draws nothing.
        if (plugin.isPaintDisabled()) return null;

        panelComponent.setBorder(new Rectangle(margin, margin, margin, margin));
        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        Duration timeRan = Duration.between(plugin.getStarted(), Instant.now());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[1])
                .right(Time.format(timeRan))
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
                .left(strings[2])
                .right(taskManager.getCurrentTask())
                .build());

        // Set after the rows are added; super.render then lays out and draws the panel.
        panelComponent.setPreferredSize(new Dimension(minWidth, minHeight));
        return super.render(graphics);
    }

    public long perHour(int startingAmount) {
        Duration runtime = Duration.between(plugin.getStarted(), Instant.now());

        if (!runtime.isZero()) {
            // Scales the count to one hour of runtime: 150 items after 30 minutes gives 150 *
            // 3600000 / 1800000 = 300.
            return (int) ((double) startingAmount * Duration.ofHours(1).toMillis() / runtime.toMillis());
        }

        // A zero runtime returns 0 instead of dividing by zero.
        return 0L;
    }

    // Obfuscation helpers
    private static String[] strings;
    private static int[] constants;
    private static boolean isLessThan(int n1, int n2) { return n1 < n2; }
    private static String decodeXor(String encoded, String key) {
        encoded = new String(
                Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        int keyIndex = constants[1];
        char[] keys = key.toCharArray();
        char[] buffer = encoded.toCharArray();
        // Each decoded char is XORed with the key char at the same position modulo the key length,
        // so with a three-char key the fifth char uses keys[1].
        for (int n = buffer.length, i = constants[1]; isLessThan(i, n); i++) {
            char c = buffer[i];
            builder.append((char) ( c ^ keys[keyIndex++ % keys.length] ));
        }
        return String.valueOf(builder);
    }
    private static String decryptDes(String data, String key) {
        try {
            // The hashed key is cut or zero-padded to 8 bytes (constants[7]), the DES key length;
            // the mode 2 passed below is the value of Cipher.DECRYPT_MODE.
            SecretKeySpec desKey = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance("").digest( key.getBytes( StandardCharsets.UTF_8) ), constants[7] ),"DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init( constants[3] , desKey);
            return new String( cipher.doFinal( Base64.getDecoder().decode( data.getBytes(StandardCharsets.UTF_8) ) ),StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and null is returned, so the matching strings entry ends up
            // null.
            e.printStackTrace();
        }
        return null;
    }
    private static void initStrings() {
        // Three entries: index 0 is the title, 1 the runtime label and 2 the current-task label
        // used by render.
        strings = new String[constants[6]];
        strings[ constants[1] ] = decodeXor("", "");
        strings[ constants[2] ] = decodeXor("", "");
        strings[ constants[3] ] = decryptDes("", "");
    }
    private static void initConstants() {
        constants = new int[8];
        constants[0] = 10;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 193;
        constants[5] = 20;
        constants[6] = 3;
        constants[7] = 8;
    }
}
