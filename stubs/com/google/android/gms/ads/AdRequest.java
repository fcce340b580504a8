// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served here).
// Carries nothing; the stand-in AdView and InterstitialAd never fetch an ad.
package com.google.android.gms.ads;

public class AdRequest {

	AdRequest() {
	}

	public static class Builder {

		public Builder() {
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
