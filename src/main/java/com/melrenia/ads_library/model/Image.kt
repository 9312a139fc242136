/*
 * A serializable holder of one image URL, which may be null.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Image(var url: String?) : Serializable
