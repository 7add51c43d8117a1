/*
 * Root activity: onCreate sets the layout from getContentViewX, binds ButterKnife views and then
 * calls initView, so initView can use bound views. It owns two lazily created progress dialogs,
 * one blocking and one that Back cancels, and onDestroy dismisses both. The static maps and Bundle
 * are process-wide and shared by every page. The other helpers cover navigation, toasts, input
 * trimming, decimal limiting and null-tolerant number and string conversion.
 */
package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件，提供各页面共用的参数、请求头和常用方法
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 所有页面共用的请求参数、请求头和跳转参数
     */
    public static Map<String, Object> mParams = new HashMap<>();
    /**
     * Entries with null values are skipped when a request is built, and BasePresenterImpl copies
     * the map before sending.
     */
    public static Map<String, String> mHeaders = new HashMap<>();
    public static Bundle mBundle = new Bundle();
    private ProgressDialog mDialog;
    private ProgressDialog mDialogCancelable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewX());
        // Binding must follow setContentView so the views exist, and come before initView, which
        // may use them.
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    public void onClick(View view) {
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载框，不可取消
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
            mDialog.setCancelable(false);
        }
        // A dialog is not shown once the activity is finishing, since its window may no longer
        // accept one.
        if (!isFinishing()) mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    /**
     * 加载框，返回键可取消
     */
    public void showDialogCancelable() {
        if (mDialogCancelable == null) {
            mDialogCancelable = new ProgressDialog(this);
            mDialogCancelable.setMessage("加载中...");
            mDialogCancelable.setCancelable(true);
        }
        if (!isFinishing()) mDialogCancelable.show();
    }

    public void hideDialogCancelable() {
        if (mDialogCancelable != null && mDialogCancelable.isShowing()) mDialogCancelable.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity's
        // window.
        hideDialog();
        hideDialogCancelable();
        super.onDestroy();
    }

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 限制输入框最多 n 位小数
     */
    public void setEditText(final EditText editText, final int n) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int dot = text.indexOf('.');
                // E.g. n = 2 and "3.14159": dot at 1 with 5 digits after it, so everything from
                // index 4 is cut, leaving "3.14". With n = 0 the digits go but the dot stays. The
                // cut fires the watcher again, which then finds nothing more to remove.
                if (dot >= 0 && text.length() - dot - 1 > n) {
                    s.delete(dot + n + 1, text.length());
                }
            }
        });
    }

    /**
     * 空值返回 "0"
     */
    public static String getNumber(String number) {
        // Only null or empty counts as blank; whitespace is returned as it is.
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    public static double getDouble(String number) {
        try {
            // Malformed text gives 0 instead of throwing: "abc" gives 0 and "1.5" gives 1.5.
            return TextUtils.isEmpty(number) ? 0 : Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * null 返回 ""
     */
    public static String getStringText(String text) {
        return text == null ? "" : text;
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        // Vertical list, the LinearLayoutManager default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
