// Stand-in for the game client: an overlay drawn as a panel; instead of drawing, render prints the panel's lines,
// then clears them as the client does each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import lombok.Setter;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    @Setter
    private OverlayPosition position;

    public Dimension render(Graphics2D graphics) {
        panelComponent.getChildren().forEach(line -> System.out.println("overlay " + line));
        panelComponent.getChildren().clear();
        return panelComponent.getPreferredSize();
    }
}
