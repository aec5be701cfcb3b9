/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

/**
 * Stand-in for the TMap SDK's reverse-label result: the place found under a tapped map point, as
 * TMapData.requestReverseLabel reads it from the poiInfo element.
 */
public class AddressParts {
    /** poi id */
    public String upperAddr;
    /** latitude of the place, as text */
    public String middleAddr;
    /** longitude of the place, as text */
    public String lowerAddr;
    /** place name */
    public String detailAddr;
}
