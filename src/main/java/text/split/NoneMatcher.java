/*
 * Matcher that never matches any character, so indexIn checks start and returns -1 without
 * scanning; INSTANCE is the shared instance.
 */
package text.split;

import util.Preconditions;

public final class NoneMatcher
	extends SimpleCharacterMatcher
{
	public static final NoneMatcher INSTANCE = new NoneMatcher();

	@Override
	public final int indexIn(CharSequence sequence, int start) {
		Preconditions.checkPositionIndex(start, sequence.length());
		return -1;
	}

	@Override
	public final boolean matches(char c) {
		return false;
	}
}
