/*
 * Drives the address picker from refusal to result. Until a location is known, asking for the
 * contact form only shows a toast. Once fine location is granted and a last known GPS fix and a
 * geocoder answer are set, the location click fills the region and address, the clear icons empty
 * their fields, and confirm returns everything as extras and finishes.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.click;
import static com.lanvalor.wuche_shipper.home.common_sit.RouteTestSupport.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseAddressActivityTest {

    @Test
    public void choosesTheLastKnownLocationWithAContact() {
        // The passed contact prefills the form; the phone is replaced later to show that the
        // edited value is the one returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)
                .putExtra("name", "王五").putExtra("phone", "13912345678");
        ChooseAddressActivity a = Robolectric.buildActivity(ChooseAddressActivity.class, intent).setup().get();
        click(a, R.id.rl_get_info);
        TestSupport.waitForToast("请先选择地址");

        // The permission, the fix and the geocoder reply are all in place before the location
        // click reads them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.75);
        here.setLongitude(112.55);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // mGeocoder is the screen's own geocoder, so its shadow decides the answer to the reverse
        // lookup.
        shadowOf(a.mGeocoder).setFromLocation(Collections.singletonList(place("长风街1号", 37.7501, 112.5501)));
        click(a, R.id.iv_location);
        // Waiting on the region text covers the asynchronous lookup; the full line is that region
        // followed by the street.
        TestSupport.waitFor("located", () -> a.tv_site.getText().toString().equals("山西省太原市小店区"));
        assertEquals("山西省太原市小店区长风街1号", a.tv_location_address.getText().toString());

        a.et_search.setText("坞城");
        click(a, R.id.iv_clear);
        assertEquals("", a.et_search.getText().toString());
        click(a, R.id.rl_get_info);
        // With an address known, the same click now opens the form instead of showing a toast.
        assertEquals(View.VISIBLE, a.ll_layout_affirm.getVisibility());
        assertEquals("王五", a.et_name.getText().toString());
        click(a, R.id.iv_clear_phone);
        assertEquals("", a.et_phone.getText().toString());
        a.et_phone.setText("13700000000");

        click(a, R.id.tv_confirm);
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("山西省太原市小店区", r.getStringExtra("region"));
        assertEquals("长风街1号", r.getStringExtra("address"));
        assertEquals("030000", r.getStringExtra("code"));
        // The returned coordinates are those of the GPS fix, 37.75 and 112.55, not the place's
        // 37.7501.
        assertEquals("37.75", r.getStringExtra("latitude"));
        assertEquals("112.55", r.getStringExtra("longitude"));
        assertEquals("王五", r.getStringExtra("name"));
        assertEquals("13700000000", r.getStringExtra("phone"));
        assertTrue(a.isFinishing());
    }
}
