/*
 * Clicks grimy herbs of the configured type in the inventory, at most the configured number per
 * call, whenever the base class's run() finds the configured method among this task's stages. A
 * static block fills an int table first and then a one-entry string table holding the action text
 * given to each interact call.
 */
package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Cleaning herbs")
public class CleanHerbsTask extends HerbloreTask {

    static {
        // Runs first because initStrings reads constants2 for its array size and index.
        initConstants2();
        initStrings();
    }

    @Inject
    public CleanHerbsTask(SquireHerblore plugin, HerbloreConfig config) {
        // run() in the base class calls execute for any of these three configured methods.
        super(plugin, config, PotionStage.CLEAN_HERBS, PotionStage.ALL_STAGES, PotionStage.ALL_STAGES_ALL_HERBS);
    }

    @Override
    public boolean execute() {
        List<Item> grimyHerbs = Inventory.getAll(getConfig().herb().getGrimyId());

        // Returns false when no grimy herbs are left, since constants2[1] is 0.
        if (grimyHerbs.isEmpty()) return constants2[1] != 0;

        // With perTick 3 and 28 herbs only the first three are clicked; perTick 0 clicks none yet
        // still returns true.
        for (int i = constants2[1]; i < Math.min(getConfig().perTick(), grimyHerbs.size()); i++) {
            Item herb = grimyHerbs.get(i);
            herb.interact(strings[0]);
        }

        return constants2[2] != 0;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec desKey = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance("").digest( key.getBytes( StandardCharsets.UTF_8) ), constants2[4] ),"DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init( constants2[3] , desKey);
            return new String( cipher.doFinal( Base64.getDecoder().decode( data.getBytes(StandardCharsets.UTF_8) ) ),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static void initStrings() {
        strings = new String[constants2[2]];
        strings[ constants2[1] ] = decryptDes("", "");
    }
    private static String[] strings;
    private static void initConstants2() {
        constants2 = new int[5];
        constants2[0] = 3;
        constants2[1] = 0;
        constants2[2] = 1;
        constants2[3] = 2;
        constants2[4] = 8;
    }
    private static int[] constants2;

}
