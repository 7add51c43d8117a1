/*
 * Tests the waybill details screen on seeded waybill W0022 and compares the screen against that
 * waybill's stored JSON. After the details load, each tappable part is checked for the intent it
 * starts: the load and unload images, the extra fees and the driver's phone.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.click;
import static com.lanvalor.wuche_shipper.my_supply.SupplyTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaybillInfoActivityTest {

    /** Job 15: a paid waybill's details; its images, extra fees and driver's phone open. */
    @Test
    public void showsTheWaybillAndOpensItsImagesAndFees() {
        TestSupport.session();
        // The expected values are read from the seeded waybill, so the test follows whatever data
        // W0022 holds.
        JsonObject w = SupplyTestSupport.store().waybills.get("W0022");
        WaybillInfoActivity a = Robolectric.buildActivity(WaybillInfoActivity.class,
                new Intent().putExtra("code", "W0022")).setup().get();
        // The order number appears once the waybill has loaded, and the checks below depend on it.
        TestSupport.waitFor("waybill", () -> text(a, R.id.tv_orderNumber).equals(w.get("orderCode").getAsString()));
        // W0022 is a paid waybill, so it shows 已打款, a visible pay-time row and 100.00元 in extra
        // fees.
        assertEquals("已打款", text(a, R.id.tv_text));
        assertEquals(w.get("loadQuantity").getAsString() + "吨", text(a, R.id.tv_loadQuantity));
        assertEquals(View.VISIBLE, a.rl_payTime.getVisibility());
        assertEquals("100.00元", text(a, R.id.tv_extraFee));
        // The checkbox expands the fee list, which holds one entry.
        click(a.checkbox);
        assertTrue(a.mExpandableLayout.isExpanded());
        assertEquals(1, a.mRecyclerView.getAdapter().getItemCount());

        click(a.rl_load);
        Intent load = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), load.getComponent().getClassName());
        // Converting the image-list extra back to JSON with Gson and comparing it to loadImgUrls
        // checks both the order and the values of the URLs; the unload list is compared to
        // ticketImageUrls.
        assertEquals(w.get("loadImgUrls").toString(), new Gson().toJson(load.getSerializableExtra("imageList")));
        click(a.rl_unload);
        Intent unload = shadowOf(a).getNextStartedActivity();
        assertEquals(w.get("ticketImageUrls").toString(), new Gson().toJson(unload.getSerializableExtra("imageList")));

        click(a.tv_extraFee);
        Intent fees = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherFeeActivity.class.getName(), fees.getComponent().getClassName());
        // The fee list travels as the serializable extra "bean", and its first entry is 装卸费.
        assertEquals("装卸费", ((ArrayList<OtherBean>) fees.getSerializableExtra("bean")).get(0).getName());

        click(a.findViewById(R.id.iv_phone));
        // The phone icon starts an intent whose data is a tel: URI of the stored driverPhone.
        assertEquals("tel:" + w.get("driverPhone").getAsString(), shadowOf(a).getNextStartedActivity().getDataString());
    }
}
