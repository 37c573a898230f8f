// Stand-in for the game client: names the key of one setting.
package net.runelite.client.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigItem {
    String keyName();

    String name();

    String description();
}
