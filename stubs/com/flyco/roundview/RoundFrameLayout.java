// Stand-in for FlycoRoundView's RoundFrameLayout (not served): a plain FrameLayout usable from XML.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
