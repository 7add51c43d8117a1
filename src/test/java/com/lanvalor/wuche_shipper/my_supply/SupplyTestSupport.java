package com.lanvalor.wuche_shipper.my_supply;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.TestSupport;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Helpers for the supply order and waybill tests: clicks on bound views, texts, and copies of the
 * seeded orders and waybills so that a test that changes one leaves the others as seeded.
 */
public class SupplyTestSupport {

    /** Clicks a view; ButterKnife's debounce is switched back on first (a test may end before it is). */
    public static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static Store store() {
        return TestSupport.server().store;
    }

    /** A stored copy of a seeded waybill under a new code (and an order code of its own). */
    public static JsonObject copyWaybill(String from, String code) {
        Store store = store();
        synchronized (store) {
            JsonObject w = store.waybills.get(from).deepCopy();
            w.addProperty("code", code);
            w.addProperty("mainOrderCode", "T-" + code);
            store.waybills.put(code, w);
            return w;
        }
    }

    /** A stored copy of a seeded supply order under a new code. */
    public static JsonObject copyOrder(String from, String code) {
        Store store = store();
        synchronized (store) {
            JsonObject o = store.supplyOrders.get(from).deepCopy();
            o.addProperty("code", code);
            store.supplyOrders.put(code, o);
            return o;
        }
    }

    /** A field of the waybill as the server has it now. */
    public static String waybillField(String code, String key) {
        synchronized (store()) {
            return store().waybills.get(code).get(key).getAsString();
        }
    }
}
