// Stand-in for the game client's task framework: a unit of work run by the TaskManager.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();
}
