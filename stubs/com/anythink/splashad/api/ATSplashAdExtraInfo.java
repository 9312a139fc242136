// Stand-in for the AnyThink SDK's com.anythink.splashad.api.ATSplashAdExtraInfo (passed with onAdDismiss).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    ATSplashAdExtraInfo() {
    }
}
