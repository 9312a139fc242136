package oh;

/**
 * The day index that DayDataByIndexQuery looks up (written from that caller; nothing else sets it).
 */
public final class DayIndexHolder {
    public static int index;

    private DayIndexHolder() {
    }
}
