/*
 * Empty drawable resource holder; it declares no ids.
 */
package com.lib.def_ad_lib;

public final class R$drawable
{
}
