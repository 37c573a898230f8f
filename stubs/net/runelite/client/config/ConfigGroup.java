// Stand-in for the game client: names the group that a settings interface's keys belong to.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigGroup {
    String value();
}
