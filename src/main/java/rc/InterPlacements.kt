package rc

import i.s_2

/** The download screens' interstitial ("inter_type" download). */
class i_2 private constructor() : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_download_page_finish") {
    companion object {
        private val instance by lazy { i_2() }

        @JvmStatic
        fun getInstance(): s_2 = instance
    }
}

/** The home screen's interstitial ("inter_type" home). */
class j_2 private constructor() : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_home") {
    companion object {
        private val instance by lazy { j_2() }

        @JvmStatic
        fun getInstance(): s_2 = instance
    }
}

/** The player screens' interstitial ("inter_type" play). */
class k_2 private constructor() : s_2("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_player_page_finish") {
    companion object {
        private val instance by lazy { k_2() }

        @JvmStatic
        fun getInstance(): s_2 = instance
    }
}
