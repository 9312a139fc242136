/*
 * Bridges MRAID 3.0 calls from a WebView page to Kotlin. Page script calls handleMraid3Interaction
 * with an interaction name and its data, and the method routes it to a private handler for that
 * name.
 */
package com.melrenia.rtb.util

import android.webkit.JavascriptInterface
import android.webkit.WebView

class MraidHandler(webView: WebView) {
    /**
     * handle MRAID3.0 interactions.
     *
     * @param interactionType - The type of interaction i.e. open, expand etc.
     * @param data - Data associated with the requested interaction.
     */
    @JavascriptInterface
    fun handleMraid3Interaction(interactionType: String, data: String) {
        // Matching is exact and case-sensitive; a name not listed here matches no branch and is
        // ignored. close is the only interaction that ignores data.
        when (interactionType) {
            "close" -> handleMraid3Close()
            "setUseCustomClose" -> handleMraid3SetUseCustomClose(data)
            "resize" -> handleMraid3Resize(data)
            "expand" -> handleMraid3Expand(data)
            "open" -> handleMraid3Open(data)
            "playVideo" -> handleMraid3PlayVideo(data)
            "storePicture" -> handleMraid3StorePicture(data)
            "createCalendarEvent" -> handleMraid3CreateCalendarEvent(data)
            "setOrientationProperties" -> handleMraid3SetOrientationProperties(data)
        }
    }

    private fun handleMraid3SetOrientationProperties(data: String) {}
    private fun handleMraid3CreateCalendarEvent(data: String) {}
    private fun handleMraid3StorePicture(data: String) {}
    private fun handleMraid3PlayVideo(data: String) {}
    private fun handleMraid3Open(data: String) {}
    private fun handleMraid3Expand(data: String) {}
    private fun handleMraid3Resize(data: String) {}
    private fun handleMraid3Close() {}
    private fun handleMraid3SetUseCustomClose(data: String) {}
}
