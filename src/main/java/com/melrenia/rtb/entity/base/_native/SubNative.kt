/*
 * Wraps a native Request under the field name native for serialization.
 */
package com.melrenia.rtb.entity.base._native

data class SubNative(var native:Request)
