/*
 * Stand-in for Android-PickerView's TimePickerView (not served by any registry here):
 * show() opens a platform DatePickerDialog and, when the type asks for hours or minutes, then a
 * TimePickerDialog (24 h), and calls back with the chosen Date (seconds 0; a date-only pick is
 * at 00:00). Only the members the app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean mAskTime;
    private final Calendar mStartDate;
    private final Calendar mEndDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        mContext = context;
        mListener = listener;
        // Only the hour and minute flags are read, and the date and seconds flags are ignored. The
        // library instead shows exactly the wheels the type array enables, seconds included.
        mAskTime = type != null && type.length > 4 && (type[3] || type[4]);
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void show() {
        final Calendar initial = Calendar.getInstance();
        if (mStartDate != null && mStartDate.after(initial)) {
            initial.setTimeInMillis(mStartDate.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                final Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0, 0);
                if (!mAskTime) {
                    deliver(chosen);
                    return;
                }
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        chosen.set(Calendar.MINUTE, minute);
                        deliver(chosen);
                    }
                }, initial.get(Calendar.HOUR_OF_DAY), initial.get(Calendar.MINUTE), true).show();
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (mStartDate != null) {
            dialog.getDatePicker().setMinDate(mStartDate.getTimeInMillis());
        }
        if (mEndDate != null) {
            dialog.getDatePicker().setMaxDate(mEndDate.getTimeInMillis());
        }
        dialog.show();
    }

    private void deliver(Calendar chosen) {
        if (mListener != null) {
            mListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
