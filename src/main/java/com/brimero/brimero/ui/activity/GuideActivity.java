/*
 * Builds one full-size ImageView for each entry in guideImages, gives them to a ViewPager, and
 * sizes the indicator to the same count with the first dot lit. The page-change listener and the
 * skip button each get this activity. indicatorView and pageViews are package-visible fields set
 * in onCreate.
 */
package com.brimero.brimero.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.autoscrollview.IndicatorView;

import java.util.ArrayList;

/**
 * The guide pages, one image each, with a dot per page and a button that closes the guide.
 */
public class GuideActivity extends Activity {

    IndicatorView indicatorView;

    ArrayList<View> pageViews;

    private int[] guideImages = new int[] { R.mipmap.ic_guide_1, R.mipmap.ic_guide_2,
            R.mipmap.ic_guide_3 };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        pageViews = new ArrayList<View>();
        // The page count follows guideImages, so adding an image adds both a page and a dot.
        for (int i = 0; i < guideImages.length; i++) {
            ImageView page = new ImageView(this);
            // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(guideImages[i]);
            pageViews.add(page);
        }
        indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setCount(pageViews.size());
        // The first page is shown at start, so dot 0 is lit before any page change.
        indicatorView.setIndexOn(0);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new GuidePagerAdapter(this, pageViews));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));

        findViewById(R.id.go_to_firstpage_btn).setOnClickListener(new GuideSkipClickListener(this));
    }
}
