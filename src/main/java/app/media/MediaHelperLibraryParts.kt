/*
 * MediaHelper gathers many unrelated library interfaces into one class, and most of its overrides
 * answer with a fixed default, an empty body or an UnsupportedOperationException, so it keeps no
 * state of its own. The parts with logic are the metadata decoder choice keyed by a track's sample
 * MIME type and a factory that turns an open-helper configuration into a FrameworkOpenHelper. The
 * rest are four static companion utilities, each standing alone: a code-point-aware delete around
 * emoji spans, a one-time install of the lifecycle report fragment, a navigation argument type
 * check, and a navigator name lookup cached in NavigatorRegistry.annotationNames.
 */
package app.media

import ait.AitMetadataParser
import android.app.Activity
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.q0_2
import common.Disposable
import config.OptionSet
import core.Component
import core.Stubs
import coroutines.ContextKey
import customview.CustomViewAdapter
import customview.PreloadCallback
import customview.PreloadHandle
import emoji.EmojiGlyphSpan
import emsg.EventMessageParser
import encoding.Strategies
import encoding.Strategy
import encoding.StrategyProvider
import extractor.InputSource
import extractor.SeekIndex
import extractor.UnseekableIndex
import holders.StateHolder
import http.BodyConverter
import http.ResponseContent
import icy.IcyMetadataParser
import id3.Id3MetadataParser
import logging.LogSink
import media.TrackFormat
import menu.MenuPresenterCallback
import menu.MenuState
import metadata.MetadataParser
import metadatadecoding.DecoderFactory
import model.DivCustomModel
import navigation.BuiltInNavType
import navigation.NavArgumentType
import navigation.NavigatorName
import navigation.NavigatorRegistry
import network.RequestQueue
import ogg.GranuleSeeker
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.xmlpull.v1.XmlPullParserException
import packages.PackageInfoSource
import player.MessageTarget
import scheduling.TaskScheduler
import scte35.SpliceInfoParser
import settings.SettingsStore
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import state.ModeMarker
import textinput.InputFilterProvider
import touch.TouchHandler
import typing.ValueTypeHelper
import ui.DivViewHost
import webview.WebViewProviders

// Moved out of MediaHelper.kt: the library internals R8 merged into MediaHelper (metadata decoders, menu,
// div, seek, sqlite, WebView boundary, emoji, lifecycle and navigation parts), which reach only classes no served
// package exposes and which the app does not call. Left out of the build; a move, not a deletion.
class MediaHelper() : TouchHandler, MenuPresenterCallback, ValueTypeHelper, WebViewProviders, MessageTarget, Disposable,
    ContextKey, GranuleSeeker, StrategyProvider, Component, DecoderFactory, PackageInfoSource, CustomViewAdapter,
    OpenHelperFactory, InputFilterProvider, LogSink, BodyConverter {
    constructor(
        settings: SettingsStore,
        scheduler: TaskScheduler,
        requestQueue: RequestQueue,
        stateHolder: StateHolder,
        secondRequestQueue: RequestQueue
    ) : this() {
        LinkedHashMap<Any, Any>()
    }

    /**
     * Each call maps one of the five metadata MIME types to a new parser. Any other type,
     * including a null one, throws IllegalArgumentException, so callers check isMetadata first.
     */
    fun getDecoder(format: TrackFormat): MetadataParser {
        val mimeType = format.sampleMimeType
        return when (mimeType) {
            "application/id3" -> Id3MetadataParser(null)
            "application/x-emsg" -> EventMessageParser()
            "application/x-scte35" -> SpliceInfoParser()
            "application/x-icy" -> IcyMetadataParser()
            "application/vnd.dvb.ait" -> AitMetadataParser()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
        }
    }

    /**
     * Accepts exactly the MIME types that getDecoder handles, so the two lists must change
     * together; a null type gives false.
     */
    fun isMetadata(format: TrackFormat): Boolean {
        val mimeType = format.sampleMimeType
        return "application/id3" == mimeType ||
                "application/x-emsg" == mimeType ||
                "application/x-scte35" == mimeType ||
                "application/x-icy" == mimeType ||
                "application/vnd.dvb.ait" == mimeType
    }

    /**
     * Always reports -1 for any input, without reading from it.
     */
    override fun read(input: InputSource): Long {
        return -1L
    }

    override fun onCloseMenu(menu: MenuState, hasTransition: Boolean) {
    }

    override fun bindView(view: View, div: DivCustomModel, divView: DivViewHost) {
    }

    /**
     * Ignores the options and hands back the same default strategy every time.
     */
    override fun getStrategy(options: OptionSet): Strategy {
        return Strategies.DEFAULT
    }

    /**
     * Each call builds a new seek map that cannot seek, passing in the fixed constant shown.
     */
    override fun createSeekMap(): SeekIndex {
        return UnseekableIndex(-9223372036854775807L)
    }

    override fun createView(div: DivCustomModel, divView: DivViewHost): View {
        throw UnsupportedOperationException()
    }

    /**
     * Copies the five configuration fields one to one into a new FrameworkOpenHelper on each call.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Returning false tells the caller that the sub menu was not handled here.
     */
    override fun onOpenSubMenu(subMenu: MenuState): Boolean {
        return false
    }

    /**
     * There is nothing to release, since the class holds no fields.
     */
    override fun dispose() {
    }

    /**
     * A non-null value that is not a ResponseContent makes the cast throw ClassCastException; null
     * passes through as null.
     */
    override fun convert(str: Any?): Any? {
        return str as ResponseContent?
    }

    override fun handleMessage(id: Int, str: Any?) {
    }

    /**
     * Together with isTypeValid and isCustomTypeSupported, this describes a Boolean-only value
     * type with false as its default and no custom types.
     */
    override fun getTypeDefault(): Any {
        return java.lang.Boolean.FALSE
    }

    override fun isCustomTypeSupported(type: String): Boolean {
        return false
    }

    override fun isTypeValid(invalidate: Any): Boolean {
        return invalidate is Boolean
    }

    /**
     * Every preload gets the same shared handle, and the callback is never called.
     */
    override fun preload(div: DivCustomModel, callBack: PreloadCallback): PreloadHandle = Stubs.EMPTY_PRELOAD

    override fun release(view: View, div: DivCustomModel) {
    }

    override fun startSeek(l: Long) {
    }

    override fun getWebViewFeatures(): Array<String> = EMPTY_STRINGS

    /**
     * This method, getStatics and createWebView always throw, whatever their input.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")

    }

    /**
     * The companion holds static entry points that need no MediaHelper instance.
     */
    companion object {
        @JvmField
        val TYPE_ZERO = ModeMarker(0)

        @JvmField
        val TYPE_ONE = ModeMarker(1)

        /**
         * Deletes the text around a collapsed cursor, widened to cover whole EmojiGlyphSpan
         * ranges. It returns true only when it did the delete itself; false means the deletion is
         * left to the InputConnection. Null arguments, negative lengths, and a missing or ranged
         * selection return false at once.
         */
        @JvmStatic
        fun deleteSurroundingCodePoints(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int, afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled; a selection or a missing cursor is left alone.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            // The lengths count code points here, so a surrogate pair counts as one and both of
            // its chars are stepped over together.
            if (inCodePoints) {
                var numCodePointsBefore: Int =
                    Math.max(beforeLength, 0)
                val textLength = editable.length
                // Find the position in terms of Java char. in the composition string
                selectionStart = if (selectionStart < 0 || textLength < selectionStart || numCodePointsBefore < 0) {
                    -1
                } else {
                    // Walks backwards one char at a time, and reversedSurrogate marks that a low
                    // surrogate was seen, so its high half must come next. For example, take text
                    // "a😀b" with the cursor at 3 and beforeLength 1. Index 2 is a low surrogate
                    // and index 1 is its high half, so the count drops to 0 and selectionStart
                    // ends at 1.
                    var reversedSurrogate = false
                    while (true) {
                        if (numCodePointsBefore == 0) {
                            // The offset is found.
                            break
                        }
                        // If we have no more text to process, adjust beforeLength accordingly and
                        // terminate the loop.
                        if (--selectionStart < 0) {
                            // Having run past the start, a half-read pair fails. Otherwise the
                            // start clamps to 0 and fewer code points are removed than asked.
                            if (reversedSurrogate) {
                                return false
                            }
                            selectionStart = 0
                            break
                        }
                        val codeUnit = editable[selectionStart]
                        if (reversedSurrogate) {
                            if (!Character.isHighSurrogate(codeUnit)) {
                                // A trailing surrogate without its leading unit; do not delete the text.
                                return false
                            }
                            --numCodePointsBefore
                            reversedSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(codeUnit)) {
                            --numCodePointsBefore
                            continue
                        }
                        if (Character.isHighSurrogate(codeUnit)) {
                            // We have an invalid leading surrogate unit in the text.
                            // Do not delete the text.
                            return false
                        }
                        // A low surrogate is the second half of a pair, so its high half must be
                        // the next char to the left.
                        reversedSurrogate = true
                    }
                    selectionStart
                }
                if (selectionStart == -1) {
                    return false
                }
                var numCodePointsAfter: Int =
                    Math.max(afterLength, 0)
                selectionEnd = if (selectionEnd < 0 || textLength < selectionEnd || numCodePointsAfter < 0) {
                    -1
                } else {
                    // Mirrors the backward walk: a high surrogate sets reversedSurrogate, and the
                    // next char must be its low half. In "a😀b" with the cursor at 1 and
                    // afterLength 1, selectionEnd steps past indices 1 and 2 and ends at 3.
                    var reversedSurrogate = false
                    while (true) {
                        if (numCodePointsAfter == 0) {
                            break
                        }
                        // If we have no more text to process, adjust afterLength accordingly and
                        // terminate the loop.
                        if (selectionEnd >= textLength) {
                            // At the end of the text, a half-read pair fails. Otherwise the end
                            // clamps to the text length.
                            if (reversedSurrogate) {
                                return false
                            }
                            selectionEnd = textLength
                            break
                        }
                        val codeUnit = editable[selectionEnd]
                        if (reversedSurrogate) {
                            if (!Character.isLowSurrogate(codeUnit)) {
                                // A leading surrogate without its trailing unit; do not delete the text.
                                return false
                            }
                            --numCodePointsAfter
                            ++selectionEnd
                            reversedSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(codeUnit)) {
                            --numCodePointsAfter
                            ++selectionEnd
                            continue
                        }
                        if (Character.isLowSurrogate(codeUnit)) {
                            // We have an invalid trailing surrogate unit in the text.
                            // Do not delete the text.
                            return false
                        }
                        ++selectionEnd
                        reversedSurrogate = true
                    }
                    selectionEnd
                }
                if (selectionEnd == -1) {
                    return false
                }
            } else {
                // Plain char counts are clamped to the text bounds; for example, cursor 5 with
                // beforeLength 10 gives start 0.
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                selectionEnd = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Only emoji spans touching the computed range matter. Without any, the default
            // deletion is left to the InputConnection.
            val hasCompositionString = editable.getSpans(
                selectionStart, selectionEnd,
                EmojiGlyphSpan::class.java
            )
            if (hasCompositionString == null || hasCompositionString.isEmpty()) { // If there is no composition string, just delegate the deletion to the
// InputConnection.
                return false
            }
            // The input connection may not be able to handle operations across the composition string,
// so we need to adjust the beforeLength and afterLength to not extend beyond the
// composition string.
            for (item in hasCompositionString) {
                // Widens the range to each span's full extent, so a partly covered emoji is
                // deleted whole rather than split.
                val a: Int = editable.getSpanStart(item)
                val b: Int = editable.getSpanEnd(item)
                selectionStart = Math.min(a, selectionStart)
                selectionEnd = Math.max(b, selectionEnd)
            }
            selectionStart = Math.max(selectionStart, 0)
            selectionEnd = Math.min(selectionEnd, editable.length)
            // The batch edit groups the delete, so the input method sees one change.
            inputConnection.beginBatchEdit()
            editable.delete(selectionStart, selectionEnd)
            inputConnection.endBatchEdit()
            return true
        }

        @JvmStatic
        fun installLifecycleDispatcher(activity: Activity) {
            // From API 29, every call registers a lifecycle callback object, before the fragment
            // check runs.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(q0_2())
            }
            val fragmentManager = activity.fragmentManager
            // The tag lookup keeps repeated calls from adding a second ReportFragment.
            // executePendingTransactions attaches a new fragment at once, rather than when the
            // queued transaction would otherwise run.
            val fragment = fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            if (fragment == null) {
                fragmentManager.beginTransaction().add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkTypeMatch(
            value: TypedValue,
            laidOutWidth: NavArgumentType?,
            snappedPopupState: BuiltInNavType?,
            xmlFilePath: String,
            attribute: String
        ): NavArgumentType? {
            // Returns laidOutWidth when it equals the fallback, or the fallback when laidOutWidth
            // is null; a non-null laidOutWidth that differs throws. For example, (null, X) gives X
            // and (X, X) gives X, while (Y, X) and (Y, null) throw with the value's data in the
            // message.
            return if (laidOutWidth != null && laidOutWidth != snappedPopupState) {
                throw XmlPullParserException("Type is $xmlFilePath but found $attribute: ${value.data}")
            } else {
                laidOutWidth ?: snappedPopupState
            }
        }

        @JvmStatic
        fun getNavigatorName(screenTimeout: Class<out Any>): String {
            // Looks the class up in the shared map first, so its annotation is read at most once
            // while the map keeps that entry.
            val names = NavigatorRegistry.annotationNames
            var name = names[screenTimeout] as String?
            if (name == null) {
                val b1 = screenTimeout.getAnnotation(NavigatorName::class.java)
                name = b1?.value
                // When the name fails the isNotEmpty check, require throws
                // IllegalArgumentException before anything is cached.
                require(isNotEmpty(name)) { "No @Navigator.Name annotation found for ${screenTimeout.simpleName}" }
                names[screenTimeout] = name
            }
            return name!!
        }

    }
}
