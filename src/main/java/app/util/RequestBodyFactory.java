/*
 * Builds OkHttp request bodies for multipart uploads and maps integer event codes to display
 * names. createImagePart wraps the body from createImageBody in a form-data part whose field name
 * comes from the caller and whose filename is the file's own name. createTextBody gives plain text
 * fields the multipart form media type. getEventName uses none of the body builders.
 */
package app.util;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RequestBodyFactory {
    /**
     * A single shared instance; the private constructor prevents any other instance from being
     * created.
     */
    public static final app.util.RequestBodyFactory instance = new app.util.RequestBodyFactory();
    
    private RequestBodyFactory() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull
    public final MultipartBody.Part createImagePart(@org.jetbrains.annotations.NotNull
    java.io.File imageFile, @org.jetbrains.annotations.NotNull
    java.lang.String parameterName) {
        // For example, a file photo.jpg with parameterName avatar gives a part with form field
        // name avatar and filename photo.jpg.
        return MultipartBody.Part.Companion.createFormData(parameterName, imageFile.getName(), createImageBody(imageFile));
    }
    
    @org.jetbrains.annotations.NotNull
    public final RequestBody createImageBody(@org.jetbrains.annotations.NotNull
    java.io.File file) {
        return RequestBody.Companion.create(file, MediaType.Companion.parse("image/*"));
    }
    
    @org.jetbrains.annotations.NotNull
    public final RequestBody createTextBody(@org.jetbrains.annotations.NotNull
    java.lang.String string) {
        return RequestBody.Companion.create(string, MultipartBody.FORM);
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getEventName(int event) {
        java.lang.String name;
        // Only codes 0 through 7 have names. Any other value, including a negative one, falls
        // through to "Unknown".
        switch (event) {
            case 0:
                name = "App Foreground";
                break;
            case 1:
                name = "App Background";
                break;
            case 2:
                name = "Network Connected";
                break;
            case 3:
                name = "Network Disconnected";
                break;
            case 4:
                name = "Socket Connected";
                break;
            case 5:
                name = "Socket Disconnected";
                break;
            case 6:
                name = "GPS Enabled";
                break;
            case 7:
                name = "GPS Disabled";
                break;
            default:
                name = "Unknown";
                break;
        }
        return name;
    }
}
