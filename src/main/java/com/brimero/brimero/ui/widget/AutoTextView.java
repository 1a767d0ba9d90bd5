/*
 * A TextSwitcher whose two TextViews come from makeView, with a pair of flip animations built once
 * in the constructor. next() installs them as the in and out animations, so every later setText
 * flips instead of swapping plainly.
 */
package com.brimero.brimero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line text that flips to its next text: setText after next() turns the old line up and
 * out while the new one turns in from below.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long FLIP_DURATION = 800L;

    private final Animation inUp;
    private final Animation outUp;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The incoming text runs from -90 to 0 and the outgoing text from 0 to 90, both with
        // turnUp true, so both move the same way.
        inUp = createAnim(-90, 0, true, true);
        outUp = createAnim(0, 90, false, true);
    }

    private Animation createAnim(float from, float to, boolean turnIn, boolean turnUp) {
        Animation animation = new TextFlipAnimation(this, from, to, turnIn, turnUp);
        animation.setDuration(FLIP_DURATION);
        // With fillAfter false, each view drops the animation's transform when the 800 ms flip
        // ends. The accelerating interpolator speeds the turn up towards its end.
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setSingleLine(true);
        return textView;
    }

    /** The next setText flips upward. */
    public void next() {
        // The identity checks skip animations that are already installed, so calling next() before
        // each setText changes nothing after the first call.
        if (getInAnimation() != inUp) {
            setInAnimation(inUp);
        }
        if (getOutAnimation() != outUp) {
            setOutAnimation(outUp);
        }
    }
}
