// Stand-in for the game client's task framework: runs its tasks in order until one acts.
package gg.normetro.client.plugins.fw;

import com.google.inject.Inject;
import java.util.ArrayList;
import java.util.List;
import lombok.Getter;
import net.runelite.client.eventbus.EventBus;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private final EventBus eventBus;
    @Getter
    private String currentTask;

    @Inject
    public TaskManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void addAll(Task... added) {
        for (Task task : added) {
            tasks.add(task);
            if (describe(task).register()) {
                eventBus.register(task);
            }
        }
    }

    public void run() {
        for (Task task : tasks) {
            if (task.run()) {
                currentTask = describe(task).name();
                return;
            }
        }
    }

    public void stop() {
        tasks.forEach(eventBus::unregister);
        tasks.clear();
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
