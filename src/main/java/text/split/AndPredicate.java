/*
 * Builds one predicate that accepts a value only when every component predicate accepts it.
 * Components are checked in list order, stopping at the first rejection. Equality, hash and text
 * form all come from the component list.
 */
package text.split;

import com.google.common.base.Predicate;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate
	implements Predicate, Serializable
{
	public final List components;

	public AndPredicate(List components) {
		this.components = components;
	}

	@Override
	public final boolean apply(Object value) {
		int index = 0;

		while(true) {
			List list = components;
			// An empty component list reaches this at once, so it accepts every value.
			if (index >= list.size()) {
				return true;
			}

			if (!((Predicate) list.get(index)).apply(value)) {
				return false;
			}

			++index;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof AndPredicate) {
			AndPredicate predicate = (AndPredicate) other;
			return components.equals(predicate.components);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Equal component lists give equal hashes, which keeps hashCode consistent with equals.
		return components.hashCode() + 306654252;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Predicates.and(");
		Iterator iterator = components.iterator();
		boolean first = true;

		while (iterator.hasNext()) {
			Object component = iterator.next();
			if (!first) {
				builder.append(',');
			}

			builder.append(component);
			first = false;
		}

		builder.append(')');
		return builder.toString();
	}
}
