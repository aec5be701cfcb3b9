/*
 * Holds a latitude/longitude pair that is compared, hashed and printed by the exact double values
 * passed to the constructor. The constructor also shifts the point by fixed offsets. It then feeds
 * the shifted degrees into a series expansion built from TmProjection's constants and writes the
 * projected pair into a local TmProjection, while the public lat and lon fields keep the raw
 * arguments.
 */
package app.poi;

public class LatLon {

    /**
     * WGS84 기준 좌표 위도값
     */
    public double lat;

    /**
     * WGS84 기준 좌표 경도값
     */
    public double lon;

    /**
     * 위도, 경도 정보를 인자로 한다.
     *
     * @param aLat
     *            default WGS84
     */
    public LatLon(double aLat, double aLon) {
        lat = aLat;
        lon = aLon;

        // 좌표 변환 계산 (결과는 lTmproj 에만 저장된다)
        TmProjection lTmproj = new TmProjection();
        double lDegToRad = lTmproj.pi / 180.0;
        double lRadLat = lDegToRad * aLat;
        double lRadLon = lDegToRad * aLon;

        double lAm = 6378137.000; // Semi-Major Axis (meter)

        double lMlat = Math.sin(lRadLat);
        // Both radii divide by a power of 1 − k·sin²(lat), 0.5 for lN and 1.5 for lR, so each
        // grows as the latitude moves from the equator toward a pole.
        double lN = lAm / Math.pow(1.0 - Math.sin(lRadLat) * lMlat * 0.0066943799901413165, 0.5);
        double lR = 6.3354393272928195E06 / Math.pow(1.0 - Math.sin(lRadLat) * lMlat * 0.0066943799901413165, 1.5);
        //daX
        double lDaX = Math.cos(lRadLat) * -664 - Math.cos(lRadLon) * (Math.sin(lRadLat) * 128)
                - Math.sin(lRadLon) * (Math.sin(lRadLat) * -481);
        double lDaLatRad = (Math.sin(lRadLat * 2.0) * -66.50099918989025 + lDaX) / lR;
        // Both corrections are in radians; the longitude one divides by cos(lat)·lN, so near ±90°
        // it grows without bound.
        double lDaLonRad = (Math.cos(lRadLon) * -481 - Math.sin(lRadLon) * 128) / (Math.cos(lRadLat) * lN);
        double lRadToDeg = 180.0 / lTmproj.pi;

        lTmproj.lat = aLat + lDaLatRad * lRadToDeg;
        lTmproj.lon = aLon + lRadToDeg * lDaLonRad;

        double lPhi = lTmproj.lat;
        double lLambda = lTmproj.lon;

        double lPhiOrigin = lTmproj.toRadians(38.0);
        double lLambdaOrigin = lTmproj.toRadians(lLambda - lTmproj.centralMeridian);

        // From here lRadLat is the shifted latitude in radians, so every following term uses the
        // shifted point, not aLat.
        lRadLat = lTmproj.pi * lPhi / 180.0;

        // lM is the meridianArc difference between the point and the fixed 38° origin latitude.
        double lM = lTmproj.meridianArc(lRadLat) - lTmproj.meridianArc(lPhiOrigin);
        double lN2 = lTmproj.semiMajor / Math.sqrt(1.0 - Math.pow(Math.sin(lRadLat), 2.0) * lTmproj.eccSquared);
        double lC = Math.pow(Math.cos(lRadLat), 2.0) * (lTmproj.eccSquared / (1.0 - lTmproj.eccSquared));
        double lTan = Math.tan(lRadLat);
        double lA = Math.cos(lRadLat) * (lLambdaOrigin * lN2);
        double lA2 = Math.pow(Math.cos(lRadLat), 3.0) * (Math.pow(lLambdaOrigin, 3.0) / 6.0 * lN2);
        double lT = lTan * lTan;
        double lA4 = Math.pow(Math.cos(lRadLat), 5.0) * (Math.pow(lLambdaOrigin, 5.0) / 120.0 * lN2);
        // lA, lA2 and lA4 use the first, third and fifth powers of the longitude offset from
        // centralMeridian; lA6 combines them and scales the sum by scaleFactor.
        double lA6 = ((Math.pow(lTan, 4.0) + (5.0 - 18.0 * lTan * lTan)) * lA4 + ((1.0 - lT + lC) * lA2 + lA))
                * lTmproj.scaleFactor;
        double lA7 = ((9.0 * lC + (5.0 - lT))
                * (Math.pow(Math.cos(lRadLat), 3.0) * (Math.sin(lRadLat) * (Math.pow(lLambdaOrigin, 4.0) / 24.0 * lN2)))
                + (Math.cos(lRadLat) * (Math.sin(lRadLat) * (Math.pow(lLambdaOrigin, 2.0) / 2.0 * lN2)) + lM))
                * lTmproj.scaleFactor;

        // The lat slot receives the falseEasting-shifted odd-power sum, and lon receives the
        // falseNorthing-shifted even-power sum plus lM.
        lTmproj.lat = lA6 + lTmproj.falseEasting;
        lTmproj.lon = lA7 + lTmproj.falseNorthing;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The classes must match exactly, so a subclass instance never equals a LatLon.
        if (LatLon.class != obj.getClass())
            return false;
        LatLon other = (LatLon) obj;
        // doubleToLongBits makes NaN equal NaN and 0.0 differ from -0.0, which keeps equals
        // consistent with hashCode.
        if (Double.doubleToLongBits(lat) != Double.doubleToLongBits(other.lat))
            return false;
        if (Double.doubleToLongBits(lon) != Double.doubleToLongBits(other.lon))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        // For lat = lon = 0.0 both bit patterns are zero, giving 31·1 = 31 and then 31·31 = 961.
        temp = Double.doubleToLongBits(lat);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lon);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Lat " + lat + " Lon " + lon;
    }
}
