/*
 * Shows one web page full screen in an X5WebView. The address comes from the "web" extra of the
 * starting intent, or a fixed page when there is none. initView finds the views, reads that extra,
 * starts the spinner and calls show. show loads the page and installs a WebViewClient that hides
 * the loading frame when a page finishes and shows the error layout on a host-lookup failure. The
 * same client reinjects the script from getClearAdDivJs on several page events and sends every
 * clicked link either to another app or to a new instance of this activity.
 */
package cc.quanebex.tuku.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.quanebex.tuku.R;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ContentActivity extends Activity {
    private ImageView iv_icon;
    private boolean flag;
    private FrameLayout fl_loading;
    private RelativeLayout rl_error;
    X5WebView mWebView;
	/**
	 * Default address, kept when the intent carries no extras; it is also what the error layout
	 * reloads and what shouldInterceptRequest compares against.
	 */
	private String web = "http://m.ivsky.com/tupian/jiulong_t11927/";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        initView();
    }
    public void initView(){
        iv_icon = findViewById(R.id.iv_icon);
        fl_loading = findViewById(R.id.fl_loading);
        rl_error = findViewById(R.id.rl_error);
        mWebView = findViewById(R.id.wv_web);
		// When the intent has no extras, getExtras returns null and getString throws; the empty
		// catch swallows that, so web keeps its initial value.
		try {
			Bundle bundle = getIntent().getExtras();
			web = bundle.getString("web");
		} catch (Exception e) { }
        Animation animation =  AnimationUtils.loadAnimation(this,R.anim.rotate_anim);   //创建动画 rotate_anim.xml 是动画的xml文件
        iv_icon.startAnimation(animation);  //开始动画
        show();

    }

	private void show() {
		mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
		mWebView.loadUrl(web);
		// The client is created after loadUrl has already been called, and is attached a few lines
		// below by setWebViewClient.
		WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载完成的监听，让加载框隐藏
                fl_loading.setVisibility(View.GONE);
                //找不到的id，可以先js注入，再删除
				view.loadUrl(getClearAdDivJs(ContentActivity.this));
            }

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				//找不到的id，可以先js注入，再删除
				view.loadUrl(getClearAdDivJs(ContentActivity.this));
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				view.loadUrl(getClearAdDivJs(ContentActivity.this));
			}


			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				super.onScaleChanged(view, oldScale, newScale);
				view.loadUrl(getClearAdDivJs(ContentActivity.this));
			}

			@RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                //无法解析主机
                if (error.getErrorCode() == WebViewClient.ERROR_HOST_LOOKUP) {
                    rl_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url == null) {
                        return false;
                    }
					// Links with these schemes go to whatever installed app handles ACTION_VIEW
					// for them, and the WebView never loads them itself.
					if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("taobao://") //淘宝
                            || url.startsWith("tbopen://")
                            ) {//会跳转到唤起页的个性化url
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
                        return true;
                    }
					// Every other link opens in a new ContentActivity through the same "web" extra
					// that initView reads. Returning true keeps this WebView on its current page,
					// so each click stacks a new screen.
					Bundle bundle = new Bundle();
					bundle.putString("web", url);
					Intent intent = new Intent(ContentActivity.this, ContentActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
					return true;

                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The equals branch runs only for an address that does not start with "http" and
                // equals web; that address goes to an outside app and the request returns null.
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, url);
                }else if (url.equals(web)){
                    //跳转到手机应用（如打电话，翻译等）
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return null;
                }
                return super.shouldInterceptRequest(view, url);

            }
        };
		mWebView.setWebViewClient(webViewClient);
		// Tapping the error layout reloads web, shows the loading frame again and hides the error
		// layout until the next failure.
		rl_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.loadUrl(web);
                fl_loading.setVisibility(View.VISIBLE);
                rl_error.setVisibility(View.GONE);
            }
        });
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through this WebView's history; once there is none, the activity
		// finishes and the screen that started it shows again.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		finish();
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWebView != null) mWebView.destroy();
	}
	/**
	 * Builds one javascript: URL that removes page elements. For each id in R.array.id11 it
	 * removes the element with that id, and for each name in R.array.adclassBlockDiv11 it removes
	 * only the first element of that class. Each statement checks for null, so a missing id or
	 * class is skipped. Indexed names keep declarations apart: with two ids and one class, the
	 * script declares adDiv0, adDiv1 and aDiv0.
	 */
	static public String getClearAdDivJs(Context context) {
		String js = "javascript:";
		Resources res = context.getResources();

		String[] adDivs = res.getStringArray(R.array.id11);
		String[] adclassBlockDivs = res.getStringArray(R.array.adclassBlockDiv11);
		for (int i = 0; i < adDivs.length; i++) {
			js += "var adDiv" + i + "= document.getElementById('" + adDivs[i] + "');if(adDiv" + i + " != null)adDiv" + i + ".parentNode.removeChild(adDiv" + i + ");";
		}
		for (int j = 0; j < adclassBlockDivs.length; j++) {
			js += "var aDiv" + j + "= document.getElementsByClassName('" + adclassBlockDivs[j] + "')[0];if(aDiv" + j + " != null)aDiv" + j + ".parentNode.removeChild(aDiv" + j + ");";
		}

		return js;
	}
}
