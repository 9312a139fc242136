/*
 * Serializable holder for an ad's nullable image and video lists.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CreativeList(var image: List<Image>?, var video: List<Video>?) : Serializable
