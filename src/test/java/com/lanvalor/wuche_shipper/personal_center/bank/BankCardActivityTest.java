/*
 * Tests the bank card list: paging, refresh, deleting after a confirm popup, retry after refused
 * loads, and moving the default card. The helpers read and seed AccountData.DATA.bankCards under
 * the store's lock. Each test then compares what the list shows with what the store holds after
 * each action. cards() and open() are also used by AddBankCardActivityTest.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.AccountData;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    /** The shipper's cards as the server keeps them. */
    static List<JsonObject> cards(String partyCode) {
        // Matches are copied into a new list inside the lock, so callers can walk the list after
        // the lock is released; the JsonObjects themselves are the stored ones.
        synchronized (TestSupport.server().store) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : AccountData.DATA.bankCards) {
                if (c.get("partyCode").getAsString().equals(partyCode)) list.add(c);
            }
            return list;
        }
    }

    static void addCard(String partyCode, int isDefault) {
        Store store = TestSupport.server().store;
        synchronized (store) {
            JsonObject c = new JsonObject();
            // nextCode gives a new code, and the account number is built from it, so every seeded
            // card gets its own number.
            c.addProperty("code", store.nextCode("BC"));
            c.addProperty("partyCode", partyCode);
            c.addProperty("name", "测试货主");
            c.addProperty("account", "62220299" + c.get("code").getAsString());
            c.addProperty("bankName", "中国农业银行");
            c.addProperty("isDefault", isDefault);
            AccountData.DATA.bankCards.add(c);
        }
    }

    static BankCardActivity open() {
        BankCardActivity a = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The first page holds at most ten rows. With 3 cards the wait ends at 3 rows; with 12
        // cards it ends at 10.
        TestSupport.waitFor("first page", () -> count(rv) == Math.min(10, cards("P0001").size()));
        return a;
    }

    @Test
    public void listsRefreshesLoadsMoreAndDeletesAfterThePopup() {
        TestSupport.session();
        while (cards("P0001").size() < 12) addCard("P0001", 0);
        int total = cards("P0001").size();
        BankCardActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);

        layoutAll(rv);
        TestSupport.waitFor("all pages", () -> count(rv) == total);

        a.onRefresh();
        // Refresh loads page one again only, so the list drops back to 10 rows.
        TestSupport.waitFor("refreshed to page 1", () -> count(rv) == 10);

        // Store card 0 is taken to be list row 0.
        String first = cards("P0001").get(0).get("code").getAsString();
        click(row(rv, 0).findViewById(R.id.ll_right));
        answerPopup(true);
        // 9 rows: the refreshed page of ten minus the deleted card.
        TestSupport.waitFor("row removed", () -> count(rv) == 9);
        assertEquals(total - 1, cards("P0001").size());
        for (JsonObject c : cards("P0001")) assertFalse(first.equals(c.get("code").getAsString()));
    }

    @Test
    public void aFailedLoadRefreshOrPageIsRetried() {
        TestSupport.session();
        while (cards("P0001").size() < 12) addCard("P0001", 0);
        int total = cards("P0001").size();
        ActivityController<BankCardActivity> c = Robolectric.buildActivity(BankCardActivity.class);
        // The initial load runs while requests are refused and must show the REFUSED toast. The
        // retry check then expects up to two pages, 20 rows at most.
        TestSupport.refused(() -> {
            c.setup();
            TestSupport.waitForToast(TestSupport.REFUSED);
        });
        TestSupport.retriesRefusedLoads(c.get(), Math.min(20, total));
    }

    @Test
    public void setDefaultMakesOnlyThatCardOfTheShipperDefault() {
        TestSupport.session();
        while (cards("P0001").size() < 3) addCard("P0001", 0);
        // A default card of another shipper, whose flag must not change.
        addCard("P0002", 1);
        BankCardActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recyclerView);

        // Moving the default from row 1 to row 2 checks that the old default is cleared, not only
        // that the new one is set.
        for (int pos : new int[]{1, 2}) {
            String code = cards("P0001").get(pos).get("code").getAsString();
            click(row(rv, pos).findViewById(R.id.cl_layout));
            answerPopup(true);
            TestSupport.waitFor("default moved", () -> ((TextView) row(rv, pos).findViewById(R.id.tv_cardNumber))
                    .getText().toString().endsWith("(默认)"));
            for (JsonObject c : cards("P0001")) {
                // After each move, exactly the chosen card of P0001 has isDefault 1 and every
                // other card has 0.
                assertEquals(c.get("code").getAsString().equals(code) ? 1 : 0, c.get("isDefault").getAsInt());
            }
            for (int i = 0; i < count(rv); i++) {
                String text = ((TextView) row(rv, i).findViewById(R.id.tv_cardNumber)).getText().toString();
                assertEquals(i == pos, text.endsWith("(默认)"));
            }
        }
        // another shipper's default card is not touched
        List<JsonObject> other = cards("P0002");
        assertTrue(other.get(other.size() - 1).get("isDefault").getAsInt() == 1);
    }
}
