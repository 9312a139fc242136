/*
 * Holds one SharedState, created when the class is initialized and shared through a static field.
 */
package app.holder;

import state.SharedState;

public final class SharedHolder {

    public static final SharedState shared = new SharedState();
}
