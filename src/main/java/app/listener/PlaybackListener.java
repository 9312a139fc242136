/*
 * Callback contract receiving an event source plus its previous and current states.
 */
package app.listener;

import source.EventSource;
import state.State;

public interface PlaybackListener {
    void dispatch(EventSource source, State previous, State current);
}
