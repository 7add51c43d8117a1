/*
 * Collects policy search filters from five text inputs and two date-time fields and returns them
 * to the caller as intent extras. A single TimePickerView serves both date fields. onClick stores
 * 0 for start or 1 for end in time before showing the picker, and the pick callback writes the
 * chosen time into the field that flag selects. Pressing search reads all seven values, sets
 * result code INSURANCE_POLICY_SEARCH_CODE and finishes; InsurancePolicyActivity checks that code
 * before applying the filters.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.Date;

public class InsurancePolicySearchActivity extends WCBaseActivity {
    
    /**
     * Used as the result code rather than a request code, so the list screen can tell a finished
     * search from a back press.
     */
    public static final int INSURANCE_POLICY_SEARCH_CODE = 121;
    
    @BindView(R.id.et_mainOrderNumber)
    EditText et_mainOrderNumber;
    @BindView(R.id.et_orderDetailNumber)
    EditText et_orderDetailNumber;
    @BindView(R.id.et_policyNo)
    EditText et_policyNo;
    @BindView(R.id.tv_gmtCreatedStart)
    TextView tv_gmtCreatedStart;
    @BindView(R.id.tv_gmtCreatedEnd)
    TextView tv_gmtCreatedEnd;
    @BindView(R.id.et_shipmentInfo)
    EditText et_shipmentInfo;
    @BindView(R.id.et_driverInfo)
    EditText et_driverInfo;
    
    /**
     * Selects which date field the shared picker fills: 0 fills the start field, and any other
     * value fills the end field.
     */
    private int time;
    private TimePickerView mPvTime;
    
    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_policy_search;
    }
    
    @Override
    protected void initView() {
        appBar("保单搜索");
    
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    // Seconds are written as a fixed 00 because the picker's seconds column is
                    // turned off.
                    tv_gmtCreatedStart.setText(getTimeMinute(date) + ":00");
                } else {
                    tv_gmtCreatedEnd.setText(getTimeMinute(date) + ":00");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }
    
    @Override
    @OnClick({R.id.tv_gmtCreatedStart, R.id.tv_gmtCreatedEnd, R.id.btn_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_gmtCreatedStart:    // 开始时间
                // The soft keyboard is hidden before the picker opens so the picker is not
                // covered.
                KeyBoardUtils.hideSoftInput(this);
                
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_gmtCreatedEnd:    // 结束时间
                KeyBoardUtils.hideSoftInput(this);
                
                time = 1;
                mPvTime.show();
                break;
            case R.id.btn_search:    // 搜索
                String mainOrderNumber = getETString(et_mainOrderNumber);
                String orderDetailNumber = getETString(et_orderDetailNumber);
                String policyNo = getETString(et_policyNo);
                // The date fields are TextViews filled by the picker, so they are read with
                // getText rather than getETString.
                String gmtCreatedStart = tv_gmtCreatedStart.getText().toString().trim();
                String gmtCreatedEnd = tv_gmtCreatedEnd.getText().toString().trim();
                String shipmentInfo = getETString(et_shipmentInfo);
                String driverInfo = getETString(et_driverInfo);
                
                Intent data = new Intent();
                // These extra keys must match the names InsurancePolicyActivity reads back in
                // onActivityResult.
                data.putExtra("mainOrderNumber", mainOrderNumber);
                data.putExtra("orderDetailNumber", orderDetailNumber);
                data.putExtra("policyNo", policyNo);
                data.putExtra("gmtCreatedStart", gmtCreatedStart);
                data.putExtra("gmtCreatedEnd", gmtCreatedEnd);
                data.putExtra("shipmentInfo", shipmentInfo);
                data.putExtra("driverInfo", driverInfo);
                setResult(InsurancePolicySearchActivity.INSURANCE_POLICY_SEARCH_CODE, data);
                finish();
                break;
        }
    }
}
