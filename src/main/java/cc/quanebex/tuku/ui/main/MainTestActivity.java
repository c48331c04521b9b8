/*
 * Builds a home screen from three parts: an auto-playing banner of three fixed images, a grid of
 * fixed shortcut entries, and a list filled from a network request. Clicks in the grid and in the
 * list both start ContentActivity, with the chosen item's address in the "web" extra that
 * ContentActivity reads. onCreate binds all three view fields before calling banners, gridView and
 * listView, since each of those uses its field directly.
 */
package cc.quanebex.tuku.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import cc.quanebex.tuku.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainTestActivity extends Activity {
    private Banner banner;
    private GridView gv_list;
    private RecyclerView rv_list;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);
        banner = findViewById(R.id.banner);
        gv_list = findViewById(R.id.gv_list);
        rv_list = findViewById(R.id.rv_list);
        banners();
        gridView();
        listView();
    }

    /**
     * Sends an asynchronous GET through OkGo, tagged with this activity. The adapter, layout
     * manager and click listener are attached only inside onSuccess, so the list shows nothing
     * until a successful response has been parsed.
     */
    private void listView() {
        OkGo.<String>get("http://m.zhcw.com/clienth5.do?transactionType=8021&pageNo=2&pageSize=20&busiCode=300203&src=0000100001%7C6000003060")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //请求成功
                        Gson gson = new Gson();
                        // Gson maps the response body onto ListBean. dataList is final so the
                        // click listener below can index into the same list the adapter displays.
                        ListBean listBean = gson.fromJson(response.body(), ListBean.class);
                        final List<ListBean.DataListBean> dataList = listBean.getDataList();
                        ShouGouThreeAdapter adapter = new ShouGouThreeAdapter(dataList, MainTestActivity.this);
                        rv_list.setAdapter(adapter);
                        rv_list.setLayoutManager(new LinearLayoutManager(MainTestActivity.this));
                        adapter.setOnItemClickListener(new ShouGouThreeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The item's address travels under the same "web" key that
                                // ContentActivity's initView looks up.
                                Bundle bundle =new Bundle();
                                bundle.putString("web",dataList.get(position).getUrl());
                                Intent intent = new Intent(MainTestActivity.this, ContentActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }

                });
        // This runs right away rather than in the callback, so it is already set before any items
        // exist.
        rv_list.setNestedScrollingEnabled(false);
    }
    private void gridView() {
        // The loop fills exactly six entries, i from 0 to 5. For each one, the switch pairs an
        // image, a title shown under it and the address opened on click.
        List<CaiPiaoBean> caiPiaoBeans = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            CaiPiaoBean caiPiaoBean = new CaiPiaoBean();
            switch (i) {
                case 0:
                    caiPiaoBean.setImg("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=4250622794,2126188714&fm=26&gp=0.jpg");
                    caiPiaoBean.setTitle("走势图表");
                    caiPiaoBean.setUrl("https://m.500.com/datachart/");
                    break;
                case 1:
                    caiPiaoBean.setImg("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3422888048,1131067360&fm=26&gp=0.jpg");
                    caiPiaoBean.setTitle("开奖公告");
                    caiPiaoBean.setUrl("https://m.500.com/info/kaijiang/#h5");
                    break;
                case 2:
                    caiPiaoBean.setImg("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3391855859,4167975976&fm=26&gp=0.jpg");
                    caiPiaoBean.setTitle("资讯助手");
                    caiPiaoBean.setUrl("https://m.500.com/info/article/");
                    break;
                case 3:
                    caiPiaoBean.setImg("http://images.zhcw.com/gt/m/images/img_kjzb.png");
                    caiPiaoBean.setTitle("抽奖");
                    caiPiaoBean.setUrl("http://m.zhcw.com/tiyan/ggl/");
                    break;
                case 4:
                    caiPiaoBean.setImg("http://images.zhcw.com/gt/m/images/tb3d01.png");
                    caiPiaoBean.setTitle("基本走势");
                    caiPiaoBean.setUrl("http://m.zhcw.com/fenxi/chart.jsp?lottery=FC_3D&type=183");
                    break;
                case 5:
                    caiPiaoBean.setImg("http://images.zhcw.com/gt/m/images/tb3d02.png");
                    caiPiaoBean.setTitle("和值走势");
                    caiPiaoBean.setUrl("http://m.zhcw.com/fenxi/chart.jsp?lottery=FC_3D&type=181");
                    break;
                case 6:
                    caiPiaoBean.setImg("http://images.zhcw.com/gt/m/images/tb3d03.png");
                    caiPiaoBean.setTitle("定位走势");
                    caiPiaoBean.setUrl("http://m.zhcw.com/fenxi/chart.jsp?lottery=FC_SSQ&type=170");
                    break;
                case 7:
                    caiPiaoBean.setImg("http://images.zhcw.com/gt/m/images/tb3d04.png");
                    caiPiaoBean.setTitle("跨度走势");
                    caiPiaoBean.setUrl("http://m.zhcw.com/fenxi/chart.jsp?lottery=FC_3D&type=182");
                    break;
            }
            caiPiaoBeans.add(caiPiaoBean);
        }
        final GridiewsAdapter gridiewsAdapter = new GridiewsAdapter(caiPiaoBeans, this);
        gv_list.setAdapter(gridiewsAdapter);
        // The clicked position indexes the same caiPiaoBeans list given to the adapter, so the
        // order of the cells matches the order of the targets.
        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle =new Bundle();
                bundle.putString("web",caiPiaoBeans.get(position).getUrl());
                Intent intent = new Intent(MainTestActivity.this, ContentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void banners() {
        List images = new ArrayList();
        List<String> titles = new ArrayList<>();
        images.add("https://img.500.com/upimages/wap/img/20181130210336156.jpg");
        images.add("https://img.500.com/upimages/wap/img/20180822173512820.jpg");
        images.add("https://img.500.com/upimages/wap/img/20181127175225625.jpg");
        // There is one title per image, each a single space, so the title list and the image list
        // both hold three entries.
        titles.add(" ");
        titles.add(" ");
        titles.add(" ");
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置切换动画
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        // Pages switch automatically, with a 1500 ms delay between them.
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    //加载图片
    public class GlideImageLoader extends ImageLoader {
        /**
         * Banner calls this for each entry of the images list. The path is cast to String, which
         * holds because banners adds only strings.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
            imageView.setImageURI(Uri.parse((String) path));
        }

    }
}
