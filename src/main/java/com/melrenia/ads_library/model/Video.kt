/*
 * A serializable holder of one video URL, which may be null.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Video(var url: String?) : Serializable
