// Stand-in for FlycoRoundView's RoundViewDelegate (not served): the called setter paints a GradientDrawable background.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View mView;
    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundViewDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackground.setColor(backgroundColor);
        mView.setBackground(mBackground);
    }
}
