// Stand-in for the game client: describes a plugin to the client.
package net.runelite.client.plugins;

public @interface PluginDescriptor {
    String name();

    String description();
}
