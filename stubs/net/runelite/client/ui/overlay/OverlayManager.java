// Stand-in for the game client: the overlays that the client renders each frame.
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;

@Singleton
@Getter
public class OverlayManager {
    private final List<OverlayPanel> overlays = new ArrayList<>();

    public void add(OverlayPanel overlay) {
        overlays.add(overlay);
    }

    public void remove(OverlayPanel overlay) {
        overlays.remove(overlay);
    }
}
