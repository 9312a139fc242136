package com.melrenia.rtb.vast3.model

import java.math.BigDecimal

// The VAST 3 document model that VASTParser builds (only what it reads from the XML).

data class VAST(val ad: List<Ad>?, val version: String?)

data class Ad(val id: String?, val sequence: Int, val inLine: InLine?)

data class AdSystem(val value: String?, val version: String?)

data class InLine(
    val adSystem: AdSystem?,
    val adTitle: String?,
    val description: String?,
    val advertiser: String?,
    val pricing: Pricing?,
    val survey: String?,
    val error: String?,
    val impressions: List<Impression>?,
    val creatives: Creatives?,
)

data class Pricing(val value: BigDecimal?, val model: String?, val currency: String?)

data class Impression(val value: String?, val id: String?)

data class Creatives(val creative: List<Creative>?)

data class Creative(
    val linear: Linear?,
    val companionAds: CompanionAds?,
    val nonLinearAds: NonLinearAds?,
    val id: String?,
    val sequence: Int,
    val adID: String?,
)

data class Linear(
    val duration: String?,
    val mediaFiles: MediaFiles?,
    val trackingEvents: TrackingEvents?,
    val videoClicks: VideoClicks?,
    val icons: Icons?,
)

data class MediaFiles(val mediaFiles: List<MediaFile>?)

data class MediaFile(val delivery: String?, val type: String?, val width: Int, val height: Int, val value: String?)

/** Not parsed (the parser answers null). */
class CompanionAds

/** Not parsed (the parser answers null). */
class NonLinearAds

/** Not parsed: the parser leaves the list null. */
data class Icons(val icon: List<StaticResource>?)
