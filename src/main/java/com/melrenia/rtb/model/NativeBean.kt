/*
 * Wraps a single nullable Native value, so an absent native field stays null.
 */
package com.melrenia.rtb.model

data class NativeBean(var native: Native?)
