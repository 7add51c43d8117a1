/*
 * Stand-in for Android-PickerView's TimePickerBuilder (not served by any registry here):
 * builds a TimePickerView that asks for the date (and then the time, when the type asks for hours
 * or minutes) with the platform's dialogs. Only the members the app calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    /** year, month, day, hours, minutes, seconds: which fields the picker asks for. */
    private boolean[] mType = {true, true, true, false, false, false};
    private Calendar mStartDate;
    private Calendar mEndDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Hours or minutes set to true add a time dialog after the date dialog. */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /** Earliest and latest selectable day; either may be null (no limit). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType, mStartDate, mEndDate);
    }
}
