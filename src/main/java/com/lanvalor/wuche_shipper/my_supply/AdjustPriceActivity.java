/*
 * Lets the user change the freight unit price of the supply order named by the "code" extra. On
 * start it shows a progress dialog and GETs the order details. success fills in the remaining
 * weight, the cars not yet received and the current unit price. Submit sends the code and the new
 * price by PUT, and refresh toasts the server's message and closes the screen. Both requests reuse
 * the shared mParams map, which is cleared before each one.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;

    private BasePresenterImpl mPresenter;

    /**
     * The order code from the launching intent. It is used in the detail URL path and again as the
     * "code" parameter on submit.
     */
    private String mCode;

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice, 2);

        mCode = getIntent().getStringExtra("code");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared with the base activity, so leftover keys are cleared before the detail
        // request.
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @OnClick(R.id.btn_submit)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit: {
                String price = getETString(et_adjustUnitPrice);
                // Only emptiness is checked here; the text is sent as typed.
                if (TextUtils.isEmpty(price)) {
                    toastShow("请输入调整单价");
                    return;
                }
                showDialog();
                // Clearing drops anything left from the detail request, so the PUT carries just
                // code and price.
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("price", price);
                mPresenter.putData(UrlContent.ADJUST_PRICE_URL, mParams, mHeaders, 201);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        DetailsBean.DataBean dataBean = JsonUtils.GsonToBean(s, DetailsBean.class).getData();
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so
        // 0.00 would not equal ZERO. Any zero prints as "0", and a value such as 12.500 prints as
        // "12.5" after stripping trailing zeros.
        boolean isZero = dataBean.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
        tv_remainingAmount.setText(isZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString());
        tv_remainingCar.setText(dataBean.getNotReceivedCount());
        tv_freightUnitPrice.setText(dataBean.getPrice());
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        // The server's msg field is toasted as-is before the screen closes.
        toastShow(JsonUtils.GsonToBean(s, BaseBean.class).msg);
        finish();
    }

    @Override
    public void loadMore(String s) {
    }

    @Override
    public void others(String s, int types) {
    }

    @Override
    public void failed(String s) {
        // The failure text from the presenter is shown directly, and the screen stays open so the
        // user can retry.
        toastShow(s);
        hideDialog();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }
}
