/*
 * Splits a character sequence at separators found by a strategy's matcher, with no trimming and no
 * piece limit. Pieces are drained from a DelimitedSplitIterator into a read-only list.
 */
package text.split;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import splitting.SplitStrategy;

public final class Splitter
{
	public final CharMatcher trimmer;
	public final int limit;
	public final SplitStrategy strategy;

	public Splitter(SplitStrategy strategy) {
		NoneMatcher noneMatcher = NoneMatcher.INSTANCE;
		this.strategy = strategy;
		trimmer = noneMatcher;
		limit = Integer.MAX_VALUE;
	}

	public final List split(CharSequence sequence) {
		// These getClass calls throw NullPointerException for a null sequence or strategy before
		// any work starts.
		sequence.getClass();
		SplitStrategy splitStrategy = strategy;
		splitStrategy.getClass();
		SplittingIterator iterator = new DelimitedSplitIterator(splitStrategy, this, sequence);
		ArrayList parts = new ArrayList();

		while(iterator.computeNext()) {
			parts.add((String)iterator.takeNext());
		}

		return Collections.unmodifiableList(parts);
	}
}
