/*
 * Shows a placeholder made of three circle images, an icon, a message and an optional "return
 * later" line, inflated from a layout into this vertical, centered LinearLayout. The constructor
 * looks up the child views once, so applyColors, setMessageAndIcon and setAnimation only restyle
 * them. setAnimation(true) rotates the circles and setAnimation(false) stops them.
 */
package com.bratelor.council2.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.common.util.ResourceUtils;
import com.bratelor.common.util.UIHelper;

import hu.bratelor.vik_golyahet.R;

/**
 * "no content" view
 *
 */
public class NoContent extends LinearLayout {

    ImageView splashInnerCircle;
    ImageView splashMiddleCircle;
    ImageView splashOuterCircle;
    ImageView icon;
    TextView contentText;
    TextView returnLaterText;

    public NoContent(Context context) {
        this(context, null);
    }

    public NoContent(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        setBackgroundResource(R.color.colorPrimary);
        // The inflated children are attached directly under this view, so the findViewById calls
        // below must come after this line to find them.
        inflate(context, R.layout.item_no_content, this);

        splashInnerCircle = (ImageView) findViewById(R.id.splash_inner_circle);
        splashMiddleCircle = (ImageView) findViewById(R.id.splash_middle_circle);
        splashOuterCircle = (ImageView) findViewById(R.id.splash_outer_circle);
        icon = (ImageView) findViewById(R.id.icon);
        contentText = (TextView) findViewById(R.id.no_content_text);
        returnLaterText = (TextView) findViewById(R.id.return_later_text);
    }

    public final void applyColors(int backgroundRes, int contentTextRes, int circleRes){
        setBackgroundResource(backgroundRes);

        // One resolved color tints the icon and both texts, while the circles take a drawable
        // resource rather than a color.
        int contentTextColor = ResourceUtils.getColor2(contentTextRes);

        splashInnerCircle.setImageResource(circleRes);
        splashOuterCircle.setImageResource(circleRes);
        splashMiddleCircle.setImageResource(circleRes);

        icon.setColorFilter(contentTextColor);
        contentText.setTextColor(contentTextColor);
        returnLaterText.setTextColor(contentTextColor);
    }

    public final void setMessageAndIcon(int iconId, int contentStringId, boolean showReturnLaterText){
        contentText.setText(contentStringId);
        returnLaterText.setVisibility(showReturnLaterText ? VISIBLE : GONE);
        // Zero keeps the icon already shown, so a caller can change only the texts.
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
    }

    public final void setContent(int iconId, int contentStringId, boolean showReturnLaterText){
        setMessageAndIcon(iconId, contentStringId, showReturnLaterText);
    }

    public void setAnimation(boolean start){
        if(start){
            // Each circle gets its own period in milliseconds, 8000, 6000 and 4000, and the middle
            // one is passed false where the others get true.
            UIHelper.startRotation(splashInnerCircle, 8000, true);
            UIHelper.startRotation(splashMiddleCircle, 6000, false);
            UIHelper.startRotation(splashOuterCircle, 4000, true);
        }
        else{
            // clearAnimation stops the rotations started above; it has no effect on a view with no
            // animation running.
            splashInnerCircle.clearAnimation();
            splashMiddleCircle.clearAnimation();
            splashOuterCircle.clearAnimation();
        }
    }

}
