/* Part of the stand-in back end: supply order details and price, waybills, accounting, unloading. */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.lanvalor.stubserver.WaybillFees.money;
import static com.lanvalor.stubserver.WaybillFees.num;
import static com.lanvalor.stubserver.WaybillFees.str;

class WaybillApi {
    static void register(StubServer s) {
        Store store = s.store;
        WaybillSeed.seed(store);

        // SUPPLY_LIST_URL + "/" + code: the order as DetailsBean reads it
        s.route("GET", "/order/supply/*", req -> StubServer.ok(details(store, order(store, req.tail))));

        // ADJUST_PRICE_URL: code, price
        s.route("PUT", "/order/supply/price", req -> {
            JsonObject o = order(store, req.need("code"));
            BigDecimal price = WaybillFees.need(req, "price", "调整单价");
            if (price.signum() == 0) throw new StubServer.ApiException("调整单价必须大于0");
            o.addProperty("price", price.stripTrailingZeros().toPlainString());
            return done("调价成功");
        });

        // WAYBILL_LIST_URL: the shipper's waybills, newest first, filtered, with the sum of the shipper delivery fee
        s.route("GET", "/waybill", req -> {
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject w : store.waybills.values()) {
                if (matches(w, req)) {
                    rows.add(0, w);
                    sum = sum.add(num(w, "shipperDeliveryFee"));
                }
            }
            JsonObject data = StubServer.page(rows, req);
            JsonObject sumObject = new JsonObject();
            sumObject.addProperty("shipperDeliveryFee", money(sum));
            data.add("sumObject", sumObject);
            return StubServer.ok(data);
        });

        // WAYBILL_LIST_URL + "/" + code: one waybill
        s.route("GET", "/waybill/*", req -> StubServer.ok(waybill(store, req, req.tail)));

        // ACCOUNTING_URL: isFirst 1 answers the stored figures; else computes them from what is sent (nothing stored)
        s.route("PUT", "/waybill/accounting", req -> {
            JsonObject w = waybill(store, req, req.need("code"));
            if (w.get("status").getAsInt() != 3 || w.get("isUnloadingConfirm").getAsInt() != 1) {
                throw new StubServer.ApiException("该运单当前不能核算");
            }
            if ("1".equals(req.param("isFirst"))) return StubServer.ok(w);
            JsonObject c = w.deepCopy();
            c.addProperty("loadQuantity", WaybillFees.qty(WaybillFees.need(req, "loadQuantity", "装车数量")));
            c.addProperty("unloadQuantity", WaybillFees.qty(WaybillFees.need(req, "unloadQuantity", "卸车数量")));
            c.addProperty("abnormalFee", money(WaybillFees.need(req, "abnormalFee", "异常费")));
            if (req.param("price") != null) c.addProperty("price", money(WaybillFees.need(req, "price", "单价")));
            c.add("orderExtraFeeList", extraFees(req.param("orderExtraFeeListStr"), req.param("extraFee")));
            String cash = req.param("deliveryCashFee");
            WaybillFees.compute(c, cash == null || cash.trim().isEmpty() ? null : num(cash));
            return StubServer.ok(c);
        });

        // SHIPPING_BILL_ACCOUNTING_URL: orderDetailDTOList, the figures to settle each waybill with
        s.route("PUT", "/waybill/settle", req -> {
            JsonArray list;
            try {
                list = StubServer.GSON.fromJson(req.need("orderDetailDTOList"), JsonArray.class);
            } catch (RuntimeException e) {
                throw new StubServer.ApiException("核算数据格式不正确");
            }
            List<JsonObject> settled = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject dto = e.getAsJsonObject();
                JsonObject w = waybill(store, req, str(dto, "code"));
                if (w.get("status").getAsInt() != 3 || w.get("isUnloadingConfirm").getAsInt() != 1) {
                    throw new StubServer.ApiException("该运单当前不能核算");
                }
                if (!str(dto, "gmtModified").equals(str(w, "gmtModified"))) {
                    throw new StubServer.ApiException("运单已被修改，请重新核算");
                }
                BigDecimal practical = num(dto, "deliveryFeePractical"), cash = num(dto, "deliveryCashFee");
                if (cash.compareTo(practical) > 0) throw new StubServer.ApiException("现金运费不能大于实付运费");
                JsonObject c = w.deepCopy();
                for (String key : new String[]{"loadQuantity", "unloadQuantity", "wastage", "price", "taxPrice", "shipperDeliveryFee",
                        "abnormalFee", "extraFee"}) {
                    c.addProperty(key, str(dto, key));
                }
                c.addProperty("deliveryFeePractical", money(practical));
                c.addProperty("deliveryCashFee", money(cash));
                c.addProperty("deliveryOilFee", money(practical.subtract(cash)));
                c.add("orderExtraFeeList", WaybillFees.feeList(str(dto, "orderExtraFeeListStr")));
                c.addProperty("status", 4);
                c.addProperty("settleTime", now());
                c.addProperty("gmtModified", now());
                settled.add(c);
            }
            if (settled.isEmpty()) throw new StubServer.ApiException("请选择要核算的运单");
            for (JsonObject c : settled) store.waybills.put(str(c, "code"), c);
            return done("核算成功");
        });

        // UNLOADING_CONFIRM_URL: type 1 confirms the unloading (receipt, abnormal fee, extra fees), 2 turns it down
        s.route("PUT", "/waybill/unloading", req -> {
            JsonObject w = waybill(store, req, req.need("code"));
            if (w.get("status").getAsInt() != 3 || w.get("isUnloadingConfirm").getAsInt() != 0) {
                throw new StubServer.ApiException("该运单不在待确认卸货状态");
            }
            String type = req.need("type");
            if (type.equals("1")) {
                w.addProperty("isUnloadingConfirm", 1);
                w.addProperty("receiptNumber", text(req, "receiptNumber"));
                w.addProperty("exceptionNotes", text(req, "exceptionNotes"));
                String abnormal = req.param("abnormalFee");
                w.addProperty("abnormalFee", money(abnormal == null || abnormal.isEmpty() ? BigDecimal.ZERO
                        : WaybillFees.need(req, "abnormalFee", "异常费用")));
                String fees = req.param("orderExtraFeeListStr");
                if (fees != null && !fees.trim().equals("null")) {
                    w.add("orderExtraFeeList", WaybillFees.feeList(fees));
                }
                WaybillFees.compute(w, null);
                w.addProperty("gmtModified", now());
                return done("卸货已确认");
            }
            if (type.equals("2")) {
                // 驳回：退回已装货，司机重新卸货
                w.addProperty("status", 2);
                w.addProperty("unloadQuantity", "0");
                w.addProperty("signTime", "");
                w.add("ticketImageUrls", new JsonArray());
                WaybillFees.compute(w, null);
                w.addProperty("gmtModified", now());
                return done("卸货已驳回");
            }
            throw new StubServer.ApiException("参数type不正确");
        });
    }

    private static String text(StubServer.Request req, String name) {
        String v = req.param(name);
        return v == null ? "" : v.trim();
    }

    private static JsonObject done(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject order(Store store, String code) throws StubServer.ApiException {
        JsonObject o = code == null ? null : store.supplyOrders.get(code);
        if (o == null) throw new StubServer.ApiException("订单不存在");
        return o;
    }

    private static JsonObject waybill(Store store, StubServer.Request req, String code) throws StubServer.ApiException {
        JsonObject w = code == null ? null : store.waybills.get(code);
        if (w == null || !str(w, "shipperCode").equals(req.account.code)) throw new StubServer.ApiException("运单不存在");
        return w;
    }

    /** The extra fee list sent; with none, one row for the extraFee total (if any). */
    private static JsonArray extraFees(String listJson, String extraFee) throws StubServer.ApiException {
        JsonArray list = WaybillFees.feeList(listJson);
        if (list.size() == 0 && num(extraFee).signum() > 0) {
            JsonObject fee = new JsonObject();
            fee.addProperty("name", "其他费用");
            fee.addProperty("fee", extraFee);
            list.add(fee);
        }
        return list;
    }

    private static boolean matches(JsonObject w, StubServer.Request req) {
        if (!str(w, "shipperCode").equals(req.account.code)) return false;
        String status = req.param("status");
        if (status != null && !status.isEmpty() && !status.equals(str(w, "status"))) return false;
        String main = req.param("mainOrderCode");
        if (main != null && !main.isEmpty() && !main.equals(str(w, "mainOrderCode"))) return false;
        String created = str(w, "gmtCreated");
        String start = req.param("gmtCreatedStart"), end = req.param("gmtCreatedEnd");
        if (start != null && !start.isEmpty() && created.compareTo(start) < 0) return false;
        if (end != null && !end.isEmpty() && created.compareTo(end) > 0) return false;
        String search = req.param("searchInfo");
        if (search == null || search.trim().isEmpty()) return true;
        for (String key : new String[]{"orderCode", "driverName", "vehicleLicense", "shipperName", "consigneeName", "coalTypeName"}) {
            if (str(w, key).contains(search.trim())) return true;
        }
        return false;
    }

    /**
     * The stored order (fields named as ReleaseSourceBean names them) with what DetailsBean reads
     * besides: order number, remaining cars and weight (after its waybills), totals, tax figures,
     * QR images, and the flags' defaults.
     */
    private static JsonObject details(Store store, JsonObject o) {
        String code = str(o, "code");
        if (!o.has("loadingQr")) o.addProperty("loadingQr", WaybillSeed.qr(store, code + "load"));
        if (!o.has("unloadingQr")) o.addProperty("unloadingQr", WaybillSeed.qr(store, code + "unload"));
        JsonObject d = o.deepCopy();
        for (String[] def : new String[][]{{"isGoodsUnit", "0"}, {"coalNumber", "0"}, {"isInsure", "0"}, {"isQuote", "0"},
                {"isOftenOrder", "0"}, {"qrCodeOnOff", "1"}, {"coalUnitName", "吨"}, {"isTrunkName", "元/吨"}}) {
            if (str(d, def[0]).isEmpty()) d.addProperty(def[0], def[1]);
        }
        BigDecimal weight = num(d, "weight"), price = num(d, "price"), tax = BigDecimal.ONE.add(WaybillFees.TAX_RATE);
        int cars = num(d, "coalNumber").intValue(), taken = 0;
        BigDecimal loaded = BigDecimal.ZERO;
        for (JsonObject w : store.waybills.values()) {
            if (code.equals(str(w, "mainOrderCode"))) {
                taken++;
                loaded = loaded.add(num(w, "loadQuantity"));
            }
        }
        d.addProperty("weight", weight);
        d.addProperty("mainOrderNumber", code);
        d.addProperty("notReceivedCount", String.valueOf(cars == 0 ? 0 : Math.max(cars - taken, 0)));
        d.addProperty("lastWeight", weight.subtract(loaded).max(BigDecimal.ZERO));
        d.addProperty("goodsTotal", money(num(d, "coalPrice").multiply(weight)));
        BigDecimal allFee = "元/车".equals(str(d, "isTrunkName")) ? price.multiply(BigDecimal.valueOf(cars == 0 ? taken : cars)) : price.multiply(weight);
        d.addProperty("allFee", money(allFee));
        d.addProperty("taxFee", money(allFee.multiply(WaybillFees.TAX_RATE)));
        d.addProperty("taxPayFee", money(allFee.multiply(tax)));
        d.addProperty("taxPrice", money(price.multiply(tax)));
        d.addProperty("taxMaxPrice", "0".equals(str(d, "isQuote")) ? "" : money(num(d, "maxPrice").multiply(tax)));
        String name = "";
        for (Store.Account a : store.accounts.values()) if (a.code.equals(str(d, "shipperCode"))) name = a.name;
        d.addProperty("createdByPeopleName", name);
        return d;
    }
}
