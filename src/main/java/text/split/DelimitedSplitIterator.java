/*
 * Splitting iterator that carries the split strategy whose matcher computeNext uses to find each
 * separator.
 */
package text.split;

import splitting.SplitStrategy;

public final class DelimitedSplitIterator
	extends SplittingIterator
{
	public final SplitStrategy strategy;

	public DelimitedSplitIterator(SplitStrategy strategy, Splitter splitter, CharSequence sequence) {
		super(splitter, sequence);
		this.strategy = strategy;
	}
}
