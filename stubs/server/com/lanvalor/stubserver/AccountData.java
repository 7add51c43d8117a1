/* Part of the stand-in back end: the account area's data (balances, cards, regions, certification,
 * policies, feedback), in memory. The server is one per JVM, so one instance serves it. */
package com.lanvalor.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountData {
    public static final AccountData DATA = new AccountData();

    /** Balances by account code: mybankBalance, platformBalance. */
    public final Map<String, JsonObject> balances = new LinkedHashMap<>();
    /** Bank cards of every account (partyCode says whose). */
    public final List<JsonObject> bankCards = new ArrayList<>();
    /** Provinces by code -> name, and each province's cities (code -> name). */
    public final Map<String, String> provinces = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> cities = new LinkedHashMap<>();
    /** Certification form by account code. */
    public final Map<String, JsonObject> certifications = new LinkedHashMap<>();
    /** Insurance policies of every account (partyCode says whose). */
    public final List<JsonObject> policies = new ArrayList<>();
    public final List<JsonObject> feedbacks = new ArrayList<>();

    private AccountData() {
    }
}
