/*
 * Checks that the quote list and message screens, the two that pushes open, start without extras
 * and show their titles.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuoteActivityTest {

    /** Job 18: the two screens pushes open show their titles. */
    @Test
    public void pushScreensOpenWithTheirTitles() {
        assertEquals("报价列表", text(Robolectric.buildActivity(QuoteActivity.class).setup().get(), R.id.tv_title));
        assertEquals("消息", text(Robolectric.buildActivity(MessageActivity.class).setup().get(), R.id.tv_title));
    }
}
