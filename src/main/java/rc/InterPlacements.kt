package rc

import i.s_2

/** The download screens' interstitial ("inter_type" download). */
object i_2 : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_download_page_finish") {
    @JvmStatic
    fun getInstance(): s_2 = this
}

/** The home screen's interstitial ("inter_type" home). */
object j_2 : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_home") {
    @JvmStatic
    fun getInstance(): s_2 = this
}

/** The player screens' interstitial ("inter_type" play). */
object k_2 : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_player_page_finish") {
    @JvmStatic
    fun getInstance(): s_2 = this
}
