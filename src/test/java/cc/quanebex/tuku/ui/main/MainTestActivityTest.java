/*
 * Drives MainTestActivity through Robolectric on three parts: a banner of three images that turns
 * by itself, a grid of six tool tiles that each open ContentActivity, and a news list fetched over
 * HTTP. For the list test, a MockWebServer is made the JVM's HTTP proxy through system properties,
 * so the activity's request to its fixed list address reaches the server. tearDown clears the
 * proxy and stops the server after every test.
 */
package cc.quanebex.tuku.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cc.quanebex.tuku.R;

import com.bumptech.glide.request.Request;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTestActivityTest {
    /**
     * Only the list test starts the server.
     */
    private final MockWebServer server = new MockWebServer();

    private MainTestActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTestActivity.class);
        return Robolectric.buildActivity(MainTestActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Proxy properties are JVM-wide, so they must be cleared or later tests would send their
        // requests to a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    @Test
    public void bannerShowsThreeImagesThroughGlideAndTurnsDepthPageEveryOneAndAHalfSeconds() {
        MainTestActivity activity = open();
        // The banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        // Drains posted main-thread work so the pages are laid out and transformed before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // Glide tags the ImageView it loads into with its Request, so the tag shows this page's
        // image went through Glide.
        assertTrue(pager.getChildAt(0).getTag() instanceof Request);
        // depth page: the page waiting to the right is hidden behind the shown one
        assertEquals(1f, pager.getChildAt(0).getAlpha(), 0f);
        assertEquals(0f, pager.getChildAt(1).getAlpha(), 0f);

        // A turn after 1500 ms shows the delay is 1.5 seconds; each later 1600 ms step passes the
        // next turn (1500+1600=3100 passes 3000, and 3100+1600=4700 passes 4500).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // From the last page the turn wraps back to 0.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void gridShowsSixToolsAndATapOpensItsAddress() {
        MainTestActivity activity = open();
        GridView grid = activity.findViewById(R.id.gv_list);
        assertEquals(6, grid.getAdapter().getCount());
        // Tile 2 is checked for its label, its Glide image and its address.
        View tile = grid.getAdapter().getView(2, null, grid);
        assertEquals("资讯助手", ((TextView) tile.findViewById(R.id.text1)).getText().toString());
        assertTrue(tile.findViewById(R.id.image1).getTag() instanceof Request);

        // Position 2 and id 2 run the grid's item click listener, which starts ContentActivity
        // with the tile's address in the web extra.
        grid.performItemClick(tile, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.500.com/info/article/", next.getStringExtra("web"));
    }

    @Test
    public void newsListFillsFromTheListAddressAndATapOpensTheRowUrl() throws Exception {
        // Two-row answer in the dataList shape that ListBean reads.
        server.enqueue(new MockResponse().setBody(
                "{\"dataList\":[{\"title\":\"第一条\",\"url\":\"http://news.example/1\"},"
                        + "{\"title\":\"第二条\",\"url\":\"http://news.example/2\"}]}"));
        server.start();
        // Because the server acts as a proxy, the request line carries the full absolute address,
        // which the startsWith check below relies on.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        MainTestActivity activity = open();
        // Waits up to 10 seconds for the request from OkHttp's thread; null means it was never
        // sent.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request.getRequestLine().startsWith("GET http://m.zhcw.com/clienth5.do?transactionType=8021&"));

        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The answer comes back to the main looper from another thread, so the loop sleeps and
        // idles up to 500 times (5 seconds in all) until the adapter is set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Gives the RecyclerView time to lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.getAdapter().getItemCount());
        // Scrolling first makes sure row 1 has a bound holder before it is looked up.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第二条", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // Tapping row 1 opens ContentActivity with that row's url.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/2", next.getStringExtra("web"));
    }
}
