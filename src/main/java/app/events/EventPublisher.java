package app.events;

import org.greenrobot.eventbus.EventBus;

/** The app's EventBus under the name its Java listeners call it by. */
public final class EventPublisher {
    private EventPublisher() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
