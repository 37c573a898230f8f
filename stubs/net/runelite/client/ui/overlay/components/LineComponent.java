// Stand-in for the game client: a panel's line, text on the left and on the right.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent {
    private final String left;
    private final String right;

    @Override
    public String toString() {
        return left + ": " + right;
    }
}
