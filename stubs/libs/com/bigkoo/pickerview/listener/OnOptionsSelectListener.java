/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (not served by any registry here):
 * called with the chosen index (options2/options3 are 0: the stand-in picks from one list).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
