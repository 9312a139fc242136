/*
 * Provides a base encoder whose element-writing methods each call onElementStart with the
 * descriptor and index and then the matching primitive encode, so subclasses can track their
 * position in a structure. Structures, collections and inline values all reuse the same encoder
 * instance, and Boolean, Char, Float, Double and enum values fall through to encodeValue, which
 * throws unless a subclass overrides it. Subclasses must provide the byte, short, int, long and
 * string writers along with several ad, carousel and typeface hooks. The companion bundles helpers
 * for releasing pooling-container listeners, growing a capacity, computing scroll progress and
 * setting up and creating saved-state handles, plus arrays of framework attribute ids.
 */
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

 
/**
 * Every element method below writes through this same instance, so any state a subclass keeps is
 * shared across the whole structure.
 */
abstract class BaseEncoder : Callback, Encoder, CompositeEncoder {
    /**
     * Inline values are written by this same encoder, with no wrapper.
     */
    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        return this
    }

    /**
     * Reached by default for Boolean, Char, Float, Double and enum ordinals; the message names
     * both the value's class and the encoder's class.
     */
    open fun encodeValue(value: Any) {
        throw EncodingException("Non-serializable " + value::class + " is not supported by " + this::class + " encoder")
    }

    /**
     * Null values are rejected unless a subclass overrides this.
     */
    override fun encodeNull() {
        throw EncodingException("'null' is not supported by default")
    }

    /**
     * The serializer calls back into this encoder's methods to write the value.
     */
    override fun encodeSerializableValue(serializer: ValueSerializer, value: Any?) {
        serializer.serialize(this, value)
    }

    /**
     * beginCollection returns this, so nested structures share the encoder, and endStructure does
     * nothing when they close.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return beginCollection(descriptor)
    }

    /**
     * Reports the element position first, then returns the inline encoder for that element's
     * descriptor, which here is this same instance.
     */
    override fun encodeInlineElement(descriptor: GeneratedDescriptor, index: Int): Encoder {
        onElementStart(descriptor, index)
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Returning true means elements equal to their defaults are still written.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean = true

    /**
     * Hook run before every element is written; the base version keeps no state.
     */
    open fun onElementStart(descriptor: SerialDescriptor,index: Int) {}

    /// Encoder.Impl

    override fun encodeBoolean(value: Boolean) { encodeValue(value) }
    override fun encodeChar(value: Char) { encodeValue(value) }
    override fun encodeFloat(value: Float) { encodeValue(value) }
    override fun encodeDouble(value: Double) { encodeValue(value) }

    override fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder = this
    override fun encodeUnit() {}


    /**
     * Each element method follows the same order: announce the position through onElementStart,
     * then write the value with the plain encoder.
     */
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

    /**
     * Takes index and value before the descriptor, unlike most of its siblings, so call sites must
     * pass arguments in this order.
     */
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
     * Writes the enum ordinal through encodeValue, without calling onElementStart, so by default
     * it throws.
     */
    override fun encodeElement(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(index)
    }

    /**
     * The nullable value goes through a helper after the position is announced.
     */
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

    /**
     * Each call builds a new nested encoder wrapping this one.
     */
    open fun createMapEncoder(): NestedEncoder = NestedEncoder(this, 0)


    /**
     * The abstract members from here on must all be implemented by every concrete subclass.
     */
    abstract fun encodeSerializable(desc: SerialTarget, value: Any?)

    abstract fun inlineEncoder(desc: Any?): BaseEncoder

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeString(value: String)

    /**
     * One variant loads an ad by id and the other without an id, both reporting to the same kind
     * of listener.
     */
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

        /**
         * These three keys are separate instances, and createSavedStateHandle2 looks up each of
         * its extras by one of them.
         */
        val savedStateRegistryOwnerKey = v0_2()

        val viewModelStoreOwnerKey = v0_2()

        val defaultArgsKey = v0_2()

        /**
         * For each view the walk yields, starting at view, a listener holder is created and tagged
         * onto the view if it has none yet, and then every listener in it is released.
         */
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
                // Every registered listener is released, the last one added first
                for (index in lastIndex downTo 0) {
                    (listeners.get(index) as androidx.customview.poolingcontainer.PoolingContainerListener).onRelease()
                }
            }
        }

        /**
         * A negative minCapacity means the required size overflowed Int, so it fails at once.
         */
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
            // The capacity grows by half plus one; if that is still too small it becomes the power
            // of two above minCapacity - 1. Example: old 10, min 12 gives 16; old 4, min 20 gives
            // 7, which is too small, so highestOneBit(19) = 16 doubled gives 32.
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity)
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            // Example: old 1,500,000,000 with min 1,500,000,001 overflows to a negative growth,
            // and the doubled power of two also overflows, so Int.MAX_VALUE is returned.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        /**
         * Linear progress that is 1 at maxScroll and 0 at minScroll. Example: min 0, max 100,
         * position 25 gives 1 - (-75 / -100) = 0.25. Equal bounds divide by zero and give NaN or
         * infinity instead of throwing.
         */
        fun progressOf(position: Float, minScroll: Float, maxScroll: Float): Float =
            1f - (position - maxScroll) / (minScroll - maxScroll)

        fun enableSavedStateHandles(owner: SavedStateOwner) {
            val currentState = (owner.lifecycle as z_2).d
            // Allowed only while the owner's lifecycle is INITIALIZED or CREATED; in any other
            // state it throws IllegalArgumentException.
            require(
                currentState == p_2.INITIALIZED
                        || currentState == p_2.CREATED,
            ) { "Failed requirement." }

            // The provider is registered only when none exists yet, so repeated calls leave the
            // first registration in place.
            if (owner.savedStateRegistry.getProvider() == null) {
                val handlesProvider = x0_2(owner.savedStateRegistry, owner as k1_2)

                owner.savedStateRegistry
                    .registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider)

                // The same provider is also attached to the owner's lifecycle.
                owner.lifecycle.a(
                    androidx.lifecycle.e_2(handlesProvider),
                )
            }
        }

        /**
         * Returns the SavedStateHandles view model of the owner.
         */
        fun getSavedStateHandlesVM(owner: k1_2): y0_2 {

            val savedStateHandlesVMFactory = w0_2(0)

            // Creation extras come from the owner when it is a k_2, otherwise empty extras are
            // used. The fixed key means each store keeps a single handles view model.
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

        fun createSavedStateHandle2(extras: ViewModelExtras): t0_2 {
            // A missing registry owner, store owner or view-model key throws
            // IllegalArgumentException, while the default args may be absent.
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
            // Throws IllegalStateException unless enableSavedStateHandles registered the provider
            // first.
            val handlesProvider = savedStateRegistry.getProvider() as? x0_2
                ?: throw IllegalStateException(
                    "enableSavedStateHandles() wasn't called prior to " +
                            "createSavedStateHandle() call",
                )

            val viewModelStore = getSavedStateHandlesVM(viewModelStoreOwner)
            // A handle already cached for this key in the view model is returned as it is, so each
            // key yields one handle per store.
            val parent = viewModelStore.b.get(key) as t0_2?
            return parent ?: run {
                val newParent = t0_2.f
                handlesProvider.b()
                // The saved bundle for the key is read and then removed, so restored state is
                // applied only once; the provider's bundle is dropped once it is empty.
                val c = handlesProvider.c?.getBundle(key)

                val f = handlesProvider.c
                f?.remove(key)
                if (handlesProvider.c?.isEmpty == true) {
                    handlesProvider.c = null
                }

                // The new handle is built from the saved bundle and the default args, then cached
                // under the key before it is returned.
                NavGraphHelper
                    .createSavedStateHandle(c, defaultArgs)
                    .also {
                        viewModelStore.b.put(key, it)
                    }
            }
        }

        /**
         * Attribute ids a vector root can carry: name, tint, size, alpha, mirroring, tint mode and
         * viewport size, in this fixed order.
         */
        val vectorAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.tint,
            android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored,
            android.R.attr.tintMode, android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
        )

        /**
         * Attribute ids for a vector group: name, pivot, scale, rotation and translation.
         */
        val groupAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.pivotX,
            android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.translateX, android.R.attr.translateY
        )

        /**
         * Attribute ids for a vector path: name, fill and stroke colours, path data, stroke width,
         * trim values, line cap and join, miter limit, alphas and fill type.
         */
        val pathAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor,
            android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
        )

        /**
         * Attribute ids for a clip path: name, path data and fill type.
         */
        val clipPathAttrs: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.pathData,
            android.R.attr.fillType
        )

        val drawableAttrs: IntArray = intArrayOf(android.R.attr.drawable)

        /**
         * Attribute ids for an animation target: the name of the element it animates and the
         * animation to run.
         */
        val targetAttrs: IntArray = intArrayOf(
            android.R.attr.name,
            android.R.attr.animation
        )

        /**
         * Attribute ids for an animator: interpolator, timing, repetition and the value range with
         * its type.
         */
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

        /**
         * Attribute ids for property values: the value range, its type and the property name.
         */
        val propertyValuesAttrs: IntArray = intArrayOf(
            android.R.attr.valueFrom,
            android.R.attr.valueTo, android.R.attr.valueType, android.R.attr.propertyName,
        )

        /**
         * Attribute ids for a keyframe: value, interpolator, value type and fraction.
         */
        val keyframeAttrs: IntArray = intArrayOf(
            android.R.attr.value,
            android.R.attr.interpolator,
            android.R.attr.valueType,
            android.R.attr.fraction
        )

        /**
         * Attribute ids for path motion: property name, path data and the separate x and y
         * property names.
         */
        val pathMotionAttrs: IntArray = intArrayOf(
            android.R.attr.propertyName,
            android.R.attr.pathData,
            android.R.attr.propertyXName,
            android.R.attr.propertyYName,
        )
    }
}
