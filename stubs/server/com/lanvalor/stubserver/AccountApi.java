/* Part of the stand-in back end: the routes of one area (account balances, bank cards, bank-card OCR,
 * regions, certification, insurance policies, feedback, the website page). */
package com.lanvalor.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountApi {
    /** Certification form fields the app sends. */
    private static final String[] CERT_FIELDS = {"identityNumber", "companyName", "businessLicenseImgNumber",
            "legalName", "legalNumber", "linkName", "province", "city", "provinceCode", "cityCode", "address",
            "branch", "prefix", "idCardExpire", "idCardLongTerm", "licenseExpire", "licenseLongTerm",
            "image1", "image2", "image3", "image4"};
    private static final String[] CARD_FIELDS = {"name", "mobile", "account", "bankName", "bankNo", "type",
            "branche", "province", "city", "provinceCode", "cityCode"};

    static void register(StubServer s) {
        AccountData d = AccountData.DATA;
        seed(s.store, d);

        s.route("GET", "/account/balance", req -> {
            JsonObject b = d.balances.get(req.account.code);
            if (b == null) {
                b = new JsonObject();
                b.addProperty("mybankBalance", "0.00");
                b.addProperty("platformBalance", "0.00");
            }
            return StubServer.ok(b);
        });

        s.route("GET", "/bankCard", req -> StubServer.ok(StubServer.page(cardsOf(d, req.account.code), req)));
        s.route("POST", "/bankCard", req -> {
            List<JsonObject> mine = cardsOf(d, req.account.code);
            for (JsonObject c : mine) {
                if (c.get("account").getAsString().equals(req.need("account"))) throw new StubServer.ApiException("该银行卡已添加");
            }
            JsonObject card = new JsonObject();
            card.addProperty("code", s.store.nextCode("BC"));
            card.addProperty("partyCode", req.account.code);
            for (String f : CARD_FIELDS) card.addProperty(f, req.need(f));
            // 第一张卡为默认卡
            card.addProperty("isDefault", mine.isEmpty() ? 1 : 0);
            d.bankCards.add(card);
            return msg(card, "添加成功");
        });
        s.route("DELETE", "/bankCard", req -> {
            for (String code : req.need("codes").split(",")) {
                d.bankCards.remove(card(d, req.account.code, code));
            }
            return msg(null, "删除成功");
        });
        s.route("PUT", "/bankCard/default/*", req -> {
            JsonObject chosen = card(d, req.account.code, req.tail);
            for (JsonObject c : cardsOf(d, req.account.code)) c.addProperty("isDefault", c == chosen ? 1 : 0);
            return msg(chosen, "设置成功");
        });

        // 识别：读上传文件里的 key=value 行
        s.route("GET", "/ocr/basic", req -> {
            String image = req.need("image");
            byte[] file = image.contains("/file/") ? s.store.files.get(image.substring(image.indexOf("/file/") + 6)) : null;
            if (file == null) throw new StubServer.ApiException("图片不存在");
            Map<String, String> result = new LinkedHashMap<>();
            for (String line : new String(file, StandardCharsets.UTF_8).split("\\r?\\n")) {
                int i = line.indexOf('=');
                if (i > 0) result.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
            }
            if ("ocrBankCard".equals(req.param("ocrType")) && !result.containsKey("bankCardNumber")) {
                result.put("bankCardNumber", "无");
            }
            return result;
        });

        s.route("GET", "/region", req -> {
            String parent = req.param("parentCode");
            Map<String, String> names = parent == null || parent.isEmpty() ? d.provinces : d.cities.get(parent);
            if (names == null) throw new StubServer.ApiException("地区不存在");
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, String> e : names.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("code", e.getKey());
                o.addProperty("name", e.getValue());
                list.add(o);
            }
            return list;
        });

        s.route("GET", "/user/certification", req -> StubServer.ok(certification(d, req.account)));
        s.route("PUT", "/user/certification", req -> {
            if (empty(req.param("identityNumber")) && empty(req.param("companyName"))) {
                throw new StubServer.ApiException("请填写认证资料");
            }
            JsonObject c = certification(d, req.account);
            for (String f : CERT_FIELDS) {
                if (req.params.containsKey(f)) c.addProperty(f, req.param(f));
            }
            // 提交后待审核
            c.addProperty("authStatus", 1);
            d.certifications.put(req.account.code, c);
            return msg(c, "提交成功");
        });

        s.route("GET", "/insured", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : d.policies) {
                if (p.get("partyCode").getAsString().equals(req.account.code) && matches(p, req)) list.add(p);
            }
            return StubServer.ok(StubServer.page(list, req));
        });

        s.route("POST", "/feedback", req -> {
            String content = req.param("content");
            if (empty(content)) throw new StubServer.ApiException("请输入您的意见");
            JsonObject f = new JsonObject();
            f.addProperty("partyCode", req.account.code);
            f.addProperty("content", content.trim());
            d.feedbacks.add(f);
            return msg(null, "提交成功，感谢您的反馈");
        });

        s.open("GET", "/about/website.html", req -> new StubServer.Raw("text/html;charset=utf-8",
                "<html><body><h3>物车货主</h3><p>货源发布、运单管理、结算一站式服务。</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
    }

    /** The seven policy filters; an empty one does not narrow the list. */
    private static boolean matches(JsonObject p, StubServer.Request req) {
        String start = req.param("gmtCreatedStart"), end = req.param("gmtCreatedEnd"), created = str(p, "gmtCreated");
        return has(req.param("mainOrderNumber"), str(p, "mainOrderNumber"))
                && has(req.param("orderDetailNumber"), str(p, "orderDetailNumber"))
                && has(req.param("policyNo"), str(p, "policyNo"))
                && has(req.param("shipmentInfo"), str(p, "shipmentName"), str(p, "shipmentPhone"))
                && has(req.param("driverInfo"), str(p, "driverName"), str(p, "driverPhone"))
                && (empty(start) || created.compareTo(start) >= 0)
                && (empty(end) || created.compareTo(end) <= 0);
    }

    private static boolean has(String filter, String... values) {
        if (empty(filter)) return true;
        for (String v : values) {
            if (v.contains(filter.trim())) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject msg(Object data, String msg) {
        JsonObject o = StubServer.ok(data);
        o.addProperty("msg", msg);
        return o;
    }

    private static List<JsonObject> cardsOf(AccountData d, String partyCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : d.bankCards) {
            if (c.get("partyCode").getAsString().equals(partyCode)) list.add(c);
        }
        return list;
    }

    private static JsonObject card(AccountData d, String partyCode, String code) throws StubServer.ApiException {
        for (JsonObject c : cardsOf(d, partyCode)) {
            if (c.get("code").getAsString().equals(code)) return c;
        }
        throw new StubServer.ApiException("银行卡不存在");
    }

    /** The account's saved form, or a blank one (not certified) with the account's phone. */
    private static JsonObject certification(AccountData d, Store.Account a) {
        JsonObject c = d.certifications.get(a.code);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("account", a.phone);
        c.addProperty("linkPhone", a.phone);
        c.addProperty("authStatus", 0);
        return c;
    }

    private static void seed(Store store, AccountData d) {
        JsonObject b = new JsonObject();
        b.addProperty("mybankBalance", "100.50");
        b.addProperty("platformBalance", "20.25");
        d.balances.put("P0001", b);

        JsonObject card = new JsonObject();
        card.addProperty("code", store.nextCode("BC"));
        card.addProperty("partyCode", "P0001");
        String[] values = {"测试货主", "13800000001", "6222020000000001", "中国工商银行", "ICBC", "1",
                "北京朝阳支行", "北京市", "北京市", "110000", "110100"};
        for (int i = 0; i < CARD_FIELDS.length; i++) card.addProperty(CARD_FIELDS[i], values[i]);
        card.addProperty("isDefault", 1);
        d.bankCards.add(card);

        String[][] regions = {
                {"110000", "北京市", "110100", "北京市"},
                {"130000", "河北省", "130100", "石家庄市", "130200", "唐山市"},
                {"140000", "山西省", "140100", "太原市", "140200", "大同市"},
                {"150000", "内蒙古自治区", "150100", "呼和浩特市", "150600", "鄂尔多斯市"},
                {"610000", "陕西省", "610100", "西安市", "610800", "榆林市"}};
        for (String[] r : regions) {
            d.provinces.put(r[0], r[1]);
            Map<String, String> cs = new LinkedHashMap<>();
            for (int i = 2; i < r.length; i += 2) cs.put(r[i], r[i + 1]);
            d.cities.put(r[0], cs);
        }

        // 12 张保单，单号的保单有 PDF
        String[] drivers = {"张师傅", "李师傅", "王师傅"};
        for (int i = 1; i <= 12; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("partyCode", "P0001");
            p.addProperty("policyNo", String.format("PB2024%04d", i));
            p.addProperty("mainOrderNumber", String.format("ZD2024%04d", (i + 1) / 2));
            p.addProperty("orderDetailNumber", String.format("YD2024%04d", i));
            p.addProperty("shipmentName", "测试货主");
            p.addProperty("shipmentPhone", "13800000001");
            p.addProperty("driverName", drivers[i % 3]);
            p.addProperty("driverPhone", String.format("139000000%02d", i % 3));
            p.addProperty("gmtCreated", String.format("2024-03-%02d 10:00:00", i));
            p.addProperty("openInsurePDF", i % 2 == 1 ? store.saveFile(
                    ("%PDF-1.4\n% policy " + p.get("policyNo").getAsString() + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8),
                    p.get("policyNo").getAsString() + ".pdf") : "");
            d.policies.add(p);
        }
    }
}
