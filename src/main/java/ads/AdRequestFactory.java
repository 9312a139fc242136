/*
 * Builds Google Mobile Ads requests that carry the configured request agent and an AdMob
 * network-extras bundle, with the ad string set when buildRequest is used.
 */
package ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import va.AdRequestInfo;

public final class AdRequestFactory {
   public final AdRequestInfo adConfig;

   public AdRequestFactory(AdRequestInfo adConfig) {
      this.adConfig = adConfig;
   }

   public final AdRequest buildRequest(String adString) {
      return this.newBuilder().setAdString(adString).build();
   }

   public final AdRequest.Builder newBuilder() {
      AdRequest.Builder builder = (new AdRequest.Builder()).setRequestAgent(this.adConfig.requestAgent);
      Bundle extras = new Bundle();
      // Each call creates a fresh Bundle, so extras added to one builder are never shared with
      // another request.
      extras.putString("query_info_type", "requester_type_5");
      return builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
   }
}
