/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

/**
 * Stand-in for the TMap SDK's Korean TM projection constants: the Bessel ellipsoid and the
 * central-belt transverse Mercator origin (38N, 127E, false easting 200 km, false northing
 * 500 km). Callers shift WGS84 degrees to Bessel and project them themselves, keeping the
 * intermediate and final values in lat and lon.
 */
public class TmProjection {
    public final double pi = Math.PI;
    /** Bessel 1841 semi-major axis in metres. */
    public final double semiMajor = 6377397.155;
    /** Bessel 1841 first eccentricity squared. */
    public final double eccSquared = 0.006674372230614;
    public final double scaleFactor = 1.0;
    /** Longitude of the central meridian in degrees. */
    public final double centralMeridian = 127.0;
    public final double falseEasting = 200000.0;
    public final double falseNorthing = 500000.0;

    public double lat;
    public double lon;

    public double toRadians(double degrees) {
        return degrees * pi / 180.0;
    }

    /** Length in metres of the meridian arc from the equator to latitude phi (radians). */
    public double meridianArc(double phi) {
        double e2 = eccSquared;
        double e4 = e2 * e2;
        double e6 = e4 * e2;
        return semiMajor * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi
                - (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi)
                + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi)
                - (35 * e6 / 3072) * Math.sin(6 * phi));
    }
}
