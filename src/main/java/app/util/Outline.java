/*
 * Four stateless static helpers; each result comes from the arguments alone, except that
 * appendAndBuild also changes the builder passed in.
 */
package app.util;

/**
 * Small arithmetic and text helpers of the TMap renderer (TMapRenderer's tile placement, tile
 * cache keys and its transverse Mercator terms).
 */
public class Outline {

    /** Screen offset of a tile: (tile - centre) * tileSize + pivot. */
    public static float scaleAndOffset(int tile, float center, float tileSize, float pivot) {
        // Example: tile 5, centre 3.5, size 256, pivot 540 gives 1.5 * 256 + 540 = 924.
        return (tile - center) * tileSize + pivot;
    }

    /** Appends the number and the suffix and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        // The builder keeps the appended text, so reusing it for a second key adds to the first.
        return builder.append(value).append(suffix).toString();
    }

    /** cos(x)^power * factor */
    public static double cosPowProduct(double x, double power, double factor) {
        // Example: x = 0 with factor 2 gives 2 for any power, since cos 0 = 1.
        return Math.pow(Math.cos(x), power) * factor;
    }

    /** base^power / divisor * factor */
    public static double powQuotientProduct(double base, double power, double divisor, double factor) {
        return Math.pow(base, power) / divisor * factor;
    }
}
