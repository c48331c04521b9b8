/*
 * Small replacement for Banner 1.4.x's page animations: the one the app uses, a depth page turn
 * (the leaving page stays put, the coming page fades and grows in from behind it).
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    private static final float MIN_SCALE = 0.75f;

    /**
     * This is an instance, whereas in Banner 1.4.x DepthPage is a transformer class that
     * setBannerAnimation instantiates.
     */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            if (position <= -1 || position >= 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };
}
