/*
 * Immutable pair of a num and a priority. Equality and hashing use both fields, so two beans with
 * the same pair act as the same key in a map or set.
 */
package app.parser;

public final class PriorityBean {
    public final int num;
    public final int priority;

    public PriorityBean(int num, int priority) {
        this.num = num;
        this.priority = priority;
    }

    @Override
    public final String toString() {
        return "PriorityBean(num=" + this.num + ", priority=" + this.priority + ')';
    }

    @Override
    public final int hashCode() {
        // For example, num 2 with priority 5 hashes to 2*31+5 = 67.
        return (this.num * 31) + this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityBean)) {
            return false;
        }
        PriorityBean other = (PriorityBean) obj;
        return this.num == other.num && this.priority == other.priority;
    }
}
