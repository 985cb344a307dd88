/*
 * Computes the great-circle distance in kilometres between two latitude/longitude points given in
 * degrees.
 */
package renbevio.app.com.renbevio.main.gps;

/**
 * Distances on the earth's surface.
 */
public class GeoTools {

    private static final double EARTH_RADIUS_KM = 6371.0088;

    /** Great-circle (haversine) distance between two points, in kilometres. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        // For one degree of latitude at the equator, dLat is about 0.01745 radians, a is about
        // 7.6e-5, and the result is about 111.19 km.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
