// Stand-in for an ad banner SDK, an ad service that is not rebuilt: the banner sizes.
package com.sec.android.ad.info;

public enum AdSize {
	BANNER
}
