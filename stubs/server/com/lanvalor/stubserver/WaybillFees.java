/* Part of the stand-in back end (waybills): number helpers and the accounting formula. */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class WaybillFees {
    /** Tax rate of the freight (for taxPrice, taxFee). */
    static final BigDecimal TAX_RATE = new BigDecimal("0.09");

    /** A stored or sent number; blank or unreadable counts as 0. */
    static BigDecimal num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : num(e.getAsString());
    }

    static BigDecimal num(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A number the app sent; refused when it is not one. */
    static BigDecimal need(StubServer.Request req, String name, String label) throws StubServer.ApiException {
        try {
            BigDecimal v = new BigDecimal(req.need(name).trim());
            if (v.signum() < 0) throw new StubServer.ApiException(label + "不能小于0");
            return v;
        } catch (NumberFormatException e) {
            throw new StubServer.ApiException(label + "格式不正确");
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String qty(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The extra fee list sent as JSON ([{name, fee}], or "null"/blank for none). */
    static JsonArray feeList(String json) throws StubServer.ApiException {
        if (json == null || json.trim().isEmpty() || json.trim().equals("null")) return new JsonArray();
        try {
            return StubServer.GSON.fromJson(json, JsonArray.class);
        } catch (RuntimeException e) {
            throw new StubServer.ApiException("其他费用格式不正确");
        }
    }

    static BigDecimal feeSum(JsonArray fees) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : fees) sum = sum.add(num(e.getAsJsonObject(), "fee"));
        return sum;
    }

    /**
     * Fills the fee figures of waybill w from its loadQuantity, unloadQuantity, abnormalFee,
     * orderExtraFeeList and price (the waybill's other figures are its own):
     * <pre>
     * quantity            = min(load, unload)              (settled by the smaller one)
     * deliveryFeeDeserved = price                           when priced per car ("元/车")
     *                       price × quantity                otherwise
     * wastage             = max(load − unload, 0)
     * wastage deduction   = max(wastage − limitWastageAmount, 0) × coalPrice   (none for "不计")
     * extraFee            = sum of the extra fee list
     * deliveryFeePractical (paid to the driver now)
     *                     = max(deserved − deduction − abnormalFee + extraFee − payAmount − payOil, 0)
     * deliveryCashFee     = the cash part asked for, at most the practical fee (all of it when none asked)
     * deliveryOilFee      = practical − cash
     * shipperDeliveryFee  = practical + payAmount + payOil + insuranceFee (when insured)
     * </pre>
     */
    static void compute(JsonObject w, BigDecimal cashAsked) {
        BigDecimal load = num(w, "loadQuantity"), unload = num(w, "unloadQuantity"), price = num(w, "price");
        BigDecimal quantity = load.min(unload);
        BigDecimal deserved = "元/车".equals(str(w, "isTrunkName")) ? price : price.multiply(quantity);
        BigDecimal wastage = load.subtract(unload).max(BigDecimal.ZERO);
        BigDecimal deduction = "不计".equals(str(w, "limitWastageTypeName")) ? BigDecimal.ZERO
                : wastage.subtract(num(w, "limitWastageAmount")).max(BigDecimal.ZERO).multiply(num(w, "coalPrice"));
        JsonElement list = w.get("orderExtraFeeList");
        BigDecimal extra = list != null && list.isJsonArray() ? feeSum(list.getAsJsonArray()) : BigDecimal.ZERO;
        BigDecimal prepaid = num(w, "payAmount").add(num(w, "payOil"));
        BigDecimal practical = deserved.subtract(deduction).subtract(num(w, "abnormalFee")).add(extra).subtract(prepaid)
                .max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        BigDecimal cash = cashAsked == null ? practical : cashAsked.min(practical);
        BigDecimal insurance = "0".equals(str(w, "isInsure")) ? BigDecimal.ZERO : num(w, "insuranceFee");
        w.addProperty("wastage", qty(wastage));
        w.addProperty("extraFee", money(extra));
        w.addProperty("deliveryFeeDeserved", money(deserved));
        w.addProperty("deliveryFeePractical", money(practical));
        w.addProperty("deliveryCashFee", money(cash));
        w.addProperty("deliveryOilFee", money(practical.subtract(cash)));
        w.addProperty("shipperDeliveryFee", money(practical.add(prepaid).add(insurance)));
        w.addProperty("taxPrice", money(price.multiply(BigDecimal.ONE.add(TAX_RATE))));
        w.addProperty("detailGoodsTotal", money(num(w, "coalPrice").multiply(load)));
    }
}
