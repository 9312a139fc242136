/*
 * Binds a loaded native ad's material into a prepared ad layout, and opens Android share choosers
 * for images and for a video. bindNativeAd goes through the material one piece at a time. Each
 * piece that is present fills or creates a view, is registered on the prepare info, and usually
 * joins a list of clickable views; each missing piece is hidden instead. That list is handed over
 * at the very end, so it holds exactly the views collected earlier in the same call. Both share
 * helpers turn files into content URIs through a FileProvider whose authority is the package name
 * plus ".fileProvider", then start a chooser.
 */
package app.core
import app.ads.PaddingRowLayout
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import java.io.File
import java.util.ArrayList
import androidx.core.app.ShareCompat

/**
 * The app's helpers of this mixed class: native-ad binding and sharing. Its serialization and other
 * library roles are in BaseEncoderLibraryParts.kt, left out of the build.
 */
class BaseEncoder {
    companion object {
        /**
         * Adds 0.5 before truncating, so positive results round to the nearest pixel: 5dp at
         * density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
         */
        fun dpToPx(context: Activity, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Sets up the native ad views based on the ATNativeMaterial.
         */
        fun bindNativeAd(context: Activity,material: ATNativeMaterial, adView: View, prepareInfo: ATNativePrepareInfo) {

            // This 5dp padding on each side is why the media width below subtracts 10dp from the
            // screen width.
            val padding = dpToPx(context, 5f)
            adView.setPadding(padding, padding, padding, padding)

            // Each cast throws if the id is missing or points to a view of another type, so the
            // inflated layout must contain every one of these ids with these view classes.
            val titleView = adView.findViewById<View>(R.id.native_ad_title) as TextView
            val contentView = adView.findViewById<View>(R.id.native_ad_desc) as TextView
            val ctaView = adView.findViewById<View>(R.id.native_ad_install_btn) as TextView
            val adFromView = adView.findViewById<View>(R.id.native_ad_from) as TextView
            val iconContainer = adView.findViewById<View>(R.id.native_ad_image) as FrameLayout
            val mediaContainer = adView.findViewById<View>(R.id.native_ad_content_image_area) as FrameLayout
            val logoView = adView.findViewById<View>(R.id.native_ad_logo) as ATNativeImageView
            // The !! throws a NullPointerException when the layout lacks the close or logo
            // container id, before any ad content is bound.
            val closeView: View = adView.findViewById<View>(R.id.native_ad_close)!!
            val logoLayout: FrameLayout = adView.findViewById<FrameLayout>(R.id.native_ad_logo_container)!!

            // list of views that the ad network can interact with
            val clickViews: MutableList<View> = mutableListOf()

            // --- Title ---
            val title = material.title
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

            // Clearing first keeps a reused adView from showing an earlier ad's icon. The new
            // image view is always created but is only attached in the URL branch.
            iconContainer.removeAllViews()
            val atNativeImageView = ATNativeImageView(context)
            // A view supplied by the network wins over a URL; if neither is present the container
            // stays INVISIBLE, so it keeps its space, unlike the text views, which become GONE.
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
            // Width left for the media once the 5dp side padding is removed.
            val screenW = displayMetrics.widthPixels - dpToPx(context,10f)

            val mediaParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Only landscape images with known sizes get their own aspect ratio. Otherwise a fixed
            // 600/1024 ratio is used. Example with screenW 1070: a 1200x628 image gives
            // 1070*628/1200 = 559 after integer division, while a square or unknown image gives
            // 1070*600/1024 = 626.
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
                // A view can have only one parent, and addView throws IllegalStateException if the
                // media view is still attached somewhere else.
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
                    // Uses the full screen width, with no 10dp subtracted, unlike screenW above.
                    val screenW1 = layout.resources.displayMetrics.widthPixels
                    val imageView = ATNativeImageView(layout.context)
                    imageView.setImage(imageUrl)
                    imageView.setPadding(layout.paddingPx, layout.paddingPx, layout.paddingPx, layout.paddingPx)

                    // Each image's height is divided by the image count. For a 1080px screen and 3
                    // images, the default is 1080*600/3/1024 = 210. With a known 1200x628 size it
                    // becomes 1080*628/3/1200 = 188.
                    val imageViewParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        screenW1 * 600 / allImgNumber / 1024
                    )

                    if (mainImageWidth > 0 && mainImageHeight > 0) {
                        imageViewParams.height =
                            screenW1 * mainImageHeight / allImgNumber / mainImageWidth
                    }

                    // Weight 1.0 on every image gives each one an equal share of the row's spare
                    // space.
                    imageViewParams.weight = 1.0f
                    layout.addView(imageView, imageViewParams)
                }
                // The whole row, rather than each image, is registered as the main image view and
                // as one click view.
                prepareInfo.setMainImageView(layout)
                val paddingLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mediaContainer.addView(layout, paddingLayoutParams)
                clickViews.add(layout)
                mediaContainer.visibility = View.VISIBLE
            } else {
                // Reached when there is no media view and fewer than two list images; a missing
                // main URL hides the container entirely.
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
            // A logo view supplied by the network goes into logoLayout. Otherwise logoLayout is
            // hidden and the layout's own logo view shows the choice icon URL, falling back to the
            // bitmap. logoView is not registered in the first case.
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
                    logoView.setImageBitmap(null)
                    logoView.visibility = View.GONE
                }
            }

            // A 40x10dp box anchored bottom-right. It is given to the prepare info, not applied to
            // any view here.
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
            // Registered even when the text is empty and the view is GONE.
            prepareInfo.setAdFromView(adFromView)

            // --- Close Button ---
            prepareInfo.setCloseView(closeView)

            // --- Domain and Warning Text (Optional) ---
            val domainView: TextView = adView.findViewById<TextView>(R.id.native_ad_domain)!!
            // Like the close view, both ids are required; !! throws when either is missing.
            val warningView: TextView = adView.findViewById<TextView>(R.id.native_ad_warning)!!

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

            // Must come after every branch above so the list is complete. The close, logo and
            // ad-from views are never added to it.
            prepareInfo.setClickViewList(clickViews)
        }
        /**
         * An empty list still opens a chooser, with an empty stream list. getUriForFile throws
         * IllegalArgumentException for a file outside the provider's configured paths, and nothing
         * here catches it.
         */
        fun shareImages(context: Context, images: List<File>) {
            val arrayList: ArrayList<Uri> = ArrayList()
            for (file in images) {
                // The authority must match the FileProvider declared for this package, or no URI
                // can be built.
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
        @JvmStatic
        fun shareVideoFile(
            context: Context,
            shareMessage: String?,
            videoFile: File,
            type: String
        ) {
            // A missing file returns silently, with no chooser and no error.
            if (!videoFile.exists()) return

            try {
                val videoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", videoFile)
                } else {
                    Uri.fromFile(videoFile)
                }

                // The builder produces a send intent that carries the stream, the message text
                // (which may be null) and the given MIME type, then wraps it in a chooser.
                val builder = ShareCompat.IntentBuilder(context)
                builder.addStream(videoUri)
                builder.setText(shareMessage)
                builder.setType(type)
                builder.setChooserTitle("Share video...")

                builder.startChooser()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
