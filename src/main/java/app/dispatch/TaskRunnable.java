/*
 * Runs one of thirty deferred calls chosen by kind, so a single Runnable class can carry many
 * different receiver and argument pairs. Most kinds only cast both objects and hand them to a
 * static method of an SDK class. Kinds 13 to 17 notify every PlayerListener of a PlayerWebView
 * about a quality, video id, rate, state or error change, and kind 18 sends a playback rate to the
 * web player through a javascript: URL. Types are checked only by the casts inside run().
 */
package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.WindowInsets;

import androidx.fragment.app.a0_2;

import com.inmobi.media.b2_2;
import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.gb_2;
import com.inmobi.media.gd_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.p3_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.v7;
import com.inmobi.media.w0_2$c;
import com.inmobi.media.z1_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.a1_2;
import com.vungle.ads.internal.x0_2;
import com.vungle.ads.m3_2;
import com.vungle.ads.n1_2;
import com.vungle.ads.t1_2;

import java.util.Iterator;

import listeners.PlayerListener;
import player.PlaybackQuality;
import player.PlaybackRate;
import player.PlayerBridge;
import player.PlayerError;
import player.PlayerState;
import runtime.Checks;
import views.PlayerWebView;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 each have one, and anything else takes the default.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * Parameter order is kind, receiver, argument; pairing a kind with objects of other types
     * fails only when run() casts them, with a ClassCastException.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Every delegating branch passes the receiver (obj2) first and the argument (obj) second.
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (kind) {
            case 0:
                gb_2.a((gb_2) obj2, (String) obj);
                return;
            case 1:
                gd_2.a((gd_2) obj2, obj);
                return;
            case 2:
                h2_2.a((f2_2) obj2, (e5_2) obj);
                return;
            case 3:
                // Receiver stays an untyped Object here; only the argument is cast.
                j8_2.a(obj2, (j8_2) obj);
                return;
            case 4:
                k6_2.a((k6_2) obj2, (h9_2) obj);
                return;
            case 5:
                l9_2.a((b9_2) obj2, (c9_2) obj);
                return;
            case 6:
                n6_2.a((n6_2) obj2, (b2_2) obj);
                return;
            case 7:
                // The receiver slot holds WindowInsets, not an owner object, and the argument a
                // Context.
                p3_2.a((WindowInsets) obj2, (Context) obj);
                return;
            case 8:
                pb_2.a((pb_2) obj2, (rb_2) obj);
                return;
            case 9:
                s0_2.a((s0_2) obj2, (ApplicationExitInfo) obj);
                return;
            case 10:
                v7.a((z1_2) obj2, (v7) obj);
                return;
            case 11:
                w0_2$c.a((Context) obj2, (w0_2$c) obj);
                return;
            case 12:
                // Receiver is the init listener and argument a String, both handed to InMobiSdk.c.
                InMobiSdk.c((SdkInitializationListener) obj2, (String) obj);
                return;
            case 13:
                // Kinds 13 to 17 share one pattern: the checkNotNull calls on the bridge and the
                // value come before any listener runs, then the bridge's owner is taken as a
                // PlayerWebView and each of its listeners is called in iteration order with
                // getInstance() and the value.
                PlayerBridge bridge = (PlayerBridge) obj2;
                Checks.checkNotNull(bridge, "this$0");
                PlaybackQuality quality = (PlaybackQuality) obj;
                Checks.checkNotNull(quality, "$playbackQuality");
                PlayerWebView playerView = (PlayerWebView) bridge.owner;
                Iterator it = playerView.getListeners().iterator();
                while (it.hasNext()) {
                    ((PlayerListener) it.next()).onPlaybackQualityChange(playerView.getInstance(), quality);
                }
                return;
            case 14:
                // Same fan-out, delivering the video id string through onVideoId.
                PlayerBridge bridge2 = (PlayerBridge) obj2;
                Checks.checkNotNull(bridge2, "this$0");
                String videoId = (String) obj;
                Checks.checkNotNull(videoId, "$videoId");
                PlayerWebView playerView2 = (PlayerWebView) bridge2.owner;
                Iterator it2 = playerView2.getListeners().iterator();
                while (it2.hasNext()) {
                    ((PlayerListener) it2.next()).onVideoId(playerView2.getInstance(), videoId);
                }
                return;
            case 15:
                // Same fan-out for a rate change; kind 18 sends a rate the other way, to the page.
                PlayerBridge bridge3 = (PlayerBridge) obj2;
                Checks.checkNotNull(bridge3, "this$0");
                PlaybackRate rate = (PlaybackRate) obj;
                Checks.checkNotNull(rate, "$playbackRate");
                PlayerWebView playerView3 = (PlayerWebView) bridge3.owner;
                Iterator it3 = playerView3.getListeners().iterator();
                while (it3.hasNext()) {
                    ((PlayerListener) it3.next()).onPlaybackRateChange(playerView3.getInstance(), rate);
                }
                return;
            case 16:
                // Same fan-out for a player state change.
                PlayerBridge bridge4 = (PlayerBridge) obj2;
                Checks.checkNotNull(bridge4, "this$0");
                PlayerState state = (PlayerState) obj;
                Checks.checkNotNull(state, "$playerState");
                PlayerWebView playerView4 = (PlayerWebView) bridge4.owner;
                Iterator it4 = playerView4.getListeners().iterator();
                while (it4.hasNext()) {
                    ((PlayerListener) it4.next()).onStateChange(playerView4.getInstance(), state);
                }
                return;
            case 17:
                // Same fan-out for an error, reported through onError.
                PlayerBridge bridge5 = (PlayerBridge) obj2;
                Checks.checkNotNull(bridge5, "this$0");
                PlayerError error = (PlayerError) obj;
                Checks.checkNotNull(error, "$playerError");
                PlayerWebView playerView5 = (PlayerWebView) bridge5.owner;
                Iterator it5 = playerView5.getListeners().iterator();
                while (it5.hasNext()) {
                    ((PlayerListener) it5.next()).onError(playerView5.getInstance(), error);
                }
                return;
            case 18:
                PlayerWebView playerView6 = (PlayerWebView) obj2;
                PlaybackRate rate2 = (PlaybackRate) obj;
                int marker = PlayerWebView.initMarker;
                // Here the receiver is the PlayerWebView itself rather than a bridge.
                Checks.checkNotNull(playerView6, "this$0");
                Checks.checkNotNull(rate2, "$playbackRate");
                StringBuilder sb = new StringBuilder("javascript:setPlaybackRate(");
                float f;
                // Map the rate constant's ordinal to the player's numeric rate.
                switch (rate2.ordinal()) {
                    // Ordinals 0 and 3 both give 1.0.
                    case 0:
                        f = 1.0f;
                        break;
                    case 1:
                        f = 0.25f;
                        break;
                    case 2:
                        f = 0.5f;
                        break;
                    case 3:
                        f = 1.0f;
                        break;
                    case 4:
                        f = 1.5f;
                        break;
                    case 5:
                        f = 2.0f;
                        break;
                    // An ordinal above 5 throws a0_2 before loadUrl, so nothing reaches the page.
                    default:
                        throw new a0_2();
                }
                // Example: ordinal 4 builds javascript:setPlaybackRate(1.5); appending a float
                // writes 1.0 as "1.0", not "1".
                sb.append(f);
                sb.append(')');
                // loadUrl with a javascript: URL runs the call inside the loaded page.
                playerView6.loadUrl(sb.toString());
                return;
            case 19:
                // Kinds 19 and 20 both target BiddingBaseManager, one with a String, the other
                // with BiddingSignals.
                BiddingBaseManager.b((BiddingBaseManager) obj2, (String) obj);
                return;
            case 20:
                BiddingBaseManager.c((BiddingBaseManager) obj2, (BiddingSignals) obj);
                return;
            case 21:
                // Kinds 21 and 22 both target ShowOperationState, with a completion state or a
                // String.
                ShowOperationState.a((ShowOperationState) obj2, (UnityAds.UnityAdsShowCompletionState) obj);
                return;
            case 22:
                ShowOperationState.b((ShowOperationState) obj2, (String) obj);
                return;
            case 23:
                // Receiver is an Integer here, not an owner object.
                Store.a((Integer) obj2, (String) obj);
                return;
            case 24:
                // Kinds 24 to 27 each carry an m3_2 argument to a different Vungle class.
                com.vungle.ads.o0_2.a((com.vungle.ads.o0_2) obj2, (m3_2) obj);
                return;
            case 25:
                com.vungle.ads.r0.f((com.vungle.ads.s0_2) obj2, (m3_2) obj);
                return;
            case 26:
                n1_2.b((t1_2) obj2, (m3_2) obj);
                return;
            case 27:
                x0_2.d((a1_2) obj2, (m3_2) obj);
                return;
            case 28:
                // Kind 28 pairs x0_2 with an a1_2, the type kind 27 passes as receiver.
                x0_2.b((x0_2) obj2, (a1_2) obj);
                return;
            default:
                // Every kind above 28 or below 0 lands here; an out-of-range selector is not
                // rejected, its objects are simply cast to k_2 and a_2.
                com.vungle.ads.internal.load.k_2.a((com.vungle.ads.internal.load.k_2) obj2,
                        (com.vungle.ads.internal.load.a_2) obj);
                return;
        }
    }
}
