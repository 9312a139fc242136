/*
 * Wraps one Target reference in a public final field set once by the constructor.
 */
package app.holders;

public final class TargetHolder extends TargetHolderBase {
    public final Target target;

    public TargetHolder(Target target) {
        this.target = target;
    }
}
