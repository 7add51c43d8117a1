/*
 * Shows a list of image addresses as swipeable full-screen pages and opens at the page given in
 * the Intent. Each page is an ImageView that is created when the pager asks for it and removed
 * when the pager drops it.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

/**
 * 查看图片：左右滑动翻页，"page" 为打开时显示的页
 */
public class ViewPagerActivity extends WCBaseActivity {
    private ArrayList<String> mImageList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        appBar("查看图片");
        // Unchecked cast of the "imageList" extra; a missing extra gives an empty pager instead of
        // a crash.
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        if (mImageList == null) mImageList = new ArrayList<>();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view per page, loaded through glide with the base class's mOptions;
                // destroyItem removes it again.
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                glide(mImageList.get(position), imageView, mOptions);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Defaults to 0, and ViewPager clamps an index that falls outside the list.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
