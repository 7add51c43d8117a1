/* Part of the stand-in back end (waybills): the seeded supply orders and waybills, and tiny PNGs. */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

class WaybillSeed {

    /** A small PNG: a solid square, or a QR-like grid of cells drawn from the text. */
    static byte[] png(int rgb, String grid) {
        int n = 42;
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < n; x++) {
            for (int y = 0; y < n; y++) {
                boolean dark = grid == null || ((grid.hashCode() >> ((x / 2 * 7 + y / 2) % 31)) & 1) == 1;
                img.setRGB(x, y, dark ? rgb : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String qr(Store store, String text) {
        return store.saveFile(png(0x000000, text), "qr.png");
    }

    static void seed(Store store) {
        JsonObject a = order("SO0001", "元/吨", "500", "85", "20", "1", "0", "", "2024-05-01 08:00:00");
        a.addProperty("upstreamCode", "U001");
        a.addProperty("upstreamName", "晋北煤业");
        a.addProperty("inFee", "90");
        JsonObject b = order("SO0002", "元/车", "300", "2600", "0", "0", "1", "3000", "2024-05-03 08:00:00");
        b.addProperty("qrCodeOnOff", "0");
        b.addProperty("limitWastageTypeName", "不计");
        for (JsonObject o : new JsonObject[]{a, b}) {
            o.addProperty("loadingQr", qr(store, o.get("code").getAsString() + "load"));
            o.addProperty("unloadingQr", qr(store, o.get("code").getAsString() + "unload"));
            store.supplyOrders.put(o.get("code").getAsString(), o);
        }
        String[] drivers = {"张师傅", "李师傅", "王师傅", "赵师傅"};
        String[] heads = new String[drivers.length];
        for (int i = 0; i < drivers.length; i++) heads[i] = store.saveFile(png(0x3366CC + i * 0x202000, null), "head.png");
        // status per waybill: 12 accepted (more than a page), then 3 loaded, 4 unloaded, 2 settled, 3 paid
        int[] counts = {12, 3, 4, 2, 3};
        int n = 0;
        for (int status = 1; status <= 5; status++) {
            for (int k = 0; k < counts[status - 1]; k++) {
                n++;
                JsonObject order = n % 3 == 0 ? b : a;
                JsonObject w = waybill(store, order, n, status, k);
                int d = n % drivers.length;
                w.addProperty("driverName", drivers[d]);
                w.addProperty("driverPhone", "1390000000" + d);
                w.addProperty("driverHeadImg", heads[d]);
                store.waybills.put(w.get("code").getAsString(), w);
            }
        }
    }

    private static JsonObject order(String code, String trunkName, String weight, String price, String cars,
                                    String insure, String quote, String maxPrice, String created) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("shipperCode", "P0001");
        o.addProperty("gmtCreated", created);
        o.addProperty("shipperName", "刘经理");
        o.addProperty("shipperPhone", "13500000001");
        o.addProperty("shipperAddress", "山西省大同市云州区");
        o.addProperty("shipperDetailAddress", "西坪镇煤场");
        o.addProperty("shipperSubdivisionCode", "140215");
        o.addProperty("consigneeName", "陈主任");
        o.addProperty("consigneePhone", "13500000002");
        o.addProperty("consigneeAddress", "河北省唐山市曹妃甸区");
        o.addProperty("consigneeDetailAddress", "港口三号堆场");
        o.addProperty("consigneeSubdivisionCode", "130209");
        o.addProperty("coalBigType", "01");
        o.addProperty("coalBigTypeName", "煤炭");
        o.addProperty("coalType", "0101");
        o.addProperty("coalTypeName", "动力煤");
        o.addProperty("coalName", "5500大卡动力煤");
        o.addProperty("coalUnit", "0");
        o.addProperty("coalUnitName", "吨");
        o.addProperty("isGoodsUnit", "0");
        o.addProperty("weight", weight);
        o.addProperty("square", "");
        o.addProperty("piece", "");
        o.addProperty("coalPrice", "600");
        o.addProperty("price", price);
        o.addProperty("squarePrice", "");
        o.addProperty("piecePrice", "");
        o.addProperty("isTrunk", trunkName.equals("元/车") ? "1" : "0");
        o.addProperty("isTrunkName", trunkName);
        o.addProperty("coalNumber", cars);
        o.addProperty("lastLoadingTime", "2024-05-10 18:00");
        o.addProperty("lastUnloadingTime", "2024-05-12 18:00");
        o.addProperty("demandArriveTime", "2024-05-12 12:00");
        o.addProperty("limitWastageType", "1");
        o.addProperty("limitWastageTypeName", "吨");
        o.addProperty("limitWastageAmount", "0.2");
        o.addProperty("distance", "520");
        o.addProperty("isInsure", insure);
        o.addProperty("insuranceFee", insure.equals("1") ? "30" : "0");
        o.addProperty("insuranceAmount", insure.equals("1") ? "30" : "0");
        o.addProperty("isQuote", quote);
        o.addProperty("maxPrice", quote.equals("1") ? maxPrice : "0");
        o.addProperty("transportType", "1");
        o.addProperty("transportTypeName", "公路运输");
        o.addProperty("billingType", "1");
        o.addProperty("billingTypeName", "按装车量");
        o.addProperty("pushTarget", "0");
        o.addProperty("pushTargetName", "全部司机");
        o.addProperty("pushVehicleUse", "不限");
        o.addProperty("isOftenOrder", "1");
        o.addProperty("isTeam", "0");
        o.addProperty("industryCode", "B06");
        o.addProperty("industryName", "煤炭开采和洗选业");
        o.addProperty("customOrderNumber", "KH" + code);
        o.addProperty("projectOrderNumber", "XM" + code);
        o.addProperty("storeSize", "A-03");
        o.addProperty("model", "块煤");
        o.addProperty("specification", "50-100mm");
        o.addProperty("colorNo", "黑");
        o.addProperty("loadingInfo", "白天装车");
        o.addProperty("settleInterval", "7天");
        o.addProperty("qrCodeOnOff", "1");
        return o;
    }

    /** A waybill of the order in the given status, with the figures that status has. */
    private static JsonObject waybill(Store store, JsonObject order, int n, int status, int k) {
        JsonObject w = new JsonObject();
        String code = String.format("W%04d", n);
        w.addProperty("code", code);
        w.addProperty("orderCode", String.format("YD202405%04d", n));
        w.addProperty("mainOrderCode", order.get("code").getAsString());
        w.addProperty("shipperCode", "P0001");
        for (String key : new String[]{"shipperName", "shipperPhone", "shipperAddress", "shipperDetailAddress", "consigneeName",
                "consigneePhone", "consigneeAddress", "consigneeDetailAddress", "coalTypeName", "coalName", "coalUnit", "coalUnitName",
                "coalPrice", "price", "isTrunkName", "distance", "limitWastageAmount", "limitWastageTypeName", "isInsure", "insuranceFee",
                "billingTypeName", "transportTypeName", "projectOrderNumber", "storeSize", "model", "specification", "demandArriveTime",
                "colorNo", "loadingInfo", "settleInterval", "lastUnloadingTime"}) {
            w.add(key, order.get(key));
        }
        w.addProperty("status", status);
        w.addProperty("vehicleLicense", String.format("晋B%05d", 10000 + n));
        w.addProperty("driverAverage", n % 4 == 0 ? "" : "4." + (n % 10));
        w.addProperty("driverHistoryCount", String.valueOf(10 + n));
        w.addProperty("isCancel", status == 1 && k == 1 ? 1 : 0);
        w.addProperty("cancelType", 0);
        w.addProperty("isLoadingConfirm", status >= 2 && k != 0 ? 1 : status >= 3 ? 1 : 0);
        w.addProperty("isUnloadingConfirm", status == 3 ? (k < 2 ? 0 : 1) : status > 3 ? 1 : 0);
        w.addProperty("invoiceStatus", 0);
        w.addProperty("applyStatus", 0);
        w.addProperty("isShipmentComment", status >= 3 && k == 0 ? 1 : 0);
        w.addProperty("isMonthlyOrder", "0");
        w.addProperty("isCuikuan", status == 3 && k == 3 ? 1 : 0);
        String day = String.format("2024-05-%02d", 1 + n % 20);
        w.addProperty("gmtCreated", day + " 09:00:00");
        w.addProperty("gmtModified", day + " 09:00:00");
        boolean perCar = "元/车".equals(order.get("isTrunkName").getAsString());
        BigDecimal load = status >= 2 ? new BigDecimal(perCar ? "33" : "32.5").add(BigDecimal.valueOf(k)) : BigDecimal.ZERO;
        BigDecimal unload = status >= 3 ? load.subtract(new BigDecimal("0.4")) : BigDecimal.ZERO;
        w.addProperty("loadQuantity", WaybillFees.qty(load));
        w.addProperty("unloadQuantity", WaybillFees.qty(unload));
        w.addProperty("fillTime", status >= 2 ? day + " 14:00:00" : "");
        w.addProperty("signTime", status >= 3 ? day + " 22:00:00" : "");
        w.addProperty("settleTime", status >= 4 ? day + " 23:00:00" : "");
        w.addProperty("payTime", status == 5 ? day + " 23:30:00" : "");
        w.addProperty("payAmount", status >= 2 ? "500" : "0");
        w.addProperty("payOil", status >= 2 && k % 2 == 1 ? "300" : "0");
        w.addProperty("abnormalFee", "0");
        JsonArray fees = new JsonArray();
        if (status >= 3 && k % 2 == 0) {
            JsonObject fee = new JsonObject();
            fee.addProperty("name", "装卸费");
            fee.addProperty("fee", "100");
            fees.add(fee);
        }
        w.add("orderExtraFeeList", fees);
        w.addProperty("receiptNumber", "");
        w.addProperty("exceptionNotes", "");
        JsonArray loadImgs = new JsonArray(), ticketImgs = new JsonArray();
        if (status >= 2) {
            loadImgs.add(store.saveFile(png(0x2E7D32, null), "load_" + code + "_1.png"));
            loadImgs.add(store.saveFile(png(0x66BB6A, null), "load_" + code + "_2.png"));
        }
        if (status >= 3) ticketImgs.add(store.saveFile(png(0xC62828, null), "unload_" + code + ".png"));
        w.add("loadImgUrls", loadImgs);
        w.add("ticketImageUrls", ticketImgs);
        WaybillFees.compute(w, null);
        return w;
    }
}
