// Stand-in for the game client's API: the production dialog, which the client opens.
package net.unethicalite.api.widgets;

import lombok.Getter;
import lombok.Setter;

public final class Production {
    @Getter
    @Setter
    private static boolean open;

    public static void choosePreviousOption() {
        System.out.println("production: previous option");
        open = false;
    }
}
