/*
 * Right-hand pane for one category. onAttach reads "cateId" and an optional "video" flag from the
 * arguments. initView puts a banner header above SortRightAdapter through a WrapAdapter, then
 * fetches the category details: a form POST in video mode, otherwise a GET. parseData shows either
 * the banner or a placeholder image, then hands the sub-categories to the adapter. setBannerData
 * feeds the banner's image URLs and sends taps to BannerClickLaughUtils.
 */
package com.shop.kongqibaba.classify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseFragment;
import com.shop.kongqibaba.base.WrapAdapter;
import com.shop.kongqibaba.bean.AdListBean;
import com.shop.kongqibaba.bean.SecondCategroyBean;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.utils.BannerClickLaughUtils;
import com.shop.kongqibaba.utils.ToastUtil;
import com.shop.kongqibaba.widget.banner.Banner;
import com.shop.kongqibaba.widget.banner.listenter.OnBannerClickListener;
import com.shop.kongqibaba.widget.banner.loader.ImageLoader;
import com.shop.kongqibaba.widget.roundImage.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SortRightFragment extends BaseFragment {
    /**
     * Bound by SortRightFragment_ViewBinding.
     */
    @BindView(R.id.rv_classify_right)
    RecyclerView rvClassifyRight;
    private SortRightAdapter sortRightAdapter;
    private WrapAdapter<SortRightAdapter> wrapAdapter;
    private Banner banner;
    private List<AdListBean.ResponseBean> banners = new ArrayList<>();
    private RoundedImageView default_img;
    private Context context;
    /**
     * Both values come from the arguments in onAttach, so they are ready before initView builds
     * the adapter and the request.
     */
    private int cateId;
    private boolean video = false;

    /**
     * getArguments must be non-null: ClassIfyActivity always sets a bundle with "cateId". "video"
     * defaults to false, and that screen never sets it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        cateId = getArguments().getInt("cateId");
        video = this.getArguments().getBoolean("video", false);
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassifyRight.setLayoutManager(manager);
        sortRightAdapter = new SortRightAdapter(context, video);
        wrapAdapter = new WrapAdapter<>(sortRightAdapter);
        // With a null parent, the root's layout params from the XML are ignored, so the header
        // takes the wrapper's default sizing.
        View headerView = LayoutInflater.from(context).inflate(R.layout.classify_banner, null);
        banner = headerView.findViewById(R.id.banner);
        default_img = headerView.findViewById(R.id.default_img);
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        wrapAdapter.addHeaderView(headerView);
        rvClassifyRight.setAdapter(wrapAdapter);
        loadData();
    }

    /**
     * 获取轮播图
     */
    private void loadBanner() {
        Log.e("my","分类是走的这里吗？");
        HttpClientRequest mCookieParems = new HttpClientRequest.Builder("https://app.shop.example/Index/adList?types=3&pid=11").build();
        HttpLoader.getAsync(mCookieParems, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                HideDialog();
                e.printStackTrace();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(String response, int id) {
                HideDialog();
                try {
                    AdListBean adListBean = new Gson().fromJson(response, AdListBean.class);
                    if (200 == adListBean.getFlag()) {
                        banner.setVisibility(View.VISIBLE);
                        default_img.setVisibility(View.GONE);

                        banners = adListBean.getResponse();
                        setBannerData(banners);

                    } else {
                        banner.setVisibility(View.GONE);
                        default_img.setVisibility(View.VISIBLE);

                        ToastUtil.makeText(mContext, adListBean.getMsg(), 1000).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {

        // Video mode POSTs pid as a form field; otherwise pid goes in the query string, e.g.
        // cateId 7 gives "...categoryInfo?pid=7". Both paths end in parseData, and errors are
        // ignored in both.
        if (video) {
            RequestParams params = new RequestParams();
            params.add("pid", cateId);

            HttpClientRequest mCookieParems = new HttpClientRequest.Builder("https://app.shop.example/Video/categoryInfo")
                    .params(params)
                    .build();
            HttpLoader.postForm(mCookieParems, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    parseData(response);
                }
            });

        } else {
            Log.e("轮播图", "走得这里吧");
            String SecClass = "https://app.shop.example/Goods/categoryInfo?pid=";
            String url = SecClass + cateId;
            HttpClientRequest mCookieParems = new HttpClientRequest.Builder(url).build();
            HttpLoader.getAsync(mCookieParems, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    parseData(response);
                }
            });
        }

    }

    /**
     * Any exception during parsing or view updates is swallowed, so a bad response leaves the
     * header and list as they were.
     */
    private void parseData(String response) {
        try {
            SecondCategroyBean secondCategroyBean = new Gson().fromJson(response, SecondCategroyBean.class);
            int flag = secondCategroyBean.getFlag();
            if (flag == 200) {
                if (secondCategroyBean.getResponse() != null && secondCategroyBean.getResponse().getAd() != null) {
                    // Logs each ad before any view is touched and has no effect on the display.
                    for (int i = 0; i < secondCategroyBean.getResponse().getAd().size(); i++) {

                        Log.e("轮播图", secondCategroyBean.getResponse().getAd().get(i).toString());
                    }
                }

                SecondCategroyBean.ResponseBean responsebean = secondCategroyBean.getResponse();
                if (responsebean != null) {
                    //设置轮播图
                    if (responsebean.getAd() != null && responsebean.getAd().size() > 0) {
                        default_img.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);
                        setBannerData(responsebean.getAd());
                    } else {
                        default_img.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.GONE);
                    }
                    //设置下面的分类
                    if (responsebean.getCates() != null && responsebean.getCates().size() > 0) {
                        sortRightAdapter.setCatesBeans(responsebean.getCates());
                        // The wrapper is the adapter attached to the RecyclerView, so the refresh
                        // is sent through it rather than to the inner adapter.
                        wrapAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.makeText(context, "数据异常", 1000).show();
                }
            } else {
                ToastUtil.makeText(context, secondCategroyBean.getMsg(), 1000).show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * images is built in the same order as ad, so a banner position indexes both lists. Video ads
     * use picture_url and other ads use picture.
     */
    private void setBannerData(List<AdListBean.ResponseBean> ad) {

        List<String> images = new ArrayList<>();
        for (int i = 0; i < ad.size(); i++) {
            if (video) {
                images.add(ad.get(i).getPicture_url());
            } else {
                images.add(ad.get(i).getPicture());
            }
        }

        banner.setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Glide loads each URL string into the banner's ImageView using the
                        // context the banner supplies.
                        Glide.with(context)
                                .load(path)
                                .into(imageView);
                    }
                });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                String url = "";
                // Type 0 takes ad_url and any other type takes url; the type, level, key id and
                // chosen URL then go to BannerClickLaughUtils.Lauch.
                if (ad.get(position).getTypes() == 0) {//0 跳转url
                    url = ad.get(position).getAd_url();
                } else {
                    url = ad.get(position).getUrl();
                }

                BannerClickLaughUtils.Lauch(context, ad.get(position).getTypes(), ad.get(position).getGoodscate_level(), ad.get(position).getKeyid(), url);
            }
        }).start();
        // start() sets up the banner with the images and listener given above, and startAutoPlay
        // then begins cycling through them.
        banner.startAutoPlay();
    }

    @Override
    protected int getFragmentResId() {
        // BaseFragment inflates this layout; rv_classify_right must exist in it for the binding to
        // succeed.
        return R.layout.fragment_sort_right;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void isInvisible() {

    }

    @Override
    public void onClick(View v) {

    }

}
