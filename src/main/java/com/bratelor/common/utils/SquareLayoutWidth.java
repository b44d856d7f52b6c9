/*
 * RelativeLayout that makes itself square: it measures with the width spec for both dimensions, so
 * its height follows its width. The four constructors only forward to the matching RelativeLayout
 * ones.
 */
package com.bratelor.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayoutWidth extends RelativeLayout {
    public SquareLayoutWidth(Context context) {
        super(context);
    }

    public SquareLayoutWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayoutWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public SquareLayoutWidth(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too. For an exact width of 300 px, the
        // layout measures 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
