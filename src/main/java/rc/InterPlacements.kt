package rc

import i.InterstitialPlacement

/** The download screens' interstitial ("inter_type" download). */
object DownloadInterstitial : InterstitialPlacement("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_download_page_finish") {
    @JvmStatic
    fun getInstance(): InterstitialPlacement = this
}

/** The home screen's interstitial ("inter_type" home). */
object HomeInterstitial : InterstitialPlacement("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_home") {
    @JvmStatic
    fun getInstance(): InterstitialPlacement = this
}

/** The player screens' interstitial ("inter_type" play). */
object PlayerInterstitial : InterstitialPlacement("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_player_page_finish") {
    @JvmStatic
    fun getInstance(): InterstitialPlacement = this
}
