/*
 * Holds the single styleable attribute id that the banner view reads at index 0.
 */
package com.lib.def_ad_lib;

public final class R$styleable
{
    public static final int[] attributeIds =
    {
        2130969636
    };
}
