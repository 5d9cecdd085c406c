// Stand-in for the ad SDK, which is not rebuilt here: it shows no ads, it only counts the calls.
package brilalia.ads.sdk.data;

import android.app.Activity;

public class AdNetwork {

    public static int interstitialCalls = 0;

    public AdNetwork(Activity activity, AdNetworkType type) {
    }

    public void showInterstitialAd() {
        interstitialCalls++;
    }
}
