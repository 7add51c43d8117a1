package com.lanvalor.wuche_shipper.home.common_sit;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.RouteApi;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.TestSupport;

import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the common route screens' tests. */
class RouteTestSupport {

    /** Clicks and lets the click debounce and posted work run. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The row at this position, the list laid out tall enough that every row binds. */
    static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The signed-in shipper's routes as the server keeps them, newest first. */
    static List<JsonObject> routes() {
        return RouteApi.ROUTES.get(TestSupport.server().store.accounts.get("13800000001").code);
    }

    static JsonObject route(String code) {
        for (JsonObject r : routes()) {
            if (r.get("code").getAsString().equals(code)) return r;
        }
        return null;
    }

    /** Stores a new route (a copy of a seeded one under this consignor name) at the top of the list. */
    static JsonObject serverRoute(String consignorName) {
        Store store = TestSupport.server().store;
        synchronized (store) {
            JsonObject r = routes().get(routes().size() - 1).deepCopy();
            r.addProperty("code", store.nextCode("R"));
            r.addProperty("consignorName", consignorName);
            routes().add(0, r);
            return r;
        }
    }

    /** A place in 山西省太原市小店区 as the platform's Geocoder answers it. */
    static Address place(String name, double latitude, double longitude) {
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("山西省");
        a.setLocality("太原市");
        a.setSubLocality("小店区");
        a.setPostalCode("030000");
        a.setFeatureName(name);
        a.setAddressLine(0, "山西省太原市小店区" + name);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        return a;
    }

    /** Picks a place for one end of the route editor on the map screen: search, tap the result, confirm. */
    static void chooseOnMap(Activity editor, int viewId, Address place) {
        click(editor, viewId);
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class, intent).setup().get();
        shadowOf(chooser.mGeocoder).setFromLocation(Collections.singletonList(place));
        chooser.et_search.setText(place.getFeatureName());
        chooser.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("search results", () -> count(chooser.mRecyclerView) == 1);
        click(row(chooser.mRecyclerView, 0));
        click(chooser, R.id.rl_get_info);
        click(chooser, R.id.tv_confirm);
        shadowOf(editor).receiveResult(intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }
}
