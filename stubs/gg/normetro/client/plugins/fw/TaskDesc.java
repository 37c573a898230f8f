// Stand-in for the game client's task framework: names a task and says whether it gets events.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc {
    String name();

    boolean register() default false;
}
