/*
 * Serializable wrapper around a nullable list of AdsResultData entries.
 */
package com.melrenia.ads_library.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AdsResultBean(var data: List<AdsResultData>?) : Serializable
