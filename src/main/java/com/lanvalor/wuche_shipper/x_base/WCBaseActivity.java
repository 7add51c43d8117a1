/*
 * Adds app-wide helpers on top of BasesActivity: a title bar whose back view finishes the page,
 * Glide loading with a shared placeholder, and push alias and tag registration from UrlContent's
 * user and branch codes. Static helpers cover number parsing, date formatting and paging recovery.
 * PageListActivity.failed relies on pageAfterFailure to undo a failed load-more.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 本应用的页面基类：标题栏、图片加载、时间格式和推送别名
 */
public abstract class WCBaseActivity extends BasesActivity {
    /**
     * One placeholder image serves both while loading and on error; pass it as options to glide.
     */
    protected RequestOptions mOptions = new RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder);

    /**
     * 标题栏：设置标题，返回键关闭页面
     */
    public void appBar(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // The null checks let layouts that lack a title or back view call appBar without throwing.
        if (tvTitle != null) tvTitle.setText(title);
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    /**
     * 推送按用户编码设置别名，按机构设置标签
     */
    public void setALiasAndTags() {
        JPushInterface.setAlias(this, 1, UrlContent.USER_CODE);
        Set<String> tags = new HashSet<>();
        // An empty branch code is left out, so setTags then receives an empty set.
        if (!TextUtils.isEmpty(UrlContent.BRANCH_CODE)) tags.add(UrlContent.BRANCH_CODE);
        JPushInterface.setTags(this, 2, tags);
    }

    /**
     * 空值或非整数返回 0
     */
    public static int getInt(String number) {
        try {
            // Parses as a double and truncates toward zero, so "3.9" gives 3 and "-2.5" gives -2;
            // non-numeric text gives 0.
            return TextUtils.isEmpty(number) ? 0 : (int) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 请求失败时调用：若失败的是加载更多，列表退出加载状态，页码退回一页，重试仍取这一页
     *
     * @return 此后的页码
     */
    public static int pageAfterFailure(BaseQuickAdapter<?, ?> adapter, int page) {
        // A failure outside load-more, such as a first load or refresh, leaves the page unchanged.
        if (adapter == null || !adapter.isLoading()) {
            return page;
        }
        adapter.loadMoreFail();
        return page - 1;
    }

    /**
     * yyyy-MM-dd
     */
    public static String getTime(Date date) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads; output uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }
}
