/*
 * Drives a freight-accounting screen for one waybill. It loads the waybill's figures from the
 * server, lets the user edit the load quantity, unload quantity and abnormal fee, asks the server
 * to recalculate, and submits the confirmed result. initView sends the first request with the
 * intent's "code", and success fills every view and keeps the server's code, modification stamp
 * and extra-fee list in fields. Edits pass through a TextWatcher that normalizes the number and
 * can trigger recalculate; loadMore shows the recalculated figures in AccountingPopupWindow, whose
 * click calls confirmationAccounting. The shared mParams map is cleared and refilled before every
 * request, and refresh closes the screen on a zero status.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

public class AccountingActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Request code for starting OtherFeeActivity; onActivityResult checks only the result code,
     * not this value.
     */
    public static final int ACCOUNTING_CODE = 119;
    @BindView(R.id.tv_waybillNumber)
    TextView tv_waybillNumber;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.tv_unloadingTime)
    TextView tv_unloadingTime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_dunning)
    TextView tv_dunning;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_unitPriceName)
    TextView tv_unitPriceName;
    @BindView(R.id.tv_coalPriceName)
    TextView tv_coalPriceName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_loadWeightUnit)
    TextView tv_loadWeightUnit;
    @BindView(R.id.et_loadQuantity)
    EditText et_loadQuantity;
    @BindView(R.id.et_unloadQuantity)
    EditText et_unloadQuantity;
    @BindView(R.id.tv_unloadWeightUnit)
    TextView tv_unloadWeightUnit;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_payOil)
    TextView tv_payOil;
    @BindView(R.id.et_deliveryCashFee)
    TextView et_deliveryCashFee;
    @BindView(R.id.tv_deliveryOilFee)
    TextView tv_deliveryOilFee;
    @BindView(R.id.tv_deliveryFeePractical)
    TextView tv_deliveryFeePractical;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView tv_shipperDeliveryFee;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    private BasePresenterImpl mPresenter;
    private AccountingPopupWindow mAccountingPopupWindow;
    private ArrayList<String> mTicketImageUrls;
    private ArrayList<String> mLoadImgUrls;
    private ArrayList<OtherBean> mOrderExtraFeeList;
    /**
     * Holds the bean sent on confirmation; it is cleared at the start of each confirmation, so the
     * serialized list carries exactly one entry.
     */
    private ArrayList<ModifyAccountingBean> mList = new ArrayList<>();
    private ModifyAccountingBean mModifyAccountingBean;
    /**
     * Latest parsed server data, replaced by the first load and again by each recalculation, so
     * confirmationAccounting submits figures from the most recent response.
     */
    private AccountingBean.DataBean mData;
    /**
     * Modification stamp from the first load, sent back with both recalculate and confirmation
     * requests.
     */
    private String mGmtModified;
    /**
     * Together with the next two fields, the last values the watchers saw; an edit only counts
     * when its numeric value differs from these.
     */
    private String mAbnormalFee;
    private String mUnloadQuantity;
    private String mLoadQuantity;
    /**
     * Code returned by the first load; recalculate sends this rather than the intent's code.
     */
    private String mCode;
    private String mIntentCode;
    /**
     * Every watcher attached by editTextListener, in attachment order.
     */
    private ArrayList<TextWatcher> watchers = new ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_accounting;
    }

    @Override
    protected void initView() {
        appBar("核算运费");
        // Quantities allow three decimals and the abnormal fee two; the same counts go to the
        // watchers so their trimming matches.
        setEditText(et_unloadQuantity, 3);
        setEditText(et_loadQuantity, 3);
        setEditText(et_abnormalFee, 2);
        editTextListener(et_loadQuantity, 3);
        editTextListener(et_unloadQuantity, 3);
        editTextListener(et_abnormalFee, 2);
        mIntentCode = getIntent().getStringExtra("code");
        // Progress dialog that is later hidden by success, loadMore, refresh or failed.
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("code", mIntentCode);
        // "isFirst" marks the initial load; recalculate posts to the same URL without it.
        mParams.put("isFirst", 1);
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 200);
        mModifyAccountingBean = new ModifyAccountingBean();
        mAccountingPopupWindow = new AccountingPopupWindow(this);
        // The popup's click value is the delivery cash fee string, cast and handed to
        // confirmationAccounting.
        mAccountingPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                confirmationAccounting((String) o);
            }
        });
    }

    /**
     * Attaches a watcher that keeps editText to at most count decimals and starts a recalculation
     * when any of the three inputs changes value. Inside afterTextChanged, count refers to this
     * parameter, not the callback arguments of the same name.
     */
    public void editTextListener(final EditText editText, final int count) {

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // A leading dot gets a zero: ".5" becomes "0.5" with the cursor after "0.".
                // setText fires this watcher again, and the fixed text then reaches the last
                // branch.
                if (posDot == 0) {
                    temp = "0" + temp;
                    editText.setText(temp);
                    editText.setSelection(2);
                } else if (posDot > 0 && s.length() - 1 - posDot > count) {
                    // trim decimals beyond the allowed count
                    temp = temp.substring(0, posDot + 1 + count);
                    // With count 3, "1.23456" has 7-1-1 = 5 decimals, so it is cut to substring(0,
                    // 5), giving "1.234".
                    editText.setText(temp);
                    editText.setSelection(temp.length());
                } else if (temp.startsWith("0") && temp.trim().length() > 1 && !temp.substring(1, 2).equals(".")) {
                    // A leading zero followed by a digit collapses to "0": typing "05" leaves "0".
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                } else {
                    // Reached only with normalized text, including the reruns caused by the
                    // setText calls above.
                    String loadQuantity = getETString(et_loadQuantity);
                    String unloadQuantity = getETString(et_unloadQuantity);
                    String abnormalFee = getETString(et_abnormalFee);
                    if (getDouble(loadQuantity) != getDouble(mLoadQuantity) ||
                            getDouble(unloadQuantity) != getDouble(mUnloadQuantity) ||
                            getDouble(abnormalFee) != getDouble(mAbnormalFee)) {
                        // The stored values update on any change, even when a field is empty and
                        // no recalculation runs.
                        mLoadQuantity = loadQuantity;
                        mUnloadQuantity = unloadQuantity;
                        mAbnormalFee = abnormalFee;
                        // Recalculates only when all three are filled. Because success fills these
                        // fields in the order load, unload, abnormal fee, loading data can itself
                        // trigger a recalculation when the abnormal fee is set.
                        if (!TextUtils.isEmpty(mLoadQuantity) && !TextUtils.isEmpty(mUnloadQuantity) && !TextUtils.isEmpty(mAbnormalFee))
                            recalculate();
                    }
                }
            }
        };
        editText.addTextChangedListener(watcher);
        watchers.add(watcher);

    }

    @Override
    @OnClick({R.id.tv_otherFee, R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_otherFee:
                // Passes the current extra-fee list so OtherFeeActivity can edit it; the edited
                // list comes back in onActivityResult.
                Intent intent = new Intent(this, OtherFeeActivity.class);
                intent.putExtra("bean", mOrderExtraFeeList);
                startActivityForResult(intent, ACCOUNTING_CODE);
                break;
            case R.id.btn_1:
                // Manual recalculation with the same empty-field checks as the watcher path.
                recalculate();
                break;
            case R.id.btn_2:
                // Shows the load images in ViewPagerActivity, or a toast when the server sent
                // none; btn_3 does the same for ticket images.
                if (mLoadImgUrls != null && !mLoadImgUrls.isEmpty()) {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", mLoadImgUrls);
                    openActivity(ViewPagerActivity.class, mBundle);
                } else
                    toastShow("没有装货图片");
                break;
            case R.id.btn_3:
                if (mTicketImageUrls != null && !mTicketImageUrls.isEmpty()) {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", mTicketImageUrls);
                    openActivity(ViewPagerActivity.class, mBundle);
                } else
                    toastShow("没有卸货图片");
                break;
        }
    }

    /**
     * Builds the submission from mData, the latest server figures, plus the popup's cash fee, the
     * typed abnormal fee and the displayed other fee; load and unload quantities come from mData,
     * not from the edit boxes. Needs mData set, which loadMore does before the popup is shown.
     */
    private void confirmationAccounting(String deliveryCashFee) {
        // Cleared so the reused bean is the only element serialized.
        mList.clear();
        String abnormalFee = getETString(et_abnormalFee);
        String extraFee = tv_otherFee.getText().toString().trim();

        showDialogCancelable();
        mModifyAccountingBean.setCode(mData.getCode());
        mModifyAccountingBean.setUnloadQuantity(mData.getUnloadQuantity());
        mModifyAccountingBean.setWastage(mData.getWastage());
        mModifyAccountingBean.setDeliveryFeePractical(mData.getDeliveryFeePractical());
        mModifyAccountingBean.setDeliveryCashFee(getNumber(deliveryCashFee));
        mModifyAccountingBean.setPrice(mData.getPrice());
        mModifyAccountingBean.setTaxPrice(mData.getTaxPrice());
        mModifyAccountingBean.setLoadQuantity(mData.getLoadQuantity());
        mModifyAccountingBean.setShipperDeliveryFee(mData.getShipperDeliveryFee());
        mModifyAccountingBean.setAbnormalFee(getNumber(abnormalFee));
        mModifyAccountingBean.setExtraFee(getNumber(extraFee));
        mModifyAccountingBean.setGmtModified(mGmtModified);
        // The extra-fee list travels as a JSON string inside the bean, which is then serialized
        // again as part of orderDetailDTOList.
        mModifyAccountingBean.setOrderExtraFeeListStr(JsonUtils.GsonString(mOrderExtraFeeList));
        mList.add(mModifyAccountingBean);
        mParams.clear();
        mParams.put("orderDetailDTOList", JsonUtils.GsonString(mList));
        mPresenter.putData(UrlContent.SHIPPING_BILL_ACCOUNTING_URL, mParams, mHeaders, 201);
    }

    /**
     * Validates the three editable values, showing a toast and returning on the first empty one.
     * Otherwise it posts them with the delivery cash fee, other fee and extra-fee list to the
     * accounting URL for new figures.
     */
    private void recalculate() {
        String deliveryCashFee = et_deliveryCashFee.getText().toString().trim();
        String loadQuantity = getETString(et_loadQuantity);
        String unloadQuantity = getETString(et_unloadQuantity);
        String abnormalFee = getETString(et_abnormalFee);
        String extraFee = tv_otherFee.getText().toString().trim();
        if (TextUtils.isEmpty(loadQuantity)) {
            toastShow("装车重量不能为空");
            return;
        }
        if (TextUtils.isEmpty(unloadQuantity)) {
            toastShow("卸车重量不能为空");
            return;
        }
        if (TextUtils.isEmpty(abnormalFee)) {
            toastShow("异常费不能为空");
            return;
        }
        // The dialog is shown only after validation passes, so an empty field never leaves it
        // open.
        showDialogCancelable();

        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("deliveryCashFee", getNumber(deliveryCashFee));
        mParams.put("loadQuantity", getNumber(loadQuantity));
        mParams.put("unloadQuantity", getNumber(unloadQuantity));
        mParams.put("abnormalFee", getNumber(abnormalFee));
        mParams.put("extraFee", getNumber(extraFee));
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList));
        // Sends back the stamp from the first load, not one from a recalculation.
        mParams.put("gmtModified", mGmtModified);
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String s) {
        mData = JsonUtils.GsonToBean(s, AccountingBean.class).getData();
        mCode = mData.getCode();
        mOrderExtraFeeList = mData.getOrderExtraFeeList();
        mLoadImgUrls = mData.getLoadImgUrls();
        mTicketImageUrls = mData.getTicketImageUrls();
        tv_waybillNumber.setText(mData.getOrderCode());
        tv_carNumber.setText(mData.getVehicleLicense());
        tv_driverName.setText(mData.getDriverName());
        tv_loadTime.setText(mData.getFillTime());
        tv_unloadingTime.setText(mData.getSignTime());
        // A distance of 12.5 is shown as "12.5km".
        tv_distance.setText(String.format("%skm", mData.getDistance()));
        tv_dunning.setText(mData.getIsCuikuan() == 0 ? "未催款" : "已催款");
        tv_unitPriceName.setText(String.format("成交单价(%s)：", mData.getIsTrunkName()));
        tv_unitPrice.setText(mData.getPrice());
        tv_coalPriceName.setText("货物单价(元/" + mData.getCoalUnitName() + ")：");
        tv_coalPrice.setText(mData.getCoalPrice());
        tv_loadWeightUnit.setText(String.format("装车数量(%s)：", mData.getCoalUnitName()));
        tv_unloadWeightUnit.setText(String.format("卸车数量(%s)：", mData.getCoalUnitName()));
        // Coal unit "2" switches both quantity boxes to whole numbers. getInt turns the server
        // values into integers, and a zero shows as an empty box, which also keeps the watcher
        // from recalculating until it is filled.
        if (getStringText(mData.getCoalUnit()).equals("2")) {
            et_unloadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_loadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            int loadQuantity = getInt(mData.getLoadQuantity());
            et_loadQuantity.setText(loadQuantity == 0 ? "" : loadQuantity+"");
            int unloadQuantity = getInt(mData.getUnloadQuantity());
            et_unloadQuantity.setText(unloadQuantity == 0 ? "" : unloadQuantity+"");
        } else {
            // Other units accept decimals and show the server's text unchanged.
            et_unloadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_loadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_loadQuantity.setText(mData.getLoadQuantity());
            et_unloadQuantity.setText(mData.getUnloadQuantity());
        }
        tv_otherFee.setText(mData.getExtraFee());
        et_abnormalFee.setText(mData.getAbnormalFee());

        tv_payAmount.setText(mData.getPayAmount());
        tv_payOil.setText(mData.getPayOil());
        et_deliveryCashFee.setText(mData.getDeliveryCashFee());
        tv_deliveryOilFee.setText(mData.getDeliveryOilFee());
        tv_deliveryFeePractical.setText(mData.getDeliveryFeePractical());
        tv_shipperDeliveryFee.setText(mData.getShipperDeliveryFee());
        tv_insuranceFee.setText(mData.getInsuranceFee());
        // Kept for the recalculate and confirmation requests.
        mGmtModified = mData.getGmtModified();
        hideDialogCancelable();

    }

    @Override
    public void refresh(String s) {
        hideDialogCancelable();
        BaseBean bean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0) finish();
    }

    @Override
    public void loadMore(String s) {
        mData = JsonUtils.GsonToBean(s, AccountingBean.class).getData();
        mAccountingPopupWindow.setData(mData);
        mAccountingPopupWindow.showAtLocation(tv_insuranceFee, Gravity.BOTTOM, 0, 0);
        hideDialogCancelable();
    }

    @Override
    public void others(String s, int which) {

    }

    @Override
    public void failed(String s) {
        hideDialog();
        hideDialogCancelable();
        toastShow(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 116: result code returned by OtherFeeActivity
        if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOrderExtraFeeList = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            double extraFee = data.getDoubleExtra("extraFee", 0);
            tv_otherFee.setText(extraFee + "");
        }
    }
}
