package com.galvedex.fooddriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Test helper for the screens behind the account and earnings tabs: signs the sample rider in
 * through the app's login screen, and gives that rider delivered orders on the backend stand-in
 * the way the rider's app would (accept through the control interface, then arrive, pick and
 * deliver over REST with a session of its own).
 */
public final class RiderSession {
    public static final String PHONE = "91234567";
    public static final String PASSWORD = "secret123";

    private RiderSession() {
    }

    /** Logs the sample rider in through LoginActivity and waits for the next screen. */
    public static void logIn() {
        Context app = RuntimeEnvironment.getApplication();
        Activity login = AppDriver.launch(new Intent(app, com.galvedex.fooddriver.ui.authentication.login.LoginActivity.class));
        ((CountryCodePicker) login.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(65);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        login.findViewById(R.id.fabLogin).performClick();
        if (AppDriver.awaitStarted(15000) == null) throw new IllegalStateException("login did not go on");
    }

    /** Places count cash orders at restaurant 10 for the sample rider and delivers each in its own pickup. */
    public static void deliverOrders(BackendStandIn standIn, int count) {
        JsonObject login = new JsonObject();
        login.addProperty("countryCode", 65);
        login.addProperty("phoneNumber", PHONE);
        login.addProperty("password", PASSWORD);
        String token = call(standIn, "POST", "api/auth/login", login.toString(), null)
            .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
        for (int i = 0; i < count; i++) {
            JsonObject order = standIn.control("place-order",
                "{\"shopId\": 10, \"riderId\": 1, \"assign\": true, \"paymentType\": 0, \"isPaid\": 0, \"finalCost\": " + (10 + i)
                    + ", \"customer\": {\"fullName\": \"Customer " + i + "\"}}").getAsJsonObject().getAsJsonObject("data");
            long orderId = order.get("orderId").getAsLong();
            long pickupId = 0;
            for (JsonElement p : standIn.state().getAsJsonArray("pickups")) {
                if (p.getAsJsonObject().getAsJsonArray("orderIds").toString().contains(String.valueOf(orderId))) {
                    pickupId = p.getAsJsonObject().get("pickupId").getAsLong();
                }
            }
            call(standIn, "POST", "api/pickups/" + pickupId + "/arrived", null, token);
            call(standIn, "POST", "api/pickups/" + pickupId + "/pick?state=1", null, token);
            call(standIn, "POST", "api/orders/" + orderId + "/deliver?rating=5", null, token);
        }
    }

    private static JsonElement call(BackendStandIn standIn, String method, String path, String json, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(standIn.restUrl + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", "bearer " + token);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) throw new IllegalStateException(method + " " + path + ": HTTP " + code + " " + body);
                return JsonParser.parseString(body);
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path + " failed", e);
        }
    }
}
