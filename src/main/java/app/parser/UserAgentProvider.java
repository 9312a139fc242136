/*
 * Builds a desktop Chrome-on-Windows User-Agent string whose Chrome version is drawn at random
 * from a fixed list.
 */
package app.parser;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.random.Random;
import kotlin.random.RandomKt;

public abstract class UserAgentProvider {

    /**
     * Holds 60 entries, and two of them appear twice, 94.0.4596.4 and 103.0.5008.1. Each of those
     * two is therefore picked with chance 2/60, and each other version with chance 1/60.
     */
    public static final List chromeVersions = CollectionsKt.listOf(new String[]{"85.0.4172.1", "85.0.4172.0", "85.0.4171.1", "94.0.4596.4", "94.0.4596.3", "94.0.4596.2", "113.0.5665.4", "113.0.5665.3", "113.0.5665.1", "86.0.4235.2", "86.0.4235.1", "86.0.4235.0", "88.0.4324.16", "88.0.4324.15", "88.0.4324.14", "96.0.4647.2", "96.0.4647.1", "96.0.4647.0", "106.0.5244.1", "106.0.5244.0", "106.0.5240.1", "99.0.4844.56", "99.0.4844.55", "99.0.4844.54", "111.0.5496.1", "111.0.5496.0", "110.0.5457.1", "109.0.5404.1", "109.0.5404.0", "109.0.5403.2", "104.0.5104.1", "104.0.5104.0", "104.0.5089.2", "103.0.5060.4", "103.0.5060.3", "103.0.5060.2", "102.0.5000.2", "102.0.5000.1", "102.0.5000.0", "103.0.5008.1", "103.0.5008.0", "103.0.5006.1", "95.0.4635.4", "95.0.4635.2", "95.0.4635.1", "94.0.4600.1", "94.0.4600.0", "94.0.4596.4", "88.0.4324.45", "88.0.4324.44", "88.0.4324.43", "113.0.5677.3", "113.0.5677.2", "113.0.5677.1", "103.0.5009.1", "103.0.5009.0", "103.0.5008.1", "89.0.4386.4", "89.0.4386.3", "89.0.4386.2"});


    public static String randomUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/");
        List list = chromeVersions;
        // A fresh generator is seeded with the current millisecond on every call, so two calls
        // within the same millisecond return the same string.
        Random random = RandomKt.Random(System.currentTimeMillis());
        // For example, index 0 gives "...Chrome/85.0.4172.1 Safari/537.36".
        sb.append((String) list.get(random.nextInt(list.size())));
        sb.append(" Safari/537.36");
        return sb.toString();
    }
}
