package com.lanvalor.wuche_shipper.my_supply;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.stubserver.Store;
import com.lanvalor.wuche_shipper.TestSupport;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;

import java.util.ArrayList;

/** Helpers for the my_supply tests; tests that change data work on copies of the seeded rows. */
public class SupplyTestSupport {

    /** Clicks a view with ButterKnife's debounce switched back on (a test may end before it is). */
    public static void click(View v) {
        TestSupport.click(v);
    }

    public static ArrayList<OtherBean> fees(String name, String fee) {
        OtherBean bean = new OtherBean();
        bean.setName(name);
        bean.setFee(fee);
        ArrayList<OtherBean> list = new ArrayList<>();
        list.add(bean);
        return list;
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
