/*
 * Tests the account screen. The total balance appears once the request returns, equal to the bank
 * balance plus the platform balance, and the four rows open their screens. A refused balance
 * request shows the refusal toast and closes the loading dialog.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void showsBothBalancesTheirSumAndOpensTheFourRows() {
        TestSupport.session();
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TextView money = a.findViewById(R.id.tv_money);
        // The total starts at "0.00", so a change from that shows the balances have arrived. With
        // a seeded sum of zero, this wait would never end.
        TestSupport.waitFor("balance", () -> !"0.00".equals(money.getText().toString()));
        // seeded: bank 100.50, platform 20.25
        assertEquals("100.50", text(a, R.id.tv_bankBalance));
        assertEquals("20.25", text(a, R.id.tv_platformBalance));
        // 100.50 + 20.25 = 120.75.
        assertEquals("120.75", money.getText().toString());
        // Rows and screens are paired by index, in the order they are tapped.
        assertOpens(a, new int[]{R.id.ll_accountDetails, R.id.ll_withdrawalRecord, R.id.ll_bankBalance, R.id.ll_transaction_record},
                AccountDetailsActivity.class, WithdrawalRecordActivity.class, BankBalanceActivity.class, TransactionRecordActivity.class);
    }

    @Test
    public void aFailedBalanceClosesTheDialogAndSaysWhy() {
        TestSupport.session();
        TestSupport.refused(() -> {
            Robolectric.buildActivity(AccountActivity.class).setup();
            TestSupport.waitForToast(TestSupport.REFUSED);
        });
        // The latest dialog is the one shown while the request was pending; after the failure it
        // must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
