/*
 * Mutable description of one route: centre-line points, waypoints, and the colour, alpha, width
 * and dash settings for the line and its border, read on every draw.
 */
package app.poi;

import android.graphics.DashPathEffect;

import java.util.ArrayList;

public class RouteStyle {

    public ArrayList<LatLon> points = new ArrayList<>();		// 중심선 좌표계열
    public String id;						// TMapView 에 등록된 키
    public String title = "";				// 경로 정보
    public int color = 0xffff0000;			// 경로선 색
    public int alpha = 200;					// 경로선 투명도
    public float strokeWidth = 7;			// 경로선 굵기
    public DashPathEffect dashEffect = null;	// 경로선 스타일(실선, 점선)

    public int passColor = 0xff0000ff;			// 테두리선 색
    public int passAlpha = 200;					// 테두리선 투명도
    public float passStrokeWidth = 10;			// 테두리선 굵기
    public DashPathEffect passDashEffect = null;	// 테두리선 스타일(실선, 점선)
    /**
     * Waypoints; RouteOverlay draws a pass icon at each one, and MultiRouteOverlay does not read
     * them.
     */
    public ArrayList<LatLon> passPoints = new ArrayList<>();

    public String getTitle() {
        return title;
    }
}
