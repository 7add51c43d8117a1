/*
 * Tests the add-bank-card form. The first test picks a bank from a dictionary dialog, then lets a
 * photo fill the number and bank. It chooses the type and the city through the real
 * SelectCityActivity and saves. The new card is then found both in the server store and in
 * BankCardActivity's list. The second test clicks save after each field is filled and checks each
 * refusal toast in turn. It also confirms that no card was stored.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddBankCardActivityTest {

    /** Taps the bank field until the dictionary has come and the picker shows; answers its items. */
    static List<String> openBankPicker(AddBankCardActivity a) {
        // The click sits inside the waited condition because the picker can only open once the
        // dictionary has loaded. A single early click would show nothing, so the click is repeated
        // on every check.
        TestSupport.waitFor("bank dictionary", () -> {
            click(a.findViewById(R.id.tv_bank));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        return dialogItems();
    }

    static void tapRow(RecyclerView rv, String name) {
        TestSupport.waitFor("row " + name, () -> {
            // Rows are searched again on every check because the list is replaced when the region
            // level changes from province to city.
            for (int i = 0; i < count(rv); i++) {
                if (name.equals(((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString())) {
                    click(row(rv, i));
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void photoFillsNumberAndBankCityComesBackAndTheSavedCardIsListed() throws Exception {
        TestSupport.session();
        AddBankCardActivity a = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        List<String> banks = openBankPicker(a);
        pickInDialog(banks.get(0));
        // Taking the last bank means the bank set by the photo differs from the one picked by
        // hand, whenever the dictionary has more than one entry.
        String bank = banks.get(banks.size() - 1);

        click(a.findViewById(R.id.iv_image));
        // The fake image's text carries the number and bank name that the form is then expected to
        // show.
        answerImagePick(a, "bankCardNumber=6222021234567890\nbankName=" + bank + "\n");
        TestSupport.waitFor("ocr", () -> text(a, R.id.et_bankCardNumber).equals("6222021234567890"));
        assertEquals(bank, text(a, R.id.tv_bank));

        set(a, R.id.et_accountHolderName, "测试货主");
        set(a, R.id.et_reservedPhoneNumber, "13800000001");
        click(a.findViewById(R.id.tv_accountType));
        pickInDialog("对公账户");
        set(a, R.id.et_accountOpening, "太原迎泽支行");

        click(a.findViewById(R.id.tv_accountCity));
        Intent toCity = shadowOf(a).getNextStartedActivity();
        // Runs the real city screen with the intent the form started, so the result handed back
        // below is the screen's own.
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity).setup().get();
        RecyclerView regions = city.findViewById(R.id.recyclerView);
        tapRow(regions, "山西省");
        tapRow(regions, "太原市");
        assertEquals(110, shadowOf(city).getResultCode());
        shadowOf(a).receiveResult(toCity, 110, shadowOf(city).getResultIntent());
        assertEquals("山西省太原市", text(a, R.id.tv_accountCity));

        click(a.findViewById(R.id.btn_save));
        // The form finishing is taken as the save being done; only after that is the store read.
        TestSupport.waitFor("saved", a::isFinishing);
        List<JsonObject> cards = BankCardActivityTest.cards("P0001");
        // The test expects the new card at the end of the shipper's cards in the store.
        JsonObject saved = cards.get(cards.size() - 1);
        assertEquals("6222021234567890", saved.get("account").getAsString());
        assertEquals(bank, saved.get("bankName").getAsString());
        assertEquals("2", saved.get("type").getAsString());
        assertEquals("140100", saved.get("cityCode").getAsString());
        assertEquals("太原迎泽支行", saved.get("branche").getAsString());

        BankCardActivity list = BankCardActivityTest.open();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Repeats layoutAll until the list holds as many rows as the store has cards for P0001.
        TestSupport.waitFor("all cards", () -> {
            layoutAll(rv);
            return count(rv) == cards.size();
        });
        assertTrue(((TextView) row(rv, cards.size() - 1).findViewById(R.id.tv_cardNumber)).getText().toString()
                .contains("6222021234567890"));
    }

    @Test
    public void saveRefusesEachMissingFieldInTheCodesOrder() {
        TestSupport.session();
        // Counted first, so that the equal count at the end shows no refused save stored a card.
        int before = BankCardActivityTest.cards("P0001").size();
        AddBankCardActivity a = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        saveSays(a, "请选择开户银行");
        pickInDialog(openBankPicker(a).get(0));
        saveSays(a, "银行卡号不正确");
        set(a, R.id.et_bankCardNumber, "6222020000009999");
        saveSays(a, "请输入开户人姓名");
        set(a, R.id.et_accountHolderName, "测试货主");
        saveSays(a, "请输入银行预留手机号");
        set(a, R.id.et_reservedPhoneNumber, "1380000");
        // A seven-digit phone gets the same toast as an empty one, so the save checks the length
        // as well as presence.
        saveSays(a, "请输入银行预留手机号");
        set(a, R.id.et_reservedPhoneNumber, "13800000001");
        saveSays(a, "请选择账户类型");
        click(a.findViewById(R.id.tv_accountType));
        pickInDialog("对私账户");
        saveSays(a, "请输入开户网点");
        set(a, R.id.et_accountOpening, "太原迎泽支行");
        saveSays(a, "请选择开户城市");
        assertEquals(before, BankCardActivityTest.cards("P0001").size());
    }

    static void saveSays(AddBankCardActivity a, String toast) {
        // Clearing earlier toasts makes a click that shows no toast fail, instead of matching an
        // old toast.
        ShadowToast.reset();
        click(a.findViewById(R.id.btn_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
