/*
 * Checks that each of DataStatisticsActivity's four rows starts its own statistics screen.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.freight_statistics.FreightStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lanvalor.wuche_shipper.personal_center.AccountTestSupport.assertOpens;

@RunWith(RobolectricTestRunner.class)
public class DataStatisticsActivityTest {

    @Test
    public void rowsOpenTheirFourScreens() {
        DataStatisticsActivity a = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        // Ids and classes are matched by position: the first row must open
        // ShippingStatisticsActivity, the last InvoiceListActivity.
        assertOpens(a, new int[]{R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3, R.id.rl_layout4},
                ShippingStatisticsActivity.class, ReceiptStatisticsActivity.class, FreightStatisticsActivity.class,
                InvoiceListActivity.class);
    }
}
