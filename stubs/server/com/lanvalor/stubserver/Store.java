/* Part of the stand-in back end: the data shared by its areas, in memory. */
package com.lanvalor.stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    public static class Account {
        public String code, phone, password, name, branchCode;

        Account(String code, String phone, String password, String name, String branchCode) {
            this.code = code;
            this.phone = phone;
            this.password = password;
            this.name = name;
            this.branchCode = branchCode;
        }
    }

    /** The seeded shipper: phone 13800000001, password 123456, branch B001. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Account> tokens = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Supply orders by code, as PLACE_ORDER_URL stores them and SUPPLY_LIST_URL reads them. */
    public final Map<String, JsonObject> supplyOrders = new LinkedHashMap<>();
    /** Waybills by code. */
    public final Map<String, JsonObject> waybills = new LinkedHashMap<>();
    private int seq = 1000;

    Store() {
        Account a = new Account("P0001", "13800000001", "123456", "测试货主", "B001");
        accounts.put(a.phone, a);
    }

    public String nextCode(String prefix) {
        return prefix + (++seq);
    }

    public String newToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        return t;
    }

    Account byToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return tokens.get(authorization.substring(7));
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    public String saveFile(byte[] data, String name) {
        String id = nextCode("F") + "_" + (name == null || name.isEmpty() ? "file" : name.replaceAll("[^\\w.]", "_"));
        files.put(id, data);
        return StubServer.HOST + "/file/" + id;
    }
}
