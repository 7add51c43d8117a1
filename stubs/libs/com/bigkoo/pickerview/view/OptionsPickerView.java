/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served by any registry here):
 * show() lists the items (their toString()) in a platform AlertDialog and calls back with the
 * index tapped. Only one level of options is shown. Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<T> mOptions = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<T> options) {
        mOptions = options == null ? new ArrayList<T>() : options;
    }

    /** Only the first level is shown; the app passes null for the other two. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        setPicker(options1);
    }

    public void show() {
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onOptionsSelect(which, 0, 0, null);
                        }
                    }
                })
                .show();
    }
}
