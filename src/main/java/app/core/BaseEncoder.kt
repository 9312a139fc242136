package app.core

import adconfig.AdSettings
import adload.AdLoadListener
import app.ads.PaddingRowLayout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.e4_2
import androidx.core.content.FileProvider
import androidx.lifecycle.k1_2
import androidx.lifecycle.k_2
import androidx.lifecycle.p_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.z_2
import binding.DownloadDetailBinding
import callback.Callback
import carousel.CarouselItemState
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.google.android.material.carousel.CarouselLayoutManager
import defaults.EncoderDefaults
import descriptors.GeneratedDescriptor
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import encoders.NestedEncoder
import encoders.SerialTarget
import app.media.MediaHelper
import model.SerialDescriptor
import navigation.NavGraphHelper
import poolingcontainer.ListenerHolder
import provider.ScopedViewModelProvider
import savedstate.SavedStateOwner
import sequences.GeneratorSequence
import app.serial.CompositeEncoder
import app.serial.Encoder
import serializers.EncodingException
import serializers.ValueSerializer
import util.Checks
import viewmodel.EmptyViewModelExtras
import viewmodel.ViewModelExtras
import viewtree.AllViewsWalker
import java.io.File
import java.util.ArrayList

abstract class BaseEncoder : Callback, Encoder, CompositeEncoder {
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    /**
     * Every primitive not overridden by a subclass ends here and throws EncodingException.
     */
    open fun encodeValue(value: Any) {
        throw EncodingException("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    /**
     * Nullable values that are present are rejected unless a subclass overrides this.
     */
    override fun encodeNotNullMark() {
        throw EncodingException("'null' is not supported by default")
    }

    override fun encodeSerializableValue(serializer: ValueSerializer, value: Any?) {
        serializer.serialize(this, value)
    }

    /**
     * beginCollection returns this, so nested structures write into the same encoder, and
     * endStructure has nothing to close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return beginCollection(descriptor)
    }

    override fun encodeInlineElement(descriptor: GeneratedDescriptor, index: Int): Encoder {
        onElementStart(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Elements equal to their defaults are always written.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = true

    /**
     * Hook run before each element value. Every element method here calls it before writing.
     */
    open fun onElementStart(descriptor: SerialDescriptor,index: Int) {}

    /// Encoder.Impl

    override fun encodeBoolean(value: Boolean) { encodeValue(value) }
    override fun encodeChar(value: Char) { encodeValue(value) }
    override fun encodeFloat(value: Float) { encodeValue(value) }
    override fun encodeDouble(value: Double) { encodeValue(value) }

    override fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder = this
    override fun encodeUnit() {}


    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        onElementStart(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeByteElement(descriptor: GeneratedDescriptor, index: Int, value: Byte) {
        onElementStart(descriptor, index)
        encodeByte(value)
    }

    override fun encodeShortElement(descriptor: GeneratedDescriptor, index: Int, value: Short) {
        onElementStart(descriptor, index)
        encodeShort(value)
    }

    override fun encodeIntWithIndex(index: Int, value: Int, descriptor: SerialDescriptor) {
        onElementStart(descriptor, index)
        encodeInt(value)
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        onElementStart(descriptor, index)
        encodeLong(value)
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        onElementStart(descriptor, index)
        encodeFloat(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        onElementStart(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeCharElement(descriptor: GeneratedDescriptor, index: Int, value: Char) {
        onElementStart(descriptor, index)
        encodeChar(value)
    }

    override fun encodeStringWithIndex(index: Int, value: String, descriptor: SerialDescriptor) {
        onElementStart(descriptor, index)
        encodeString(value)
    }

    /**
     * Writes the enum index through encodeValue, so it throws unless encodeValue is overridden.
     */
    override fun encodeElement(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    override fun encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: ValueSerializer, value: Any?) {
        onElementStart(descriptor, index)
        Checks.encodeNullableSerializableValue(this, serializer, value)
    }

    override fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: ValueSerializer, value: Any?) {
        onElementStart(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    // ─── Sequence encoder ────────────────────────────────────────────────────

    open fun createSequenceEncoder(): NestedEncoder = NestedEncoder(this,1)

    open fun createMapEncoder(): NestedEncoder = NestedEncoder(this, 0)


    abstract fun encodeSerializable(desc: SerialTarget, value: Any?)

    abstract fun inlineEncoder(desc: Any?): BaseEncoder

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeString(value: String)

    abstract fun loadAd(
        context: Context,
        id: String,
        listener: AdLoadListener,
        binding: DownloadDetailBinding,
        settings: AdSettings
    )

    abstract fun loadAdWithoutId(
        context: Context,
        listener: AdLoadListener,
        binding: DownloadDetailBinding,
        settings: AdSettings
    )

    abstract fun computeCarouselItemState(layoutManager: CarouselLayoutManager, child: View): CarouselItemState

    abstract fun setPageIndex(pos: Int)

    abstract fun applyTypeface(typeface: Typeface, useHeavyShadow: Boolean)

    abstract fun isItemVisible(layoutManager: CarouselLayoutManager, index: Int): Boolean

    companion object {
        val emptyEncoderDefaults = EncoderDefaults(2)

        val noDecision = com.android.billingclient.api.a_2(
            "NO_DECISION",
            4
        )

        val savedStateRegistryOwnerKey = v0_2()

        val viewModelStoreOwnerKey = v0_2()

        val defaultArgsKey = v0_2()

        fun releasePoolingContainers(view: View) {

            for (item in GeneratorSequence(AllViewsWalker(view, null), 2)) {
                val childView = item as View

                var holder =
                    childView.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
                if (holder == null) {
                    holder = ListenerHolder()
                    childView.setTag(
                        R.id.pooling_container_listener_holder_tag,
                        holder
                    )
                }

                val listeners = holder.listeners
                val lastIndex = com.google.android.play.core.appupdate.b_2.q(listeners)
                // Any registered listener ends the walk with an exception
                if (-1 < lastIndex) {
                    android.support.v4.media.a_2.y(listeners.get(lastIndex))
                    throw NullPointerException()
                }
            }
        }

        fun dpToPx(context: Activity, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values.
            // For example, 5dp at density 2.75 gives 13.75 + 0.5, which becomes 14.
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Sets up the native ad views based on the ATNativeMaterial.
         */
        fun bindNativeAd(context: Activity,material: ATNativeMaterial, adView: View, prepareInfo: ATNativePrepareInfo) {

            val padding = dpToPx(context, 5f)
            adView.setPadding(padding, padding, padding, padding)

            val titleView = adView.findViewById<View>(R.id.native_ad_title) as TextView
            val contentView = adView.findViewById<View>(R.id.native_ad_desc) as TextView
            val ctaView = adView.findViewById<View>(R.id.native_ad_install_btn) as TextView
            val adFromView = adView.findViewById<View>(R.id.native_ad_from) as TextView
            val iconContainer = adView.findViewById<View>(R.id.native_ad_image) as FrameLayout
            val mediaContainer = adView.findViewById<View>(R.id.native_ad_content_image_area) as FrameLayout
            val logoView = adView.findViewById<View>(R.id.native_ad_logo) as ATNativeImageView
            val closeView: View = adView.findViewById(R.id.native_ad_close)
            val logoLayout: FrameLayout = adView.findViewById(R.id.native_ad_logo_container)

            // list of views that the ad network can interact with
            val clickViews: MutableList<View> = mutableListOf()

            // --- Title ---
            val title = material.title
            // Empty or null text hides the view, and only views that are shown get registered with
            // prepareInfo and added to the click list. The same rule repeats for description, CTA,
            // domain and warning.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                prepareInfo.setTitleView(titleView)
                clickViews.add(titleView)
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }

            // --- Content/Description ---
            val content = material.descriptionText
            if (!TextUtils.isEmpty(content)) {
                contentView.text = content
                prepareInfo.setDescView(contentView)
                clickViews.add(contentView)
                contentView.visibility = View.VISIBLE
            } else {
                contentView.visibility = View.GONE
            }

            // --- Icon ---
            val iconView = material.adIconView
            val iconImageUrl = material.iconImageUrl

            // Cleared before adding, so binding a reused adView again does not stack icons.
            iconContainer.removeAllViews()
            val atNativeImageView = ATNativeImageView(context)
            if (iconView != null) {
                // The network provided its own icon view
                iconContainer.addView(iconView)
                prepareInfo.setIconView(iconView)
                clickViews.add(iconView)
                iconContainer.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(iconImageUrl)) {
                // The network provided a URL, we use our own ImageView to load it
                iconContainer.addView(atNativeImageView)
                atNativeImageView.setImage(iconImageUrl)
                prepareInfo.setIconView(atNativeImageView)
                clickViews.add(atNativeImageView)
                iconContainer.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views do not
                // shift when no icon is available.
                iconContainer.visibility = View.INVISIBLE
            }


            // --- Call To Action ---
            val ctaText = material.callToActionText
            if (!TextUtils.isEmpty(ctaText)) {
                ctaView.text = ctaText
                prepareInfo.setCtaView(ctaView)
                clickViews.add(ctaView)
                ctaView.visibility = View.VISIBLE
            } else {
                ctaView.visibility = View.GONE
            }

            // --- Main Image or Video Media ---
            val adMediaView = material.getAdMediaView(mediaContainer)
            val totalImageList = material.imageUrlList
            val mainImageHeight = material.mainImageHeight
            val mainImageWidth = material.mainImageWidth
            val displayMetrics = context.resources.displayMetrics
            // Leaves 10dp of screen width for the 5dp padding set on each side of adView.
            val screenW = displayMetrics.widthPixels - dpToPx(context,10f)

            val mediaParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Only landscape images (width > height) keep their own aspect ratio. For example,
            // with screenW 1070 and a 1200x628 image, the height is 1070*628/1200 = 559. Square,
            // portrait or unknown sizes fall back to a 1024:600 box: 1070*600/1024 = 626.
            // Multiplying before dividing keeps integer precision.
            if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                val screenH = screenW * mainImageHeight / mainImageWidth
                mediaParams.width = screenW
                mediaParams.height = screenH
            } else {
                mediaParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mediaParams.height = screenW * 600 / 1024
            }

            mediaContainer.removeAllViews()
            if (adMediaView != null) { // Main Ad Media
                // addView throws IllegalStateException for a child that still has a parent, so a
                // media view reused from an earlier bind is detached first.
                if (adMediaView.parent != null) {
                    (adMediaView.parent as ViewGroup).removeView(adMediaView)
                }
                mediaParams.gravity = Gravity.CENTER
                adMediaView.layoutParams = mediaParams
                mediaContainer.addView(adMediaView, mediaParams)
                mediaContainer.visibility = View.VISIBLE
            } else if (totalImageList != null && totalImageList.size > 1) {
                val layout = PaddingRowLayout(context)
                layout.removeAllViews()
                val allImgNumber = totalImageList.size
                for (imageUrl in totalImageList) {
                    val screenW1 = layout.resources.displayMetrics.widthPixels
                    val imageView = ATNativeImageView(layout.context)
                    imageView.setImage(imageUrl)
                    imageView.setPadding(layout.paddingPx, layout.paddingPx, layout.paddingPx, layout.paddingPx)

                    val imageViewParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        screenW1 * 600 / allImgNumber / 1024
                    )

                    if (mainImageWidth > 0 && mainImageHeight > 0) {
                        imageViewParams.height =
                            screenW1 * mainImageHeight / allImgNumber / mainImageWidth
                    }

                    imageViewParams.weight = 1.0f
                    layout.addView(imageView, imageViewParams)
                }
                prepareInfo.setMainImageView(layout)
                val paddingLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mediaContainer.addView(layout, paddingLayoutParams)
                clickViews.add(layout)
                mediaContainer.visibility = View.VISIBLE
            } else {
                val mainImageUrl = material.mainImageUrl
                if (!TextUtils.isEmpty(mainImageUrl)) {
                    val imageView = ATNativeImageView(context)
                    imageView.setImage(mainImageUrl)
                    imageView.layoutParams = mediaParams
                    mediaContainer.addView(imageView, mediaParams)
                    prepareInfo.setMainImageView(imageView)
                    clickViews.add(imageView)
                    mediaContainer.visibility = View.VISIBLE
                } else {
                    mediaContainer.removeAllViews()
                    mediaContainer.visibility = View.GONE
                }
            }

            // --- Ad Logo ---
            val adLogoView = material.adLogoView
            // A logo view supplied by the network wins. Otherwise the icon URL is preferred over
            // the bitmap, and only logoView is ever registered through setAdLogoView.
            if (adLogoView != null) {
                logoLayout.visibility = View.VISIBLE
                logoLayout.removeAllViews()
                logoLayout.addView(adLogoView)
            } else {
                logoLayout.visibility = View.GONE
                val choiceIconUrl = material.adChoiceIconUrl
                val adLogoBitmap = material.adLogo
                if (!TextUtils.isEmpty(choiceIconUrl)) {
                    logoView.setImage(choiceIconUrl)
                    logoView.visibility = View.VISIBLE
                    prepareInfo.setAdLogoView(logoView)
                } else if (adLogoBitmap != null) {
                    logoView.setImageBitmap(adLogoBitmap)
                    logoView.visibility = View.VISIBLE
                    prepareInfo.setAdLogoView(logoView)
                } else {
                    // Clears any bitmap left from an earlier bind before hiding the view.
                    logoView.setImageBitmap(null)
                    logoView.visibility = View.GONE
                }
            }

            // The choice view is placed 40dp x 10dp in the bottom-right corner.
            val choiceParams = FrameLayout.LayoutParams(dpToPx(context,40f), dpToPx(context,10f))
            choiceParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            prepareInfo.setChoiceViewLayoutParams(choiceParams)

            // --- Ad From Text ---
            val adFrom = material.adFrom
            if (!TextUtils.isEmpty(adFrom)) {
                adFromView.text = adFrom
                adFromView.visibility = View.VISIBLE
            } else {
                adFromView.visibility = View.GONE
            }
            // Registered even when hidden, and it is never added to the click list.
            prepareInfo.setAdFromView(adFromView)

            // --- Close Button ---
            prepareInfo.setCloseView(closeView)

            // --- Domain and Warning Text (Optional) ---
            val domainView: TextView = adView.findViewById(R.id.native_ad_domain)
            val warningView: TextView = adView.findViewById(R.id.native_ad_warning)

            val domain = material.domain
            if (!TextUtils.isEmpty(domain)) {
                domainView.visibility = View.VISIBLE
                domainView.text = domain
                clickViews.add(domainView)
                prepareInfo.setDomainView(domainView)
            } else {
                domainView.visibility = View.GONE
            }

            val warning = material.warning
            if (!TextUtils.isEmpty(warning)) {
                warningView.visibility = View.VISIBLE
                warningView.text = warning
                clickViews.add(warningView)
                prepareInfo.setWarningView(warningView)
            } else {
                warningView.visibility = View.GONE
            }

            // Set last, after every branch has appended. Logo, close and ad-from views are never
            // in this list.
            prepareInfo.setClickViewList(clickViews)
        }
        /**
         * Grows the capacity by about half plus one. For example, 10 becomes 16. If that is still
         * below minCapacity, it jumps to the next power of two at or above minCapacity: with
         * minCapacity 20, highestOneBit(19) = 16, shifted gives 32. A negative minCapacity means
         * the caller's size sum already overflowed, so it fails fast. A negative result from
         * either formula has wrapped past Int.MAX_VALUE and is clamped to Int.MAX_VALUE.
         */
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity)
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        /**
         * Linear map that gives 1 when position equals maxScroll and 0 when it equals minScroll.
         * For example, min 0, max 100, position 25 gives 1 - (-75 / -100) = 0.25. Equal minScroll
         * and maxScroll divide by zero and yield an infinite or NaN float rather than throwing.
         */
        fun progressOf(position: Float, minScroll: Float, maxScroll: Float): Float =
            1f - (position - maxScroll) / (minScroll - maxScroll)

        /**
         * May only run while the lifecycle is INITIALIZED or CREATED; in any later state require
         * throws IllegalArgumentException. The owner must also be a k1_2, or the cast below
         * throws.
         */
        fun enableSavedStateHandles(owner: SavedStateOwner) {
            val currentState = (owner.lifecycle as z_2).d
            require(
                currentState == p_2.INITIALIZED
                        || currentState == p_2.CREATED,
            ) { "Failed requirement." }

            // Registers at most once per registry, so calling this again is harmless. The provider
            // key string must match what the registry lookup in createSavedStateHandle2 expects.
            if (owner.savedStateRegistry.getProvider() == null) {
                val handlesProvider = x0_2(owner.savedStateRegistry, owner as k1_2)

                owner.savedStateRegistry
                    .registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider)

                owner.lifecycle.a(
                    androidx.lifecycle.e_2(handlesProvider),
                )
            }
        }

        /**
         * Returns the SavedStateHandles view model of the owner.
         */
        fun getSavedStateHandlesVM(owner: k1_2): y0_2 {

            // Creation extras come from the owner when it is a k_2, otherwise an empty set is
            // used. The fixed key means repeated calls with the same owner ask its store for the
            // same entry.
            val savedStateHandlesVMFactory = w0_2(0)

            return ScopedViewModelProvider(
                owner.viewModelStore,
                savedStateHandlesVMFactory,
                if ((owner is k_2)) {
                    owner.getDefaultViewModelCreationExtras()
                } else {
                    EmptyViewModelExtras.INSTANCE
                },
            ).get("androidx.lifecycle.internal.SavedStateHandlesVM", y0_2::class) as y0_2
        }

        /**
         * All three required extras are checked before the registry is touched. defaultArgs alone
         * may be absent.
         */
        fun createSavedStateHandle2(extras: ViewModelExtras): t0_2 {
            val savedStateRegistryOwner = extras.get(savedStateRegistryOwnerKey) as SavedStateOwner?
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`",
                )
            val viewModelStoreOwner = extras.get(viewModelStoreOwnerKey) as k1_2?
                ?: throw IllegalArgumentException(
                    "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`",
                )
            val defaultArgs = extras.get(defaultArgsKey) as Bundle?

            val key = extras.get(MediaHelper.DEFAULT) as String? ?: throw IllegalArgumentException(
                "CreationExtras must have a value by `VIEW_MODEL_KEY`",
            )

            val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
            // The provider has to be registered by enableSavedStateHandles first; without it this
            // throws IllegalStateException.
            val handlesProvider = savedStateRegistry.getProvider() as? x0_2
                ?: throw IllegalStateException(
                    "enableSavedStateHandles() wasn't called prior to " +
                            "createSavedStateHandle() call",
                )

            val viewModelStore = getSavedStateHandlesVM(viewModelStoreOwner)
            // A handle already cached for this key is returned as is, so restored state and
            // defaultArgs are applied only when the handle is first created.
            val parent = viewModelStore.b.get(key) as t0_2?
            return parent ?: run {
                val newParent = t0_2.f
                handlesProvider.b()
                // The saved bundle for this key is read and then removed, so restored state feeds
                // only one new handle. When no keys remain, the whole holder is dropped to null.
                val c = handlesProvider.c?.getBundle(key)

                val f = handlesProvider.c
                f?.remove(key)
                if (handlesProvider.c?.isEmpty == true) {
                    handlesProvider.c = null
                }

                NavGraphHelper
                    .createSavedStateHandle(c, defaultArgs)
                    .also {
                        // Caches the new handle under the same key, so later calls hit the lookup
                        // above.
                        viewModelStore.b.put(key, it)
                    }
            }
        }

        fun shareImages(context: Context, images: List<File>) {
            val arrayList: ArrayList<Uri> = ArrayList()
            for (file in images) {
                // The authority must equal a FileProvider declared as "<package>.fileProvider".
                // getUriForFile throws IllegalArgumentException for files outside its configured
                // paths.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
                arrayList.add(uri)
            }

            val intent = Intent()
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.type = "image/*"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
            context.startActivity(Intent.createChooser(intent, "Share images to.."))
        }

        /**
         * Shares a video file through a chooser.
         *
         * @param context The context used for the FileProvider authority and the chooser.
         * @param shareMessage The message to accompany the video.
         * @param videoFile The [File] of the video to be shared.
         * @param type The MIME type of the shared content.
         */
        fun shareVideoFile(
            context: Context,
            shareMessage: String,
            videoFile: File,
            type: String
        ) {
            // A missing file returns silently and shows nothing to the user.
            if (!videoFile.exists()) return

            try {
                val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", videoFile)
                } else {
                    Uri.fromFile(videoFile)
                }

                val builder = e4_2(context,1)
                builder.g = null
                val streams = ArrayList<Uri>()
                builder.g = streams
                streams.add(videoUri)
                (builder.b as Intent).putExtra(Intent.EXTRA_TEXT, shareMessage as CharSequence)
                (builder.b as Intent).type = type
                builder.c = "Share video..."

                builder.n()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * When passed to obtainStyledAttributes, each value is read back by its position in these
         * arrays, so entries must not be reordered apart from those reads.
         */
        val vectorAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.tint,
            android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored,
            android.R.attr.tintMode, android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        val groupAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX,
            android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.translateX, android.R.attr.translateY
        )

        val pathAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
        )

        val clipPathAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillType
        )

        val drawableAttrs: IntArray = intArrayOf(android.R.attr.drawable)

        val targetAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.animation
        )

        val animatorAttrs: IntArray = intArrayOf(
            android.R.attr.interpolator,
            android.R.attr.duration,
            android.R.attr.startOffset,
            android.R.attr.repeatCount,
            android.R.attr.repeatMode,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            android.R.attr.valueType
        )

        val orderingAttrs: IntArray = intArrayOf(android.R.attr.ordering)

        val propertyValuesAttrs: IntArray = intArrayOf(
            android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName,
        )

        val keyframeAttrs: IntArray = intArrayOf(
            android.R.attr.value,
            android.R.attr.interpolator,
            android.R.attr.valueType,
            android.R.attr.fraction
        )

        val pathMotionAttrs: IntArray = intArrayOf(
            android.R.attr.propertyName,
            android.R.attr.pathData,
            android.R.attr.propertyXName,
            android.R.attr.propertyYName,
        )
    }
}
