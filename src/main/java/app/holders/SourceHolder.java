/*
 * Wraps one Source reference in a public final field set once by the constructor.
 */
package app.holders;

public final class SourceHolder extends SourceHolderBase {
    public final Source source;

    public SourceHolder(Source source) {
        this.source = source;
    }
}
