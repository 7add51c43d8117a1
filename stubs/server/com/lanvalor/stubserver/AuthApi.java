/* Part of the stand-in back end: branches, login, user info, account recovery, uploads and pages. */
package com.lanvalor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class AuthApi {
    /** The app's UrlContent.SALT, the key of the recovery upload signature. */
    static final String SALT = "wuche_shipper";
    /** The last verification code made for each phone (an SMS gateway would send it; here it is only kept and logged). */
    public static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** Branches by code: code, groupName, phone, secondUploadDetail. */
    static final Map<String, JsonObject> BRANCHES = new LinkedHashMap<>();
    /** Per account code: the flags user info answers. */
    static final Map<String, JsonObject> PROFILES = new LinkedHashMap<>();
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        seed(s.store);

        s.open("GET", "/auth/branch", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : BRANCHES.values()) {
                JsonObject o = new JsonObject();
                o.add("code", b.get("code"));
                o.add("groupName", b.get("groupName"));
                list.add(o);
            }
            return list;
        });

        // 密码字段为 Base64("<密码>_arpa_<time>")，time 须与参数 time 相同
        s.open("POST", "/auth/oauth/token", req -> {
            String username = req.need("username"), time = req.need("time");
            String decoded;
            try {
                decoded = new String(Base64.getMimeDecoder().decode(req.need("password")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new StubServer.ApiException("登录参数错误");
            }
            int cut = decoded.lastIndexOf("_arpa_");
            if (cut < 0 || !decoded.substring(cut + 6).equals(time)) throw new StubServer.ApiException("登录参数错误");
            Store.Account a = s.store.accounts.get(username);
            if (a == null || !a.password.equals(decoded.substring(0, cut))) throw new StubServer.ApiException("手机号或密码错误");
            String branchCode = req.param("branchCode");
            if (branchCode != null && !branchCode.equals(a.branchCode)) throw new StubServer.ApiException("该账号不属于所选机构");
            JsonObject branch = BRANCHES.get(a.branchCode);
            JsonObject party = new JsonObject();
            party.addProperty("code", a.code);
            party.addProperty("name", a.name);
            JsonObject config = new JsonObject();
            config.add("configValue", branch.get("secondUploadDetail"));
            JsonObject configMap = new JsonObject();
            configMap.add("orderDetailOperate_secondUploadDetail", config);
            JsonObject branchOut = new JsonObject();
            branchOut.addProperty("code", a.branchCode);
            branchOut.add("partyGroupConfigCacheMap", configMap);
            JsonObject data = new JsonObject();
            data.addProperty("access_token", s.store.newToken(a));
            data.add("party", party);
            data.add("branch", branchOut);
            return StubServer.ok(data);
        });

        s.route("GET", "/user/info", req -> {
            Store.Account a = req.account;
            JsonObject data = PROFILES.get(a.code).deepCopy();
            data.addProperty("phone", a.phone);
            data.addProperty("branchCode", a.branchCode);
            data.add("branchPhone", BRANCHES.get(a.branchCode).get("phone"));
            return StubServer.ok(data);
        });

        s.open("GET", "/page/privacy.html", req -> page("隐私政策"));
        s.open("GET", "/page/transfer.html", req -> page("货物运输协议"));
        s.open("GET", "/page/ocr_template.png", req -> new StubServer.Raw("image/png", template()));

        s.route("POST", "/file/upload", req -> saveUpload(s, req));

        // 路径末段为 md5(yyyyMMddHH + SALT)，当前小时或上一小时有效
        s.open("POST", "/auth/forget/upload/*", req -> {
            long now = System.currentTimeMillis();
            if (!req.tail.equals(sign(now)) && !req.tail.equals(sign(now - 3600_000L))) {
                throw new StubServer.ApiException("签名错误");
            }
            return saveUpload(s, req);
        });

        s.open("POST", "/auth/sms", req -> {
            String phone = req.need("phone");
            if (!phone.matches("^1[3-9]\\d{9}$")) throw new StubServer.ApiException("手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            SMS_CODES.put(phone, code);
            System.out.println("[stand-in SMS] " + phone + " code " + code);
            return reply("验证码已发送", null);
        });

        s.open("POST", "/auth/forget", req -> {
            String phone = req.need("phone"), branchCode = req.need("branchCode");
            String code = req.need("verificationCode"), password = req.need("password");
            if (!code.equals(SMS_CODES.get(phone))) throw new StubServer.ApiException("验证码错误");
            if (password.length() < 6) throw new StubServer.ApiException("新密码不能少于6位");
            String original = req.param("originalPhone");
            boolean changed = original != null && !original.isEmpty();
            Store.Account a = s.store.accounts.get(changed ? original : phone);
            if (a == null) throw new StubServer.ApiException("该手机号未注册");
            if (!a.branchCode.equals(branchCode)) throw new StubServer.ApiException("该账号不属于所选机构");
            if (changed) {
                // 手机号已更换：四张认证图片须是本服务器存下的文件
                for (int i = 1; i <= 4; i++) {
                    String url = req.need("image" + i);
                    String prefix = StubServer.HOST + "/file/";
                    if (!url.startsWith(prefix) || !s.store.files.containsKey(url.substring(prefix.length()))) {
                        throw new StubServer.ApiException("认证图片无效");
                    }
                }
                if (!phone.equals(original) && s.store.accounts.containsKey(phone)) throw new StubServer.ApiException("新手机号已注册");
                s.store.accounts.remove(original);
                a.phone = phone;
                s.store.accounts.put(phone, a);
            }
            a.password = password;
            SMS_CODES.remove(phone);
            return reply("密码重置成功", null);
        });
    }

    private static void seed(Store store) {
        branch("B001", "物车第一机构", "0311-66660001", "1");
        branch("B002", "物车第二机构", "0311-66660002", "0");
        Store.Account second = new Store.Account("P0002", "13800000002", "123456", "测试货主二", "B002");
        store.accounts.put(second.phone, second);
        profile("P0001", "1", "1", "1");
        profile("P0002", "0", "0", "0");
    }

    private static void branch(String code, String name, String phone, String secondUploadDetail) {
        JsonObject b = new JsonObject();
        b.addProperty("code", code);
        b.addProperty("groupName", name);
        b.addProperty("phone", phone);
        b.addProperty("secondUploadDetail", secondUploadDetail);
        BRANCHES.put(code, b);
    }

    private static void profile(String accountCode, String authStatus, String isTax, String isIndependentCheckout) {
        JsonObject p = new JsonObject();
        p.addProperty("authStatus", authStatus);
        p.addProperty("isIndependentCheckout", isIndependentCheckout);
        p.addProperty("staffType", "1");
        p.addProperty("isTax", isTax);
        p.addProperty("elecSignType", "1");
        p.addProperty("fillAndSignLimitOnOff", "0");
        p.addProperty("idcardDueWarn", "0");
        JsonArray roles = new JsonArray();
        for (String key : new String[]{"accounting", "apply_for_money", "withdrawal_application"}) {
            JsonObject r = new JsonObject();
            r.addProperty("configKey", key);
            r.addProperty("configValue", "1");
            roles.add(r);
        }
        p.add("appRoleConfig", roles);
        PROFILES.put(accountCode, p);
    }

    private static JsonObject saveUpload(StubServer s, StubServer.Request req) throws StubServer.ApiException {
        byte[] file = req.files.get("file");
        if (file == null || file.length == 0) throw new StubServer.ApiException("请选择图片");
        return reply("上传成功", s.store.saveFile(file, req.param("file.filename")));
    }

    private static JsonObject reply(String msg, String data) {
        JsonObject o = StubServer.ok(data);
        o.addProperty("msg", msg);
        return o;
    }

    static String sign(long time) {
        String text = new SimpleDateFormat("yyyyMMddHH").format(new Date(time)) + SALT;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StubServer.Raw page(String title) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>此页由替身服务器提供，正式条款以平台发布为准。</p></body></html>";
        return new StubServer.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The OCR template: a small card drawn here (a white form with blue lines). */
    private static byte[] template() {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 80);
        g.setColor(new Color(0x19, 0x76, 0xD2));
        g.drawRect(2, 2, 115, 75);
        for (int y = 20; y < 80; y += 15) g.drawLine(10, y, 110, y);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
