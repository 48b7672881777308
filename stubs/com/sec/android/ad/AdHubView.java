// Stand-in for an ad banner SDK, an ad service that is not rebuilt: it shows no ad and tells its
// listener that none came.
package com.sec.android.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {
	private AdNotificationListener listener;

	public AdHubView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// With no ad to show, the banner takes no height.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void init(Context context, String account, AdSize size) {
	}

	public void setListener(AdNotificationListener listener) {
		this.listener = listener;
	}

	public void startAd() {
		if (listener != null)
			listener.onAdFailed(this, new Exception("no ad service"));
	}
}
