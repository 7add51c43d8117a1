/* Part of the stand-in back end: publishing goods (dictionaries, default order settings, placing and
 * listing supply orders, order OCR, distances, goods types, drivers, upstream customers, industries). */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    /** The saved default order settings, one per shipper code. */
    static final Map<String, JsonObject> DEFAULTS = new HashMap<>();
    /** Numeric fields of an order; blank is stored as 0. */
    private static final String[] NUMBERS = {"weight", "square", "piece"};

    static void register(StubServer s) {
        Store store = s.store;
        OrderSeed.orders(store);

        // DICT_URL: types=a,b,c -> [{type, dictList}] in the order asked
        s.route("GET", "/dict", req -> {
            JsonArray data = new JsonArray();
            for (String type : req.need("types").split(",")) {
                JsonArray list = OrderSeed.DICTS.get(type.trim());
                if (list == null) throw new StubServer.ApiException("字典类型不存在：" + type);
                JsonObject o = new JsonObject();
                o.addProperty("type", type.trim());
                o.add("dictList", list);
                data.add(o);
            }
            return StubServer.ok(data);
        });

        // DEFAULT_SET_ORDER_URL: the shipper's one default ({} when none), save, replace, delete
        s.route("GET", "/order/defaultSet/default", req -> {
            JsonObject d = DEFAULTS.get(req.account.code);
            return StubServer.ok(d == null ? new JsonObject() : d);
        });
        s.route("POST", "/order/defaultSet", req -> {
            JsonObject d = dto(req, "orderDefaultDTO");
            d.addProperty("code", store.nextCode("DS"));
            DEFAULTS.put(req.account.code, d);
            return done("保存成功");
        });
        s.route("PUT", "/order/defaultSet", req -> {
            JsonObject d = dto(req, "orderDefaultDTO");
            JsonObject old = DEFAULTS.get(req.account.code);
            if (old == null || !old.get("code").getAsString().equals(str(d, "code"))) {
                throw new StubServer.ApiException("默认设置不存在");
            }
            DEFAULTS.put(req.account.code, d);
            return done("保存成功");
        });
        s.route("DELETE", "/order/defaultSet", req -> {
            JsonObject old = DEFAULTS.get(req.account.code);
            if (old == null || !old.get("code").getAsString().equals(req.need("codes"))) {
                throw new StubServer.ApiException("默认设置不存在");
            }
            DEFAULTS.remove(req.account.code);
            return done("重置成功");
        });

        // PLACE_ORDER_URL: a new supply order (POST) or a change to one (PUT), from orderDTO
        s.route("POST", "/order/supply", req -> {
            JsonObject o = order(dto(req, "orderDTO"));
            String code = store.nextCode("SO");
            o.addProperty("code", code);
            o.addProperty("shipperCode", req.account.code);
            o.addProperty("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.supplyOrders.put(code, o);
            return done("发布成功");
        });
        s.route("PUT", "/order/supply", req -> {
            JsonObject o = order(dto(req, "orderDTO"));
            JsonObject old = store.supplyOrders.get(str(o, "code"));
            if (old == null || !str(old, "shipperCode").equals(req.account.code)) {
                throw new StubServer.ApiException("订单不存在");
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) old.add(e.getKey(), e.getValue());
            return done("修改成功");
        });
        // SUPPLY_LIST_URL: the shipper's supply orders, newest first; isOftenOrder=1 for the frequent ones
        s.route("GET", "/order/supply", req -> {
            List<JsonObject> rows = new ArrayList<>();
            String often = req.param("isOftenOrder");
            for (JsonObject o : store.supplyOrders.values()) {
                if (!str(o, "shipperCode").equals(req.account.code)) continue;
                if (often != null && !often.isEmpty() && !often.equals(str(o, "isOftenOrder"))) continue;
                rows.add(numbers(o.deepCopy()));
            }
            rows.sort((a, b) -> str(b, "gmtCreated").compareTo(str(a, "gmtCreated")));
            return StubServer.ok(StubServer.page(rows, req));
        });

        // OCR_URL: reads the key=value lines of the uploaded file (no picture recognition)
        s.route("GET", "/ocr/order", req -> {
            String image = req.need("image");
            int at = image.indexOf("/file/");
            byte[] file = at < 0 ? null : store.files.get(image.substring(at + 6));
            if (file == null) throw new StubServer.ApiException("图片不存在");
            JsonObject o = new JsonObject();
            for (String line : new String(file, StandardCharsets.UTF_8).split("\\r?\\n")) {
                int i = line.indexOf('=');
                if (i > 0) o.addProperty(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
            if (o.size() == 0) throw new StubServer.ApiException("未识别到订单信息");
            return StubServer.ok(numbers(o));
        });

        // GET_DISTANCE_URL: km between two addresses, only for the places it knows
        s.route("POST", "/map/distance", req -> {
            double[] a = place(req.need("shipperAddress")), b = place(req.need("consigneeAddress"));
            return distance(haversine(a[0], a[1], b[0], b[1]) / 1000);
        });
        // GET_DISTANCE_URL1: metres between two "longitude,latitude" points
        s.route("POST", "/map/distanceByPoint", req -> {
            double[] a = point(req.need("shipperGrid")), b = point(req.need("consigneeGrid"));
            return distance(haversine(a[0], a[1], b[0], b[1]));
        });

        s.route("GET", "/goods/type", req -> {
            JsonObject data = new JsonObject();
            data.add("records", OrderSeed.GOODS_TYPES);
            return StubServer.ok(data);
        });
        s.route("GET", "/industry", req -> StubServer.ok(OrderSeed.INDUSTRIES));
        s.route("GET", "/driver", req -> StubServer.ok(StubServer.page(list(OrderSeed.drivers()), req)));

        // UPSTREAM_CUSTOMER_URL: the customers taking these goods, with the receipt for this order
        s.route("GET", "/upstreamCustomer", req -> {
            req.need("shipperSubdivisionCode");
            req.need("consigneeSubdivisionCode");
            BigDecimal weight = number(req.need("weight"), "weight");
            BigDecimal km = number(req.param("distance"), "distance");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : list(OrderSeed.upstreamCustomers())) {
                if (!takes(str(c, "coalTypes"), req.need("coalType"))) continue;
                BigDecimal price = c.get("price").getAsBigDecimal(), fee;
                int type = c.get("chargingType").getAsInt();
                fee = type == 0 ? price.multiply(weight) : type == 1 ? price.multiply(weight).multiply(km) : price;
                c.remove("coalTypes");
                c.addProperty("allFee", fee.setScale(2, RoundingMode.HALF_UP));
                rows.add(c);
            }
            return StubServer.ok(StubServer.page(rows, req));
        });
    }

    private static JsonObject dto(StubServer.Request req, String name) throws StubServer.ApiException {
        try {
            return numbers(new JsonParser().parse(req.need(name)).getAsJsonObject());
        } catch (RuntimeException e) {
            throw new StubServer.ApiException("参数" + name + "格式不正确");
        }
    }

    /** What every order needs besides what the screen checks: a route, goods and a positive quantity. */
    private static JsonObject order(JsonObject o) throws StubServer.ApiException {
        if (str(o, "shipperSubdivisionCode").isEmpty() || str(o, "consigneeSubdivisionCode").isEmpty()) {
            throw new StubServer.ApiException("请选择配送路线");
        }
        if (str(o, "coalType").isEmpty()) throw new StubServer.ApiException("请选择货物名称");
        if (o.get("weight").getAsBigDecimal().signum() <= 0) throw new StubServer.ApiException("货物数量必须大于0");
        if (str(o, "price").isEmpty()) throw new StubServer.ApiException("请输入运费单价");
        return o;
    }

    /** Weight, square and piece as numbers (blank or missing is 0). */
    private static JsonObject numbers(JsonObject o) throws StubServer.ApiException {
        for (String key : NUMBERS) o.addProperty(key, number(str(o, key), key));
        return o;
    }

    private static BigDecimal number(String text, String name) throws StubServer.ApiException {
        if (text == null || text.trim().isEmpty()) return BigDecimal.ZERO;
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException("参数" + name + "格式不正确");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject done(String msg) {
        JsonObject o = StubServer.ok(null);
        o.addProperty("msg", msg);
        return o;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static boolean takes(String coalTypes, String asked) {
        if (coalTypes.isEmpty()) return true;
        for (String type : asked.split(",")) {
            if (("," + coalTypes + ",").contains("," + type.trim() + ",")) return true;
        }
        return false;
    }

    /** The known place an address lies in (the longest region it starts with). */
    private static double[] place(String address) throws StubServer.ApiException {
        String found = null;
        for (String region : OrderSeed.PLACES.keySet()) {
            if (address.startsWith(region) && (found == null || region.length() > found.length())) found = region;
        }
        if (found == null) throw new StubServer.ApiException("无法计算距离：未知地址" + address);
        return OrderSeed.PLACES.get(found);
    }

    private static double[] point(String grid) throws StubServer.ApiException {
        String[] p = grid.split(",");
        try {
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            throw new StubServer.ApiException("经纬度格式不正确：" + grid);
        }
    }

    private static JsonObject distance(double value) {
        JsonObject d = new JsonObject();
        d.addProperty("distance", value);
        return StubServer.ok(d);
    }

    /** Great-circle distance in metres between two longitude/latitude points. */
    static double haversine(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
