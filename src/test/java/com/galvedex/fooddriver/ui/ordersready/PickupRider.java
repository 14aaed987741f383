package com.galvedex.fooddriver.ui.ordersready;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.data.models.response.PickupDto;
import com.galvedex.fooddriver.AppDriver;
import com.galvedex.fooddriver.BackendStandIn;
import com.galvedex.fooddriver.R;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hbb20.CountryCodePicker;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.data.remote.ResponseTypeAdapter;

/**
 * Test helper for the pickup and delivery tests: the rider signed in to the app through the login
 * screen, and a second session of the same rider for the test's own calls to the backend stand-in
 * (what the server or another screen would have done before the screen under test opens).
 */
public final class PickupRider {
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, new ResponseTypeAdapter()).create();

    private final BackendStandIn standIn;
    /** The test's own session of the rider (the app keeps its own). */
    public final String token;
    public final long id;

    private PickupRider(BackendStandIn standIn, String token, long id) {
        this.standIn = standIn;
        this.token = token;
        this.id = id;
    }

    /** Signs the rider in on the app's login screen (country code 65) and opens a session of its own. */
    public static PickupRider logIn(BackendStandIn standIn, String phone, String password) {
        Activity login = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((CountryCodePicker) login.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(65);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.fabLogin).performClick();
        if (AppDriver.awaitStarted(15000) == null) throw new IllegalStateException("login did not go on");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login went on to are not under test
        }
        String body = "{\"countryCode\": 65, \"phoneNumber\": \"" + phone + "\", \"password\": \"" + password + "\"}";
        JsonObject user = request(standIn, null, "POST", "api/auth/login", body).getAsJsonObject().getAsJsonObject("user");
        return new PickupRider(standIn, user.get("token").getAsString(), user.get("id").getAsLong());
    }

    /** A REST call as this rider; the answer's data. */
    public JsonElement call(String method, String path) {
        return request(standIn, token, method, path, null);
    }

    /** The pickup as the server gives it to the app. */
    public PickupDto pickup(long pickupId) {
        return GSON.fromJson(call("GET", "api/pickups/" + pickupId), PickupDto.class);
    }

    /** Places an order (JSON fields) straight into this rider's pickup; the order as the server keeps it. */
    public JsonObject assignOrder(String orderFields) {
        JsonObject order = JsonParser.parseString(orderFields).getAsJsonObject();
        order.addProperty("riderId", id);
        order.addProperty("assign", true);
        return standIn.control("place-order", order.toString()).getAsJsonObject().getAsJsonObject("data");
    }

    /** The order or pickup with this id in the server's state. */
    public JsonObject serverOrder(long orderId) {
        return find("orders", "orderId", orderId);
    }

    public JsonObject serverPickup(long pickupId) {
        return find("pickups", "pickupId", pickupId);
    }

    private JsonObject find(String list, String key, long value) {
        for (JsonElement e : standIn.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsLong() == value) return e.getAsJsonObject();
        }
        return null;
    }

    /** The device location the location service would have stored. */
    public static void storeDeviceLocation(double latitude, double longitude) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("KEY_DEVICE_LOCATION", "{\"latitude\": " + latitude + ", \"longitude\": " + longitude + "}").commit();
    }

    /** The phone locked, as when a notice or an offer comes in over the lock screen. */
    public static void lockScreen() {
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
    }

    /** The view of the first list row of this item type, laid out; null if there is none. */
    public static android.view.View row(RecyclerView list, Class<? extends Item> type) {
        GroupAdapter<?> adapter = (GroupAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                list.scrollToPosition(i);
                AppDriver.runFor(100);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static JsonElement request(BackendStandIn standIn, String token, String method, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(standIn.restUrl + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("Authorization", "bearer " + token);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) throw new IllegalStateException(method + " " + path + ": HTTP " + code + " " + body);
                JsonElement answer = JsonParser.parseString(body);
                return path.startsWith("api/directions") ? answer : answer.getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path + " failed", e);
        }
    }
}
