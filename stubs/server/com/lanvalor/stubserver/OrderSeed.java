/* Part of the stand-in back end (publishing goods): dictionaries, goods types, drivers, upstream
 * customers, industries, known places and the seeded supply orders. */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class OrderSeed {
    /** Dictionary type -> its entries {type, code, name}, in order. */
    static final Map<String, JsonArray> DICTS = new LinkedHashMap<>();
    /** Places the distance-by-address lookup knows: region -> {longitude, latitude}. */
    static final Map<String, double[]> PLACES = new LinkedHashMap<>();
    static final JsonArray GOODS_TYPES = new JsonArray();
    static final JsonArray INDUSTRIES = new JsonArray();

    static {
        dict("goodsTransferFeeUnits", "0", "吨", "1", "方", "2", "件");
        // 运费单位随货物单位：code 1 按车计价，code 3 不计合理损耗
        dict("goodsTransferFeeUnits0", "0", "元/吨", "1", "元/车", "3", "一口价");
        dict("goodsTransferFeeUnits1", "0", "元/方", "1", "元/车", "3", "一口价");
        dict("goodsTransferFeeUnits2", "0", "元/件", "1", "元/车", "3", "一口价");
        // 合理损耗单位随货物单价单位（0 吨，1 箱，2 件）；code 含 0 的为不计。不带单位的是首次加载时要的（按吨）
        dict("limitWastageType", "0", "不计", "1", "吨", "2", "‰");
        dict("limitWastageType0", "0", "不计", "1", "吨", "2", "‰");
        dict("limitWastageType1", "0", "不计", "1", "箱", "2", "‰");
        dict("limitWastageType2", "0", "不计", "1", "件", "2", "‰");
        dict("insureType1", "30", "保额10万元（保费30元）", "50", "保额20万元（保费50元）", "100", "保额50万元（保费100元）");
        dict("billingType", "1", "按装车量", "2", "按卸车量", "3", "按装卸较小量");
        dict("transportType", "1", "公路运输", "2", "铁路运输", "3", "水路运输");
        dict("vehicleUse", "1", "自卸车", "2", "半挂车", "3", "高栏车", "4", "厢式车", "5", "平板车");
        dict("bank", "ICBC", "中国工商银行", "ABC", "中国农业银行", "BOC", "中国银行", "CCB", "中国建设银行",
                "COMM", "交通银行", "CMB", "招商银行");

        place("山西省太原市小店区", 112.559, 37.736);
        place("山西省大同市平城区", 113.298, 40.076);
        place("山西省大同市云州区", 113.612, 40.040);
        place("河北省石家庄市长安区", 114.539, 38.037);
        place("河北省唐山市路南区", 118.154, 39.625);
        place("河北省唐山市曹妃甸区", 118.460, 39.273);
        place("内蒙古自治区鄂尔多斯市东胜区", 109.963, 39.823);
        place("陕西省榆林市榆阳区", 109.735, 38.279);

        goods("01", "煤炭", "0101", "动力煤", "0102", "无烟煤", "0103", "焦煤");
        goods("02", "矿石", "0201", "铁矿石", "0202", "铝土矿");
        goods("03", "钢材", "0301", "螺纹钢", "0302", "热轧卷板");

        industry("B,B06", "B06", "煤炭开采和洗选业");
        industry("B,B08", "B08", "黑色金属矿采选业");
        industry("C,C31", "C31", "黑色金属冶炼和压延加工业");
        industry("D,D44", "D44", "电力、热力生产和供应业");
    }

    private static void dict(String type, String... codeNames) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < codeNames.length; i += 2) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("code", codeNames[i]);
            o.addProperty("name", codeNames[i + 1]);
            list.add(o);
        }
        DICTS.put(type, list);
    }

    private static void place(String region, double longitude, double latitude) {
        PLACES.put(region, new double[]{longitude, latitude});
    }

    private static void goods(String code, String name, String... small) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (int i = 0; i < small.length; i += 2) {
            JsonObject s = new JsonObject();
            s.addProperty("code", small[i]);
            s.addProperty("name", small[i + 1]);
            list.add(s);
        }
        o.add("smallTypeList", list);
        GOODS_TYPES.add(o);
    }

    private static void industry(String list, String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("industryList", list);
        o.addProperty("industryCode", code);
        o.addProperty("industryName", name);
        INDUSTRIES.add(o);
    }

    /** Drivers and fleets the shipper may push to: {code, name, phone, isTeam}. */
    static JsonArray drivers() {
        String[][] rows = {{"D001", "张师傅", "13900000000", "0"}, {"D002", "李师傅", "13900000001", "0"},
                {"D003", "王师傅", "13900000002", "0"}, {"D004", "赵师傅", "13900000003", "0"},
                {"T001", "顺达车队", "13600000001", "1"}, {"T002", "晋通物流车队", "13600000002", "1"}};
        JsonArray list = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("code", r[0]);
            o.addProperty("name", r[1]);
            o.addProperty("phone", r[2]);
            o.addProperty("isTeam", r[3]);
            list.add(o);
        }
        return list;
    }

    /**
     * Upstream customers: price and charging type (0 price x quantity, 1 price x quantity x km,
     * 2 a fixed amount) and the small goods types they take ("" takes all).
     */
    static JsonArray upstreamCustomers() {
        String[][] rows = {{"U001", "晋北煤业", "90", "0", "0101,0102,0103"}, {"U002", "冀东电力", "0.2", "1", "0101,0201"},
                {"U003", "曹妃甸港务", "5000", "2", ""}, {"U004", "华北钢铁", "40", "0", "0201,0202,0301,0302"}};
        JsonArray list = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("userCode", r[0]);
            o.addProperty("upstreamCustomerName", r[1]);
            o.addProperty("price", Double.parseDouble(r[2]));
            o.addProperty("chargingType", Integer.parseInt(r[3]));
            o.addProperty("coalTypes", r[4]);
            list.add(o);
        }
        return list;
    }

    /** Two supply orders of the seeded shipper: one marked frequent, one not. */
    static void orders(Store store) {
        JsonObject a = order("SO0011", "2024-04-20 09:00:00", "1", "山西省太原市小店区", "140105", "112.559", "37.736",
                "河北省石家庄市长安区", "130102", "114.539", "38.037", "02", "矿石", "0201", "铁矿石", "300", "45");
        JsonObject b = order("SO0012", "2024-04-22 09:00:00", "0", "陕西省榆林市榆阳区", "610802", "109.735", "38.279",
                "山西省太原市小店区", "140105", "112.559", "37.736", "01", "煤炭", "0103", "焦煤", "200", "60");
        b.addProperty("industryList", "B,B06");
        b.addProperty("industryCode", "B06");
        b.addProperty("industryName", "煤炭开采和洗选业");
        store.supplyOrders.put("SO0011", a);
        store.supplyOrders.put("SO0012", b);
    }

    private static JsonObject order(String code, String created, String often, String from, String fromCode,
                                    String fromLng, String fromLat, String to, String toCode, String toLng, String toLat,
                                    String bigType, String bigName, String type, String typeName, String weight, String price) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("shipperCode", "P0001");
        o.addProperty("gmtCreated", created);
        o.addProperty("isOftenOrder", often);
        o.addProperty("shipperName", "周经理");
        o.addProperty("shipperPhone", "13500000011");
        o.addProperty("shipperAddress", from);
        o.addProperty("shipperDetailAddress", "一号料场");
        o.addProperty("shipperSubdivisionCode", fromCode);
        o.addProperty("shipperLongitude", fromLng);
        o.addProperty("shipperLatitude", fromLat);
        o.addProperty("consigneeName", "吴主任");
        o.addProperty("consigneePhone", "13500000012");
        o.addProperty("consigneeAddress", to);
        o.addProperty("consigneeDetailAddress", "二号仓库");
        o.addProperty("consigneeSubdivisionCode", toCode);
        o.addProperty("consigneeLongitude", toLng);
        o.addProperty("consigneeLatitude", toLat);
        o.addProperty("coalBigType", bigType);
        o.addProperty("coalBigTypeName", bigName);
        o.addProperty("coalType", type);
        o.addProperty("coalTypeName", typeName);
        o.addProperty("coalName", "");
        o.addProperty("coalUnit", "0");
        o.addProperty("coalUnitName", "吨");
        o.addProperty("isGoodsUnit", "0");
        o.addProperty("weight", Double.parseDouble(weight));
        o.addProperty("square", 0);
        o.addProperty("piece", 0);
        o.addProperty("coalPrice", "500");
        o.addProperty("price", price);
        o.addProperty("isTrunk", "0");
        o.addProperty("isTrunkName", "元/吨");
        o.addProperty("coalNumber", "0");
        o.addProperty("limitWastageType", "1");
        o.addProperty("limitWastageTypeName", "吨");
        o.addProperty("limitWastageAmount", "0.5");
        o.addProperty("lastLoadingTime", "2024-05-20 18:00:00");
        o.addProperty("lastUnloadingTime", "2024-05-22 18:00:00");
        o.addProperty("isInsure", "0");
        o.addProperty("isQuote", "0");
        o.addProperty("maxPrice", "0");
        o.addProperty("billingType", "1");
        o.addProperty("billingTypeName", "按装车量");
        o.addProperty("transportType", "1");
        o.addProperty("transportTypeName", "公路运输");
        o.addProperty("industryList", "B,B08");
        o.addProperty("industryCode", "B08");
        o.addProperty("industryName", "黑色金属矿采选业");
        return o;
    }
}
