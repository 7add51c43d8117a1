/*
 * Account balance screen. Each onResume shows the loading dialog and asks the presenter for the
 * balance with request code 201, and the presenter answers through the BaseView callbacks below.
 * refresh fills the bank and platform figures and shows their sum as the total. success shows the
 * balance from a user-info response and then requests the balance again. others and failed hide
 * the dialog and show the message, and taps on the four rows open their detail screens.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

/**
 * Description: 账户信息
 */
@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public class AccountActivity extends WCBaseActivity implements BaseView<String> {

    // This is the total shown to the user; refresh overwrites it with bank plus platform balance.
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_platformBalance)
    TextView tv_platformBalance;
    @BindView(R.id.tv_bankBalance)
    TextView tv_bankBalance;

    // Built in initView. onResume and success both use it for the balance request.
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        appBar("账户信息");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    // Reloads the balance on every return to the screen, so figures changed in the pages opened
    // from here show up. The dialog is hidden in refresh(), others() or failed().
    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // mParams is shared request state; clearing it keeps keys from an earlier request out of
        // the balance query.
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    @OnClick({R.id.ll_transaction_record, R.id.ll_accountDetails, R.id.ll_bankBalance, R.id.ll_withdrawalRecord})
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed here fall through without opening anything.
        switch (v.getId()) {
            case R.id.ll_accountDetails://账户明细
                openActivity(AccountDetailsActivity.class);
                break;
            case R.id.ll_withdrawalRecord://提现记录

                openActivity(WithdrawalRecordActivity.class);

                break;
            case R.id.ll_bankBalance://银行余额

                openActivity(BankBalanceActivity.class);
                break;
            case R.id.ll_transaction_record://交易记录

                openActivity(TransactionRecordActivity.class);
                break;
        }
    }

    @Override
    public void success(String result) {
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(result, UserInfoBean.class);
        tv_money.setText(userInfoBean.getData().getBalance());
        mParams.clear();
        // Asks for the balance again with the same code and empty params, so the bank and platform
        // figures can follow the user-info total.
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BalanceBean balanceBean = JsonUtils.GsonToBean(result, BalanceBean.class);
        tv_bankBalance.setText(balanceBean.getData().getMybankBalance());
        tv_platformBalance.setText(balanceBean.getData().getPlatformBalance());
        // getDouble turns each balance string into a number before adding. For example, 12.50 and
        // 7.25 give 19.75, which NumberUtils.getDecimal then formats for display.
        tv_money.setText(NumberUtils.getDecimal(getDouble(balanceBean.getData().getMybankBalance()) + getDouble(balanceBean.getData().getPlatformBalance())));
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void others(String msg, int requestCode) {
        // The request code is ignored: any such message hides the dialog and is shown as a toast.
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }
}
