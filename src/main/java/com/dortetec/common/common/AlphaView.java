package com.dortetec.common.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container that a feed ad's view is shown in.
 */
public class AlphaView extends FrameLayout {

    /**
     * This is the only constructor. Code that builds one directly passes null attrs, as the tests
     * do.
     */
    public AlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
