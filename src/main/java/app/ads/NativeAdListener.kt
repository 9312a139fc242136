package app.ads

import ads.NativeEventListener

/** The home native ad's events: an impression is logged with its revenue, as the banner's is. */
class NativeAdListener(val homeState: HomeAdController) : NativeEventListener()
