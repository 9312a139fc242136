/*
 * Holds one RingtoneTaskHelper binding, set once in the constructor.
 */
package app.download2;

import app.ringtone.RingtoneTaskHelper;

public final class ItemBindingHolder {
    public final RingtoneTaskHelper binding;

    public ItemBindingHolder(RingtoneTaskHelper binding) {
        this.binding = binding;
    }
}
