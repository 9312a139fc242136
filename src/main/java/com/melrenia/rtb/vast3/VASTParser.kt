/*
 * Turns a VAST XML string into a VASTModel and reports the result to a VASTParserListener on the
 * main thread. parse launches on the main-dispatched scope, runs doParse under Dispatchers.IO, and
 * calls parseSuccess only when no failure was recorded and an inline ad was stored. doParse reads
 * the first Ad element. For a wrapper, parseWrapper adds its impressions and tracking URLs to the
 * shared vastModel, downloads the VASTAdTagURI, and doParse recurses on the response body. An
 * inline ad is mapped by the get* helpers into model objects. Every failure goes through onFail,
 * which clears isSuccess and posts parseFail.
 */
package com.melrenia.rtb.vast3

import com.melrenia.rtb.net.RetrofitClient
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.vast3.model.Ad
import com.melrenia.rtb.vast3.model.AdSystem
import com.melrenia.rtb.vast3.model.CompanionAds
import com.melrenia.rtb.vast3.model.Creative
import com.melrenia.rtb.vast3.model.Creatives
import com.melrenia.rtb.vast3.model.Icons
import com.melrenia.rtb.vast3.model.Impression
import com.melrenia.rtb.vast3.model.InLine
import com.melrenia.rtb.vast3.model.Linear
import com.melrenia.rtb.vast3.model.MediaFile
import com.melrenia.rtb.vast3.model.MediaFiles
import com.melrenia.rtb.vast3.model.NonLinearAds
import com.melrenia.rtb.vast3.model.Pricing
import com.melrenia.rtb.vast3.model.Tracking
import com.melrenia.rtb.vast3.model.TrackingEvents
import com.melrenia.rtb.vast3.model.VAST
import com.melrenia.rtb.vast3.model.VideoClicks

import java.io.ByteArrayInputStream

import javax.xml.parsers.DocumentBuilderFactory

import okhttp3.Request

import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VASTParser {
    /**
     * Set by parse before any work starts; read by onFail and by the success check in parse.
     */
    private var listener: VASTParserListener? = null
    /**
     * Shared across the whole wrapper chain: each wrapper level appends to its lists, and the
     * inline level sets vast.
     */
    private val vastModel = VASTModel()

    interface VASTParserListener {
        fun parseSuccess(model: VASTModel)
        fun parseFail(message: String)
    }

    /**
     * Starts true and is cleared only by onFail. parse checks it after doParse returns to decide
     * whether to call parseSuccess.
     */
    private var isSuccess = true
    /**
     * Bound to the main dispatcher, so listener callbacks run on the main thread, including those
     * posted by onFail from the IO context.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    // depth counts the wrappers followed so far; VAST 3 lets a player stop after five.
    internal suspend fun doParse(xmlStr: String, depth: Int = 0) {
        val factory = DocumentBuilderFactory.newInstance()
        // Coalescing turns CDATA sections into text merged with neighbouring text, so
        // firstChild.nodeValue reads a URL wrapped in CDATA as one string.
        factory.isCoalescing = true
        // Refuse external entities where the parser supports these features
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: Exception) {
        }
        try {
            val dBuilder = factory.newDocumentBuilder()
            // If the raw text does not parse, it is retried once after unescape. For example, an
            // entity-escaped body "&lt;VAST ...&gt;" becomes real markup. A second failure falls
            // to the outer catch.
            val doc = try {
                dBuilder.parse(ByteArrayInputStream(xmlStr.toByteArray(charset = Charsets.UTF_8)))
            } catch (e: Exception) {
                factory.newDocumentBuilder().parse(ByteArrayInputStream(unescape(xmlStr).toByteArray(charset = Charsets.UTF_8)))
            }
            val rootElement: Element = doc.documentElement
            val version = rootElement.getAttribute("version")

            // getElementsByTagName searches all descendants, and only the first Ad found is read.
            val adNodeList: NodeList? = rootElement.getElementsByTagName("Ad")
            if (adNodeList?.length ?: 0 > 0) {
                // Ad
                val adElement = parseElement(adNodeList?.item(0))

                if (adElement != null) {
                    if (isWrapper(adElement)) {
                        val wrapper = getChildElementByName(adElement, "Wrapper")
                        val vastResultString = parseWrapper(wrapper)
                        // Null means the wrapper gave no URI or the response had no body.
                        if (vastResultString == null) {
                            onFail("request VASTAdTagURI result null")
                        } else if (depth < 5) {
                            doParse(vastResultString, depth + 1)
                        } else onFail("too many wrappers")
                    } else {
                        // is Inline
                        val id = adElement.getAttribute("id")
                        // A missing or non-numeric sequence becomes 0.
                        val sequence = getAttribute2Int(adElement, "sequence")
                        val inLineNodeList = adElement.getElementsByTagName("InLine")
                        val inLine = getInLine(inLineNodeList?.item(0))

                        val ads = listOf(Ad(id, sequence, inLine))

                        val vast = VAST(ads, version)
                        // Only this branch sets vast, so parseSuccess fires only when the chain
                        // ends in an inline ad.
                        vastModel.vast = vast
                    }
                } else onFail("Ad element is not exist")
            } else onFail("Ad element is not exist")
        } catch (e: Exception) {
            // Catches any exception from parsing, model mapping or the HTTP request, including
            // number conversions thrown by getCreative and getPricing.
            e.printStackTrace()
            onFail("do parse exception")
        }
    }

    /**
     * Reads the first child's text. An AdSystem element with no child throws here, and doParse
     * reports that as a failure.
     */
    private fun getAdSystem(element: Element?) = element?.run {
        val value = this.firstChild.nodeValue.trim().toString()
        val version = this.getAttribute("version")
        AdSystem(value, version)
    }

    /**
     * getAttribute yields an empty string for a missing attribute, which maps to 0. A null element
     * or non-numeric text such as "auto" makes parseInt throw, which also gives 0; "640" gives
     * 640.
     */
    private fun getAttribute2Int(element: Element?, attribute: String): Int {
        val sSequence = element?.getAttribute(attribute)
        return when (sSequence?.length) {
            0 -> 0
            else -> try {
                Integer.parseInt(sSequence)
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Matches the first descendant with that tag at any depth, not only a direct child, and
     * returns null if there is none.
     */
    private fun getChildElementByName(parent: Element?, childName: String) =
        parseElement(parent?.getElementsByTagName(childName)?.item(0))

    private fun getChildElementsByName(parent: Element?, childName: String) =
        parseElements(parent?.getElementsByTagName(childName))

    /**
     * Returns the trimmed text of the first matching descendant's first child, or null when the
     * tag or its text is absent.
     */
    private fun getChildNodeValueByName(element: Element?, nodeName: String?) =
        parseElement(element?.getElementsByTagName(nodeName)?.item(0))?.firstChild?.nodeValue?.trim()

    private fun getChildNodeValuesByName(element: Element?, nodeName: String?) =
        element?.getElementsByTagName(nodeName)?.let { nodeList ->
            val values = mutableListOf<String>()
            for (i in 0 until nodeList.length) {
                // Entries with no text child are skipped. The cast holds because
                // getElementsByTagName only yields elements.
                val value = (nodeList.item(i) as Element).firstChild?.nodeValue?.trim() ?: continue
                values.add(value)
            }
            values
        }

    private fun getCompanionAds(element: Element?): CompanionAds? {
        return null
    }

    private fun getCreative(element: Element?) = element?.let {
        val linear = getLinear(getChildElementByName(it, "Linear"))
        val companionAds = getCompanionAds(getChildElementByName(it, "CompanionAds"))
        val nonLinearAds = getNonLinearAds(getChildElementByName(it, "NonLinearAds"))
        val id = it.getAttribute("id")
        val sequence = it.getAttribute("sequence")
        // A missing sequence defaults to 1. A non-numeric one throws from toInt and ends the parse
        // through doParse's catch.
        val intSequence = if (sequence.isNotEmpty()) sequence.toInt() else 1
        val adID = it.getAttribute("adID")
        Creative(linear, companionAds, nonLinearAds, id, intSequence, adID)
    }

    private fun getCreatives(element: Element?) = element?.let {
        val listCreative = mutableListOf<Creative>()
        // Creatives that map to null are dropped. With no Creative descendants, the result holds
        // an empty list.
        getChildElementsByName(it, "Creative")?.forEach { creativeElement ->
            getCreative(creativeElement)?.let { creative -> listCreative.add(creative) }
        }

        Creatives(listCreative)
    }

    private fun getIcons(element: Element?) = element?.let {
        Icons(null)
    }

    /**
     * Returns null only for a null element. Otherwise it returns a possibly empty list built from
     * every Impression descendant.
     */
    private fun getImpressions(element: Element?): List<Impression>? {
        if (element == null) return null
        val dataReturn = mutableListOf<Impression>()
        val list = element.getElementsByTagName("Impression")
        list?.let {
            val n = it.length
            for (i in 0 until n) {
                val node = it.item(i)
                node?.let {
                    val impression = node as Element
                    val id = impression.getAttribute("id")
                    // return@let leaves only this lambda, so an impression with no text is skipped
                    // and the loop continues.
                    val url = impression.firstChild?.nodeValue?.trim() ?: return@let
                    dataReturn.add(Impression(url, id))
                }
            }
        }
        return dataReturn
    }

    /**
     * Returns null unless item is an element node. Each value comes from the first matching
     * descendant anywhere under InLine, not only its direct children.
     */
    private fun getInLine(item: Node?): InLine? {
        val element = parseElement(item) ?: return null

        val adSystem = getAdSystem(
            parseElement(
                element.getElementsByTagName("AdSystem")?.item(0)
            )
        )
        val adTitle = getChildNodeValueByName(element, nodeName = "AdTitle")
        val description = getChildNodeValueByName(element, "Description")
        val advertiser = getChildNodeValueByName(element, "Advertiser")
        val pricing = getPricing(
            parseElement(
                element.getElementsByTagName("Pricing")?.item(0)
            )
        )
        val survey = getChildNodeValueByName(element, "Survey")
        val error = getChildNodeValueByName(element, "Error")
        val impressions = getImpressions(element)
        val creative = getCreatives(
            parseElement(
                element.getElementsByTagName("Creatives")?.item(0)
            )
        )
        return InLine(
            adSystem,
            adTitle = adTitle,
            description = description,
            advertiser = advertiser,
            pricing = pricing,
            survey = survey,
            error = error,
            impressions = impressions,
            creatives = creative
        )
    }

    /**
     * Each part is null when its element is missing; Duration is kept as raw text.
     */
    private fun getLinear(element: Element?) = element?.let {
        val duration = getChildNodeValueByName(element, "Duration")
        val media = getMediaFiles(getChildElementByName(element, "MediaFiles"))
        val trackingEvents = getTrackingEvents(getChildElementByName(element, "TrackingEvents"))
        val videoClicks = getVideoClicks(getChildElementByName(element, "VideoClicks"))
        val icons = getIcons(getChildElementByName(element, "Icons"))

        Linear(duration, media, trackingEvents, videoClicks, icons)
    }

    private fun getMediaFiles(element: Element?) = element?.let {
        val listMediaFile = mutableListOf<MediaFile>()
        // return@forEach skips a MediaFile without text, so only files with a URL are listed.
        // Width and height fall back to 0 through getAttribute2Int.
        getChildElementsByName(it, "MediaFile")?.forEach { mf ->
            listMediaFile.add(
                MediaFile(
                    delivery = mf.getAttribute("delivery"),
                    type = mf.getAttribute("type"),
                    width = getAttribute2Int(mf, "width"),
                    height = getAttribute2Int(mf, "height"),
                    value = mf.firstChild?.nodeValue?.trim() ?: return@forEach
                )
            )
        }
        MediaFiles(listMediaFile)
    }

    private fun getNonLinearAds(element: Element?): NonLinearAds? {
        return null
    }

    /**
     * The text must be a decimal number, e.g. "2.50". Other text, or an element with no child,
     * throws and fails the parse.
     */
    private fun getPricing(element: Element?) = element?.let {
        val value = it.firstChild.nodeValue.trim()
        val model = it.getAttribute("model")
        val currency = it.getAttribute("currency")
        Pricing(value.toBigDecimal(), model, currency)
    }

    /**
     * Adds one Tracking per Tracking descendant, paired with its event attribute. Repeated events
     * are all kept.
     */
    private fun getTrackingEvents(element: Element?) = element?.let {
        val listTracking = mutableListOf<Tracking>()
        getChildElementsByName(it, "Tracking")?.forEach { t ->
            val event = t.getAttribute("event")
            val uri = getValue(t)
            listTracking.add(Tracking(event, uri))
        }
        TrackingEvents(listTracking)
    }

    /**
     * ClickThrough takes only the first match, while ClickTracking and CustomClick collect every
     * match.
     */
    private fun getVideoClicks(element: Element?): VideoClicks? = element?.let {
        val clickThrough = getChildNodeValueByName(it, "ClickThrough")
        val clickTracking = getChildNodeValuesByName(it, "ClickTracking")
        val customClick = getChildNodeValuesByName(it, "CustomClick")
        VideoClicks(clickThrough, clickTracking, customClick)
    }

    /**
     * True only when the Ad has a Wrapper descendant that itself contains a VASTAdTagURI. A
     * Wrapper without one takes the inline branch.
     */
    private fun isWrapper(adElement: Element) =
        getChildElementByName(adElement, "Wrapper")?.let { wElement ->
            getChildElementByName(wElement, "VASTAdTagURI") != null
        } ?: false

    /**
     * May run in the IO context. The listener call is posted to the main-dispatched scope, so it
     * runs later and is not awaited.
     */
    private fun onFail(reason: String) {
        isSuccess = false
        scope.launch { listener?.parseFail(reason) }
        MyLog.d("${reason}vast fail: ")
    }

    /**
     * Returns the node as an Element only if it is an element node; text, comment or null nodes
     * give null.
     */
    private fun parseElement(node: Node?) =
        node?.takeIf { it.nodeType == Node.ELEMENT_NODE }?.let { it as Element }

    private fun parseElements(nodes: NodeList?): List<Element>? {
        return nodes?.run {
            val dataReturn = mutableListOf<Element>()
            for (i in 0 until this.length) {
                parseElement(nodes.item(i))?.let {
                    dataReturn.add(it)
                }
            }
            // This return exits parseElements itself from inside run, yielding the filtered list.
            return dataReturn
        }
    }

    private suspend fun parseWrapper(wrapper: Element?): String? {
        wrapper?.run {
            // get Impression, ClickTracking, CustomClick, Tracking
            val impressions = getImpressions(this)

            // getCreatives receives the Wrapper itself, so it collects Creative descendants
            // wherever they sit under it. Only the first creative's Linear supplies click and
            // tracking URLs.
            val creative = getCreatives(this)
            // These lists are appended to, not replaced, so trackers from every wrapper level stay
            // in vastModel alongside the final inline ad.
            impressions?.let { vastModel.listImpression.addAll(it) }
            val clickTracking = creative?.creative?.getOrNull(0)?.linear?.videoClicks?.clickTracking
            clickTracking?.let {  vastModel.listClickTracking.addAll(it) }
            val customClick = creative?.creative?.getOrNull(0)?.linear?.videoClicks?.customClick
            customClick?.let { vastModel.listCustomClick.addAll(customClick) }
            val tracking = creative?.creative?.getOrNull(0)?.linear?.trackingEvents?.trackings
            tracking?.let { vastModel.listTracking.addAll(it) }
            // get vastAdTagURI
            var vastAdTagURI: String? = null
            val vastAdTagURINl = this.getElementsByTagName("VASTAdTagURI")
            val vastAdTagURINode = vastAdTagURINl?.item(0)
            vastAdTagURINode?.let {
                vastAdTagURI = getValue(vastAdTagURINode)
            }
            // Trackers are collected before the request, so they remain in the model even if the
            // download fails.
            return requestVASTAdTagURI(vastAdTagURI)
        } ?: return null
    }

    /**
     * execute blocks the calling thread; parse runs doParse under Dispatchers.IO, so the wait
     * happens off the main thread. A null URI or a null body gives null, and a network error
     * throws to doParse's catch.
     */
    private suspend fun requestVASTAdTagURI(vastAdTagURI: String?) : String?{
        var body: String? = null

        vastAdTagURI?.let {
            val request = Request.Builder().url(it).get().build()
            val response = RetrofitClient.okClient.newCall(request).execute()
            body = response.body?.string()
        }

        return body
    }

    /**
     * Stores the listener, then parses on IO. Failures were already posted by onFail, so this
     * block only reports success.
     */
    fun parse(xmlStr: String, listener: VASTParserListener) {
        this.listener = listener
        scope.launch {
            withContext(Dispatchers.IO) {
                doParse(xmlStr)
            }
            if (isSuccess && vastModel.vast != null) {
                listener.parseSuccess(vastModel)
            }
        }
    }

    // Decodes decimal character references, then the basic named entities
    fun unescape(s: String): String {
        var modifierString = s
        do {
            val startPos = modifierString.indexOf("&#")
            if (startPos < 0) break
            // Looks for ';' after the "&#", so a reference with no terminator stops the decoding
            // loop.
            val endPos = modifierString.indexOf(";", startPos + 2)
            if (endPos < 0) break
            try {
                // Handles decimal references only: "&#60;" becomes '<'. A hex form such as
                // "&#x3C;" throws in toInt, and the string is returned as decoded so far, without
                // the named-entity pass.
                val replacement = modifierString.substring(startPos + 2, endPos).toInt().toChar()
                val prefix = modifierString.substring(0, startPos)
                val suffix = modifierString.substring(endPos + 1)
                modifierString = prefix + replacement + suffix
            } catch (ex: Exception) {
                return modifierString
            }
        } while (true)
        // &amp; is replaced last, so "&amp;lt;" ends as the text "&lt;" rather than '<'.
        return modifierString
            .replace("&quot;", "\"")
            .replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
    }
}
