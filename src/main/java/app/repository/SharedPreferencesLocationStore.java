/*
 * Persists one device location under a single preferences key. saveLocation turns the coordinates
 * into a DeviceLocation, serializes it with Gson and overwrites the key. getLocation parses it
 * back, returning null until a location has been saved.
 */
package app.repository;

/**
 * Saves the location as JSON in shared preferences.
 */
public final class SharedPreferencesLocationStore implements app.repository.LocationStore {
    private final android.content.SharedPreferences preferences;
    private final com.google.gson.Gson gson;
    
    public SharedPreferencesLocationStore(@org.jetbrains.annotations.NotNull
    android.content.SharedPreferences preferences, @org.jetbrains.annotations.NotNull
    com.google.gson.Gson gson) {
        super();
        this.preferences = preferences;
        this.gson = gson;
    }
    
    @java.lang.Override
    public void saveLocation(double latitude, double longitude) {
        java.lang.String json = gson.toJson(new com.galvedex.data.models.DeviceLocation(latitude, longitude));
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getLocation call in the same process sees the new value straight away.
        preferences.edit().putString("KEY_DEVICE_LOCATION", json).apply();
    }
    
    @org.jetbrains.annotations.Nullable
    @java.lang.Override
    public com.galvedex.data.models.DeviceLocation getLocation() {
        java.lang.String json = preferences.getString("KEY_DEVICE_LOCATION", null);
        // Null and whitespace-only values both count as absent, so Gson is only handed a non-blank
        // string.
        if (!(json == null || kotlin.text.StringsKt.isBlank(json))) {
            return gson.fromJson(json, com.galvedex.data.models.DeviceLocation.class);
        }
        return null;
    }
}
