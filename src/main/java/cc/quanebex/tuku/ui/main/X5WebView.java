/*
 * Tencent X5 web view built from layout attributes, with JavaScript switched on at construction
 * for every page it shows.
 */
package cc.quanebex.tuku.ui.main;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //页面去广告靠 javascript: 地址，需打开 JavaScript
        getSettings().setJavaScriptEnabled(true);
    }
}
