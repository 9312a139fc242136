/*
 * Base for single-character tests: subclasses supply matches, and indexIn scans forward from start
 * for the first match. It returns -1 when none matches, including when start equals the length.
 */
package text.split;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

public abstract class CharMatcher
	implements Predicate
{
	public int indexIn(CharSequence sequence, int start) {
		int length = sequence.length();
		Preconditions.checkPositionIndex(start, length);

		for(int index = start; index < length; ++index) {
			if (matches(sequence.charAt(index))) {
				return index;
			}
		}

		return -1;
	}

	@Override
	public final boolean apply(Object character) {
		return matches((Character) character);
	}

	public abstract boolean matches(char c);
}
