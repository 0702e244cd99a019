/*
 * Holds a version starting at 0, the owner given at construction, a StateStore for each holder and
 * a Config(6) shared by all instances.
 */
package app.tasks;

import app.config.Config;

public final class StateHolder {
    public static final Config defaultConfig = new Config(6);
    public int version = 0;
    public final StateOwner owner;
    public final StateStore store = new StateStore();

    public StateHolder(StateOwner stateOwner) {
        this.owner = stateOwner;
    }
}
