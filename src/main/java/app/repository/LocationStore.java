package app.repository;

/**
 * Keeps the last saved device location.
 */
public interface LocationStore {
    
    public abstract void saveLocation(double latitude2, double longitude2);
    
    /**
     * May return null, so callers must handle a missing location.
     */
    @org.jetbrains.annotations.Nullable
    public abstract com.galvedex.data.models.DeviceLocation getLocation();
}
