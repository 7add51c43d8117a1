/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (not served by any registry here):
 * called with the chosen date (and time, when the picker's type asks for it).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
