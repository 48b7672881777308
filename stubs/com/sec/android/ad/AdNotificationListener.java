// Stand-in for an ad banner SDK, an ad service that is not rebuilt: what a banner tells its owner.
package com.sec.android.ad;

public interface AdNotificationListener {
	void onAdReceived(AdHubView view);

	void onAdFailed(AdHubView view, Exception error);
}
