/*
 * Shows a three-page swipeable intro. initView builds one ImageView per drawable in mImageIds,
 * hands them to GuideAdapter, and sets up a ViewPager with a depth page transformer. A page-change
 * listener keeps three indicator views in step with the current page and shows the start button
 * only on the last page, index 2. Tapping start closes this screen and opens MainActivity. The
 * view fields are filled from the activity_guide layout by GuideActivity_ViewBinding, so they must
 * be bound before initView uses them.
 */
package com.shop.kongqibaba.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.widget.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	@BindView(R.id.vp_guide)
	ViewPager vpGuide;
	@BindView(R.id.start_btn)
	View startBtn;
	@BindView(R.id.select_one)
	View selectOne;
	@BindView(R.id.select_two)
	View selectTwo;
	@BindView(R.id.select_three)
	View selectThree;

	private ArrayList<ImageView> mImageViewList;
	private int mPaintDis;
	/**
	 * One page per entry, in this order. The checks in onPageSelected handle only indices 0 to 2,
	 * so adding an entry also means adding an indicator view and a branch there.
	 */
	private int[] mImageIds = new int[]{
			R.drawable.bg_guide_2,
			R.drawable.bg_guide_3,
			R.drawable.bg_guide_4};
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);

	}

	@Override
	protected void findView() {
		context = this;
	}

	@Override
	protected void setOnClick() {

	}

	@Override
	protected void initView() {
		// initData must run before the adapter is set, because getCount reads mImageViewList,
		// which is still null until initData fills it.
		initData();
		GuideAdapter guideAdapter = new GuideAdapter();
		// The first argument makes ViewPager draw its children in reverse order while the
		// transformer animates the pages.
		vpGuide.setPageTransformer(true, new DepthPageTransformer());
		vpGuide.setAdapter(guideAdapter);
		//滚动改变事件
		vpGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {

				// Index 2 is the last of the three pages, so the start button appears only there.
				// Any other page sets it to GONE, so it takes no layout space.
				if (2 == position) {
					startBtn.setVisibility(View.VISIBLE);
				} else {
					startBtn.setVisibility(View.GONE);
				}
				// Exactly one indicator gets bg_round_select. For example, position 1 marks
				// selectTwo and resets the other two to bg_round_default. A position outside 0 to
				// 2 changes no indicator.
				if (position == 0) {
					selectOne.setBackground(getResources().getDrawable(
							R.drawable.bg_round_select));
					selectTwo.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
					selectThree.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
				}
				if (position == 1) {
					selectOne.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
					selectTwo.setBackground(getResources().getDrawable(
							R.drawable.bg_round_select));
					selectThree.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
				}
				if (position == 2) {
					selectOne.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
					selectTwo.setBackground(getResources().getDrawable(
							R.drawable.bg_round_default));
					selectThree.setBackground(getResources().getDrawable(
							R.drawable.bg_round_select));
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Only logs the pager's scroll state: idle, dragging or settling.
				System.out.println("state:" + state);
			}
		});
		startBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// startActivity still runs after finish(). Because this screen is finished, Back
				// from MainActivity does not return to the guide.
				finish();
				startActivity(new Intent(mContext, MainActivity.class));
			}
		});
	}

	/**
	 * The drawable is set as the view's background rather than its image, so it stretches to fill
	 * the page. List index i matches pager position i.
	 */
	private void initData() {
		mImageViewList = new ArrayList<>();

		for (int i = 0; i < mImageIds.length; i++) {
			ImageView view = new ImageView(this);
			view.setBackgroundResource(mImageIds[i]);// 设置背景
			mImageViewList.add(view);
		}

	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	/**
	 * Serves the prebuilt ImageViews. The object returned for each page is the view itself, which
	 * is why isViewFromObject compares by identity.
	 */
	class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {

			return mImageViewList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Reuses the stored view instead of making a new one. This relies on destroyItem
			// having removed it from the container earlier, since a view that still has a parent
			// cannot be added again.
			ImageView imageView = mImageViewList.get(position);
			container.addView(imageView);
			// 注意把真正的实例化item返回给pager

			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {

			container.removeView((View) object);
		}

	}

	@Override
	public void onClick(View view) {

	}
}
