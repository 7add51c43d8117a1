/* Part of the stand-in back end: the routes of one area (common routes, COMMON_ROUTE_URL). */
package com.lanvalor.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteApi {
    /** The fields of a route as the app posts them and CommonRouteBean reads them. */
    static final String[] FIELDS = {
            "consignorName", "consignorPhone", "consignorAddress", "consignorDetailAddress", "consignorCountyCode",
            "shipperLongitude", "shipperLatitude",
            "consigneeName", "consigneePhone", "consigneeAddress", "consigneeDetailAddress", "consigneeCountyCode",
            "consigneeLongitude", "consigneeLatitude"};
    /** Fields a route can't be stored without. */
    static final String[] NEEDED = {"consignorName", "consignorPhone", "consignorAddress", "consigneeName",
            "consigneePhone", "consigneeAddress"};
    /** Fields searchInfo is looked for in. */
    static final String[] SEARCHED = {"consignorName", "consignorPhone", "consignorAddress", "consignorDetailAddress",
            "consigneeName", "consigneePhone", "consigneeAddress", "consigneeDetailAddress"};

    /** Each shipper's routes by shipper code, newest first. */
    public static final Map<String, List<JsonObject>> ROUTES = new LinkedHashMap<>();

    static void register(StubServer s) {
        seed(s.store);

        s.route("GET", "/route", req -> {
            String search = req.param("searchInfo") == null ? "" : req.param("searchInfo").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : routes(req)) {
                if (search.isEmpty() || matches(r, search)) found.add(r);
            }
            return StubServer.ok(StubServer.page(found, req));
        });

        s.route("POST", "/route", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("code", s.store.nextCode("R"));
            fill(r, req);
            routes(req).add(0, r);
            return StubServer.ok(r);
        });

        s.route("PUT", "/route", req -> {
            JsonObject r = find(req, req.need("code"));
            fill(r, req);
            return StubServer.ok(r);
        });

        s.route("DELETE", "/route", req -> {
            List<JsonObject> mine = routes(req);
            for (String code : req.need("codes").split(",")) {
                mine.remove(find(req, code.trim()));
            }
            JsonObject o = StubServer.ok(null);
            o.addProperty("msg", "删除成功");
            return o;
        });
    }

    static List<JsonObject> routes(StubServer.Request req) {
        return ROUTES.computeIfAbsent(req.account.code, k -> new ArrayList<>());
    }

    static JsonObject find(StubServer.Request req, String code) throws StubServer.ApiException {
        for (JsonObject r : routes(req)) {
            if (r.get("code").getAsString().equals(code)) return r;
        }
        throw new StubServer.ApiException("路线不存在");
    }

    /** Takes the route's fields from the request, refusing a route without names, phones or addresses. */
    static void fill(JsonObject r, StubServer.Request req) throws StubServer.ApiException {
        for (String f : NEEDED) req.need(f);
        for (String f : new String[]{"consignorPhone", "consigneePhone"}) {
            if (!req.param(f).matches("1[3-9]\\d{9}")) throw new StubServer.ApiException("手机号格式不正确");
        }
        for (String f : FIELDS) r.addProperty(f, req.param(f) == null ? "" : req.param(f));
    }

    static boolean matches(JsonObject r, String search) {
        for (String f : SEARCHED) {
            if (r.get(f).getAsString().contains(search)) return true;
        }
        return false;
    }

    /** Twelve routes for the seeded shipper, so the list has a second page. */
    static void seed(Store store) {
        String[][] places = {
                {"山西省太原市小店区", "140105", "112.559", "37.736"},
                {"山西省大同市平城区", "140213", "113.298", "40.076"},
                {"河北省石家庄市长安区", "130102", "114.539", "38.037"},
                {"河北省唐山市路南区", "130202", "118.154", "39.625"},
                {"内蒙古自治区鄂尔多斯市东胜区", "150602", "109.963", "39.823"},
                {"陕西省榆林市榆阳区", "610802", "109.735", "38.279"}};
        String[] surnames = {"王", "李", "张", "刘", "陈", "杨", "赵", "黄", "周", "吴", "徐", "孙"};
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            String[] from = places[i % places.length], to = places[(i + 1 + i / places.length) % places.length];
            JsonObject r = new JsonObject();
            r.addProperty("code", store.nextCode("R"));
            r.addProperty("consignorName", surnames[i] + "发货");
            r.addProperty("consignorPhone", String.format("139000000%02d", i + 1));
            r.addProperty("consignorAddress", from[0]);
            r.addProperty("consignorDetailAddress", "煤场" + (i + 1) + "号");
            r.addProperty("consignorCountyCode", from[1]);
            r.addProperty("shipperLongitude", from[2]);
            r.addProperty("shipperLatitude", from[3]);
            r.addProperty("consigneeName", surnames[i] + "收货");
            r.addProperty("consigneePhone", String.format("137000000%02d", i + 1));
            r.addProperty("consigneeAddress", to[0]);
            r.addProperty("consigneeDetailAddress", "电厂" + (i + 1) + "号");
            r.addProperty("consigneeCountyCode", to[1]);
            r.addProperty("consigneeLongitude", to[2]);
            r.addProperty("consigneeLatitude", to[3]);
            list.add(r);
        }
        ROUTES.put(store.accounts.get("13800000001").code, list);
    }
}
