/*
 * Walks a sequence piece by piece. computeNext finds the next separator from offset, trims the
 * piece, stores it in nextValue and marks it ready. takeNext hands the piece out and resets state,
 * so the following call computes again. offset becomes -1 once the last piece has been cut.
 * hasNext and next only forward to these two methods.
 */
package text.split;

import java.util.Iterator;
import java.util.NoSuchElementException;

import state.StateIndex;

public abstract class SplittingIterator
	implements Iterator<String>
{
	public final CharSequence sequence;
	public final boolean omitEmpty;
	public final CharMatcher trimmer;
	/**
	 * Set to 2 initially and after each take, 1 when nextValue holds a piece, and 3 once the
	 * sequence is used up.
	 */
	public int state;
	public int limit;
	public int offset;
	public String nextValue;

	public SplittingIterator(Splitter splitter, CharSequence sequence) {
		state = 2;
		offset = 0;
		trimmer = splitter.trimmer;
		omitEmpty = false;
		limit = splitter.limit;
		this.sequence = sequence;
	}

	@Override
	public final boolean hasNext() {
		return computeNext();
	}

	@Override
	public final String next() {
		return (String)takeNext();
	}

	public final boolean computeNext() {
		boolean result = false;
		// State 4 is left in place when an earlier computation did not finish
		if (state == 4) {
			throw new IllegalStateException();
		}
		int code = StateIndex.indexOf(state);

		// Code 0 returns true without recomputing, and code 2 returns false.
		if (code != 0) {
			if (code == 2) {
				return result;
			}

			state = 4;
			int start = offset;
			while (true) {
				int end = offset;
				if (end == -1) {
					state = 3;
					nextValue = null;
					break;
				}
				DelimitedSplitIterator splitter = (DelimitedSplitIterator) this;
				int separatorIndex = ((CharMatcher) splitter.strategy.matcher).indexIn(splitter.sequence, end);

				// When no separator follows, the piece runs to the end, and offset -1 ends the
				// walk on the next call. For "a,b" split on ',', the first call finds index 1,
				// sets offset 2 and yields "a". The second finds none and yields "b". The third
				// sees offset -1 and returns false.
				if (separatorIndex == -1) {
					separatorIndex = sequence.length();
					offset = -1;
				}
				else {
					offset = separatorIndex + 1;
				}
				end = offset;
				if (end == start) {
					end = start + 1;
					offset = end;
					if (end > sequence.length()) {
						offset = -1;
					}
					continue;
				}
				// Trimming moves both ends inward past matched characters, and the ends never
				// cross.
				while(start < separatorIndex && trimmer.matches(sequence.charAt(start)))
					++start;
				while(separatorIndex > start && trimmer.matches(sequence.charAt(separatorIndex - 1)))
					--separatorIndex;
				if (omitEmpty && start == separatorIndex) {
					start = offset;
					continue;
				}
				// When only one piece is still allowed, it takes the rest of the sequence,
				// whatever separators it contains.
				if (limit == 1) {
					separatorIndex = sequence.length();
					offset = -1;
					while(separatorIndex > start && trimmer.matches(sequence.charAt(separatorIndex - 1)))
						--separatorIndex;
				} else {
					limit--;
				}
				String nextVal = sequence.subSequence(start, separatorIndex).toString();
				nextValue = (String) nextVal;
				break;
			}

			if (state != 3) {
				state = 1;
				result = true;
			}
		}
		else {
			result = true;
		}

		return result;
	}

	public final Object takeNext() {
		if (!computeNext())
			throw new NoSuchElementException();

		state = 2;
		Object nextValues = nextValue;
		nextValue = null;
		return nextValues;
	}

	public final void rejectRemove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void remove() {
		rejectRemove();
	}
}
