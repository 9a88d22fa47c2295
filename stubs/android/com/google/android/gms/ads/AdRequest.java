// Stand-in for the Mobile Ads AdRequest (play-services-ads), which no served package provides
// here: the request carries nothing, as the stand-in InterstitialAd fetches no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
