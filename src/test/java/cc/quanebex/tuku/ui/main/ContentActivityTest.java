/*
 * Opens ContentActivity through Robolectric with a "web" extra, takes the system WebView under its
 * X5 view, and calls the installed WebViewClient's callbacks by hand, because Robolectric's
 * WebView loads nothing. Each test then checks one outcome: the loading cover and the javascript:
 * ad-stripping address, the error screen and its reload, where links are sent, or the back key.
 * The shadow's last loaded address is the main probe, so several tests load PAGE again between
 * steps to prove that the next step loaded something itself.
 */
package cc.quanebex.tuku.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.quanebex.tuku.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {
    /**
     * Ends in a slash, so PAGE + "a.jpg" and PAGE + "2" form addresses under it.
     */
    private static final String PAGE = "http://pictures.example/gallery/";

    private ContentActivity activity;
    private WebView web;

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("web", PAGE);
        activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // The X5 view's getView gives the system WebView whose loads Robolectric's ShadowWebView
        // records.
        web = (WebView) activity.mWebView.getView();
    }

    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    /**
     * Fixed main-frame GET for PAGE with no headers, passed to onReceivedError to describe the
     * failing load.
     */
    private static final WebResourceRequest MAIN_FRAME = new WebResourceRequest() {
        @Override
        public Uri getUrl() {
            return Uri.parse(PAGE);
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    };

    /**
     * Only the code varies, and the tests below show that it alone decides whether the error
     * screen appears.
     */
    private static WebResourceError error(final int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "error " + code;
            }
        };
    }

    @Test
    public void loadsTheGivenPageAndHidesLoadingWithAdsStrippedWhenFinished() {
        open();
        View loading = activity.findViewById(R.id.fl_loading);
        // Loading starts during setup, so PAGE is already the last loaded address before any
        // callback runs.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The icon on the loading cover is animating while the page loads.
        assertNotNull(activity.findViewById(R.id.iv_icon).getAnimation());

        // Finishing the page hides the cover and then loads the ad-stripping script, so the last
        // loaded address becomes the javascript: string instead of PAGE.
        client().onPageFinished(web, PAGE);

        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(ContentActivity.getClearAdDivJs(activity), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void adStrippingScriptRemovesEachListedIdAndClass() {
        open();
        String js = ContentActivity.getClearAdDivJs(activity);
        assertTrue(js.startsWith("javascript:"));
        // The script is built from resources: each id in id11 must be reached through
        // getElementById, and each class in adclassBlockDiv11 through the first element of that
        // class.
        for (String id : activity.getResources().getStringArray(R.array.id11)) {
            assertTrue(js.contains("document.getElementById('" + id + "')"));
        }
        for (String name : activity.getResources().getStringArray(R.array.adclassBlockDiv11)) {
            assertTrue(js.contains("document.getElementsByClassName('" + name + "')[0]"));
        }
    }

    @Test
    public void pageStartResourceLoadAndScaleChangeEachRunTheAdStrippingScript() {
        open();
        String js = ContentActivity.getClearAdDivJs(activity);
        ShadowWebView shadow = shadowOf(web);

        client().onPageStarted(web, PAGE, null);
        assertEquals(js, shadow.getLastLoadedUrl());
        // Loading PAGE between hooks resets the last address, so each assert proves that its own
        // hook loaded the script again rather than leaving the previous one in place.
        web.loadUrl(PAGE);
        client().onLoadResource(web, PAGE + "a.jpg");
        assertEquals(js, shadow.getLastLoadedUrl());
        web.loadUrl(PAGE);
        client().onScaleChanged(web, 1f, 2f);
        assertEquals(js, shadow.getLastLoadedUrl());
    }

    @Test
    public void hostNotFoundShowsErrorAndTapReloads() {
        open();
        View error = activity.findViewById(R.id.rl_error);
        View loading = activity.findViewById(R.id.fl_loading);
        // The page is finished first so the loading cover is already hidden, which lets the assert
        // after the tap show that the retry brings the cover back.
        client().onPageFinished(web, PAGE);

        // ERROR_HOST_LOOKUP, the host name failing to resolve, is the code that raises the error
        // screen.
        client().onReceivedError(web, MAIN_FRAME, error(WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(View.VISIBLE, error.getVisibility());

        // A blank page is loaded first so the assert below can only pass if the tap reloaded PAGE
        // itself.
        web.loadUrl("about:blank");
        error.performClick();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void otherErrorsLeaveThePageAsItIs() {
        open();
        // ERROR_CONNECT leaves the error screen hidden.
        client().onReceivedError(web, MAIN_FRAME, error(WebViewClient.ERROR_CONNECT));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_error).getVisibility());
    }

    @Test
    public void webLinkOpensANewContentActivityAndAppSchemeGoesOut() {
        open();
        Application app = RuntimeEnvironment.getApplication();

        // A true result means the activity takes the link itself: an https address opens in a new
        // ContentActivity, carried in the web extra, instead of in this view.
        assertTrue(client().shouldOverrideUrlLoading(web, "https://pictures.example/next"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pictures.example/next", page.getStringExtra("web"));

        // A non-web scheme goes out as ACTION_VIEW with the address as its data, for whatever app
        // handles it.
        assertTrue(client().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        Intent out = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://dl/business", out.getDataString());
    }

    @Test
    public void appSchemeWithNoAppToTakeItIsSwallowed() {
        open();
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves the intent, as on a device without that app installed.
        shadowOf(app).checkActivities(true);

        // The link is still reported as handled: the activity absorbs the failure, starts nothing
        // and stays open.
        assertTrue(client().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryElseClosesAndOtherKeysLeaveThePageOpen() {
        open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        ShadowWebView shadow = shadowOf(web);
        // A key other than back does not close the page.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        // Two history entries give the view one step to go back to.
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(PAGE + "2");

        // First back press: the view can go back, so goBack runs once and the key is consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Second back press: there is nothing left to go back to, so goBack is not called again
        // and the activity finishes, still returning true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
