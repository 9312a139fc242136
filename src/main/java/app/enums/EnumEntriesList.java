/*
 * Exposes a fixed array of enum constants as a read-only list, answering membership and position
 * queries from each constant's ordinal instead of scanning the array. The lookups assume each
 * constant sits at the array index equal to its ordinal, so a constant stored at any other index
 * is reported as absent.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumEntriesList extends AbstractList implements Serializable {
    /**
     * Stored as passed by the constructor, with no copy, so later writes to this array show
     * through the list.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {

        boolean z = element instanceof Enum;
        if (!z) {
            return false;
        }
        Enum element2 = (Enum) element;

        // getOrNull yields null past the end, so a constant with ordinal 7 checked against a
        // 3-entry array gives false instead of throwing; the identity check rejects a constant of
        // another enum type that shares the ordinal.
        return ArraysKt.getOrNull(this.entries, element2.ordinal()) == element2;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {

        Enum[] enumArr = this.entries;
        int length = enumArr.length;

        if (index >= 0 && index < length) {
            return enumArr[index];
        }
        // Message reads, for example, "index: 5, size: 3".
        throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
    }

    @Override
    public final int indexOf(Object element) {
        boolean z = element instanceof Enum;
        if (!z) {
            return -1;
        }
        Enum element2 = (Enum) element;

        int ordinal = element2.ordinal();
        if (ArraysKt.getOrNull(this.entries, ordinal) == element2) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        // indexOf can only return the ordinal or -1, so the first and last position are the same
        // answer.
        return indexOf(element2);
    }
}
