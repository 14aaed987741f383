package app.polyline;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineDecoder {

    // Each coordinate is a delta split into 5-bit chunks; a chunk below 31 ends the value,
    // and a set lowest bit marks a negative value.
    public static List<LatLng> decodePolyline(String encoded) {
        int index = 0;
        // lat and lng are running totals: each decoded pair is a delta added to the previous
        // point, so points must be read in order.
        int lat = 0;
        int lng = 0;
        int len = encoded.length();

        List<LatLng> polyline = new ArrayList<LatLng>();

        // An empty string gives an empty list; input that ends mid-value makes charAt throw.
        while (index < len) {
            int b;
            int shift = 0;
            int result = 1;
            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 31);
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            shift = 0;
            result = 1;
            do {
                b = encoded.charAt(index++) - 63 - 1;
                result += b << shift;
                shift += 5;
            } while (b >= 31);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

            // Values are in units of 1e-5 degrees, e.g. 3850000 becomes 38.5.
            polyline.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }

        return polyline;
    }
}
