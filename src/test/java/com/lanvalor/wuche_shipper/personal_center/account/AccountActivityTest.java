package com.lanvalor.wuche_shipper.personal_center.account;

import android.os.Looper;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void showsBothBalancesTheirSumAndOpensTheFourRows() {
        TestSupport.session();
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView money = a.findViewById(R.id.tv_money);
        TestSupport.waitFor("balance", () -> !"0.00".equals(money.getText().toString()));
        // seeded: bank 100.50, platform 20.25
        assertEquals("100.50", ((TextView) a.findViewById(R.id.tv_bankBalance)).getText().toString());
        assertEquals("20.25", ((TextView) a.findViewById(R.id.tv_platformBalance)).getText().toString());
        assertEquals("120.75", money.getText().toString());

        int[] rows = {R.id.ll_accountDetails, R.id.ll_withdrawalRecord, R.id.ll_bankBalance, R.id.ll_transaction_record};
        Class<?>[] screens = {AccountDetailsActivity.class, WithdrawalRecordActivity.class, BankBalanceActivity.class,
                TransactionRecordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
