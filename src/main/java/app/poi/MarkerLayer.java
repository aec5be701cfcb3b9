/*
 * Keeps markers by id in insertion order, draws them onto the map canvas, and records each drawn
 * icon's screen rectangle in hitArea so taps and lookups can be resolved against the last drawn
 * frame. attach must run before draw, onTap or findMarkersAt, because it sets mapView, the screen
 * width, the bubble tail and the bubble views. draw either places every displayMode 2 marker by
 * its anchor and adds the info bubble for the selected marker, or hands off to
 * drawClusteredMarkers, which rebuilds clusterMarkers. onTap changes hasSelection, selectedId,
 * justSelected and bubbleVisible, which the next draw reads; both marker maps are locked on
 * themselves while iterated.
 */
package app.poi;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.Tmap.TMapView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 마커 항목의 배치 및 속성을 설정합니다.<br>
 * 지도 스크린에 설정한 마커를 추가할 수 있습니다.
 *
 */
public class MarkerLayer implements Overlay
{
    /**
     * Iteration order is insertion order, which is also draw order: later entries are painted over
     * earlier ones, so onTap and findMarkersAt scan the keys backwards to find the topmost marker
     * first. Code here locks on this map while iterating.
     */
    public Map<String, Marker2> markers = new LinkedHashMap<String, Marker2>();
    /**
     * Rebuilt on every clustered draw: cleared first, then filled with the markers drawn with the
     * clustering icon, keyed by markerId. findMarkersAt reads it.
     */
    public Map<String, Marker2> clusterMarkers = new LinkedHashMap<String, Marker2>();
    /**
     * Null until attach; draw, onTap and findMarkersAt dereference it without checks.
     */
    public TMapView mapView = null;
    /**
     * Filled by attach, or lazily by dpToPx when it is still null.
     */
    public DisplayMetrics displayMetrics = null;
    public int screenWidth = 0; // 스크린가로길이

    /**
     * Only consulted by drawClusteredMarkers.
     */
    public boolean showSingleMarkers = true;
    /**
     * One list reused by every findMarkersAt call: it is cleared at the start and returned itself,
     * so a caller's earlier result is overwritten by the next call.
     */
    public ArrayList<Marker2> hitResults = new ArrayList<Marker2>();

    /**
     * The tail image and the bubble views below are built once in attach and re-laid out by
     * drawInfoBubble on each draw.
     */
    public Drawable tailDrawable = null;
    public LinearLayout bubbleLayout = null;
    public ImageView leftIconView = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public ImageView rightIconView = null;

    /**
     * A bubble is drawn for a marker only when its markerId equals selectedId and its own selected
     * flag is true; deselection sets selectedId to null, which equals never matches.
     */
    public boolean hasSelection = false;
    public String  selectedId = "";

    /**
     * bubbleX and bubbleY are the bubble's top-left in screen pixels, computed in drawInfoBubble;
     * bubbleHeight is fixed in attach, bubbleWidth recomputed per bubble.
     */
    public int bubbleX = 0;
    public int bubbleY = 0;
    public int bubbleWidth = 0;
    public int bubbleHeight = 0;
    public int tailWidth = 0; // 말풍선꼬리기준 가로길이
    public int tailHeight = 0; // 말풍선꼬리기준 세로길이
    public int titleHeight = 0;
    public int subtitleHeight = 0;

    public Context context = null;
    /**
     * Zero turns off bubble drawing in draw; attach sets it to 100, and any non-zero value enables
     * bubbles.
     */
    public int infoBubbleMode = 0;
    /**
     * Set by onTap on a marker hit and consumed by the next drawInfoBubble, which pans the map at
     * most once per selection.
     */
    public boolean justSelected = false; // 막 선택됐을때

    /**
     * Lets an expanded marker show its bubble while nothing is selected; attach sets it true and
     * every onTap resets it to false.
     */
    public boolean bubbleVisible = false;

    /**
     * Set by TMapView.setMarkerRotate. Markers here always follow the map angle (see draw), so
     * the flag is only recorded.
     */
    public boolean rotate = false;

    /**
     * 지도에 마커아이템리스트를 오버레이 시킵니다.
     */

    @Override
    public void draw(Canvas canvas, RectF mapBounds, boolean shadow) {

        // Clustering replaces the whole path below, so no info bubble is drawn while clustering is
        // enabled.
        if(mapView.getEnableClustering()){
            drawClusteredMarkers(canvas);
            return;
        }

        try
        {
            synchronized (markers)
            {
                // The keys are copied so the loop walks a fixed list while holding the lock.
                ArrayList<String> keyArray = new ArrayList(markers.keySet());
                for (int i = 0; i < keyArray.size(); i++)
                {
                    Marker2 item = markers.get(keyArray.get(i));
                    // Skips a key whose value is null.
                    if(item==null) continue;

                    try
                    {
                        int px = 0;
                        int py = 0;

                        // Markers with any other displayMode are neither drawn nor given a new
                        // hitArea, so they keep whatever hitArea they had.
                        if (item.displayMode == 2)
                        {
                            Bitmap icon = item.icon;
                            if (icon == null)
                            {
                                icon = mapView.getDefaultIcon();
                            }

                            // With a rotated map the marker is projected with the rotated pixel
                            // functions and the canvas is turned by the negative map angle around
                            // the map center, so the icon follows the map rotation.
                            if (mapView.getRotateData() != 0)
                            {
                                // 회전지도일 경우
                                px = mapView.geoToPixelX(item.latitude, item.longitude); // 회전된 px 좌표
                                py = mapView.geoToPixelY(item.latitude, item.longitude); // 회전된 py 좌표

                                float iconAnchorX = item.iconAnchorX;
                                float iconAnchorY = item.iconAnchorY;

                                int imgWidth = icon.getWidth();
                                int imgHeight = icon.getHeight();

                                // Anchor example: a 40x60 icon with anchor 0.5/1.0 gives moveX 20
                                // and moveY 60, putting the icon's bottom-center on the point. An
                                // anchor of 0 falls back to half the size, and so does any anchor
                                // whose product truncates to 0, e.g. 0.01 * 40 = 0.4 becomes 0 and
                                // then 20.
                                int moveX = (int) (iconAnchorX * imgWidth);
                                int moveY = (int) (iconAnchorY * imgHeight);
                                moveX = (moveX != 0) ? moveX : imgWidth / 2;
                                moveY = (moveY != 0) ? moveY : imgHeight / 2;

                                // save and restore keep this marker's rotation and translation
                                // from leaking into the markers drawn after it.
                                canvas.save();

                                canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());
                                int leftX = px - moveX;
                                int topY = py - moveY;
                                canvas.translate(leftX, topY);
                                // A recycled bitmap is skipped, since Android throws when drawing
                                // one; its hitArea is still recorded.
                                if (!icon.isRecycled()) {
                                    canvas.drawBitmap(icon, 0, 0, null);
                                }

                                // The hit rectangle uses the untransformed leftX/topY and the icon
                                // size, so it does not depend on the canvas rotation.
                                Rect rect = new Rect();
                                rect.left = leftX;
                                rect.top = topY;
                                rect.right = rect.left + imgWidth;
                                rect.bottom = rect.top + imgHeight;
                                item.hitArea = rect;

                                canvas.restore();

                                // Bubble rules: an expanded marker shows it when it is the
                                // selected one, or when nothing is selected and bubbleVisible is
                                // true; a non-expanded marker shows it only when selected. topY
                                // (the icon's top edge) is passed so the tail sits above the icon,
                                // and the bubble is drawn after restore because drawInfoBubble
                                // applies its own rotation.
                                if (infoBubbleMode != 0){ // info 말풍선
                                    boolean expanded = item.expanded;
                                    if (expanded){
                                        if(hasSelection){
                                            if(item.markerId.equals(selectedId) && item.selected){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }else{
                                            if(bubbleVisible){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }

                                    }else{
                                        if(hasSelection){
                                            if (item.markerId.equals(selectedId) && item.selected ){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }
                                    }
                                }


                            }
                            else
                            {
                                // The argument order here is longitude then latitude, the reverse
                                // of geoToPixelX and geoToPixelY.
                                px = mapView.toScreenX(item.longitude, item.latitude);
                                // Unrotated map: the icon is drawn straight at leftX/topY with no
                                // canvas transform.
                                py = mapView.geoToScreenY(item.longitude, item.latitude);

                                float iconAnchorX = item.iconAnchorX;
                                float iconAnchorY = item.iconAnchorY;
                                int imgWidth = icon.getWidth();
                                int imgHeight = icon.getHeight();

                                int moveX = (int) (iconAnchorX * imgWidth);
                                int moveY = (int) (iconAnchorY * imgHeight);
                                moveX = (moveX != 0) ? moveX : imgWidth / 2;
                                moveY = (moveY != 0) ? moveY : imgHeight / 2;

                                int leftX = px - moveX;
                                int topY = py - moveY;
                                canvas.drawBitmap(icon, leftX, topY, null);

                                Rect rect = new Rect();
                                rect.left = leftX;
                                rect.top = topY;
                                rect.right = rect.left + imgWidth;
                                rect.bottom = rect.top + imgHeight;
                                item.hitArea = rect;

                                if (infoBubbleMode != 0){ // info 말풍선
                                    boolean expanded = item.expanded;
                                    if (expanded){
                                        if(hasSelection){
                                            if(item.markerId.equals(selectedId) && item.selected){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }else{
                                            if(bubbleVisible){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }

                                    }else{
                                        if(hasSelection){
                                            if (item.markerId.equals(selectedId) && item.selected){
                                                drawInfoBubble(canvas, item, px, topY);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    catch (RuntimeException e)
                    {
                        // Runtime exceptions reach the caller; any other Exception is ignored, per
                        // marker here and for the whole pass in the outer handler.
                        throw e;
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
        }
    }

    /**
     * 탭한 위치에 오버레이 마커 아이템이 있다면 true를 반환합니다.
     */
    public boolean onTap(PointF point)
    {
        // Every tap clears both flags, so an expanded marker shown through bubbleVisible hides
        // after any tap.
        justSelected = false;
        bubbleVisible = false;
        boolean vaildTap = false;

        // With no markers a tap only clears an existing selection.
        if(markers.size() > 0) {
            int clickX = (int) point.x;
            int clickY = (int) point.y;

            synchronized (markers) {
                ArrayList<String> keyArray = new ArrayList(markers.keySet());
                // 열려있는 info 가 있는 경우에는 info 인지 먼저 체크한다.
                if (hasSelection && selectedId != null) {
                    Marker2 selectedItem = mapView.getMarkerItem(selectedId);
                    if (selectedItem.bubbleArea != null) {

                        if (selectedItem.bubbleArea.contains(clickX, clickY)) {
                            if (selectedItem.rightIconArea != null) {
                                if (mapView.calloutRightButtonListener != null) {
                                    // rightButtonArea 를 터치했다면
                                    if (selectedItem.rightIconArea.contains(clickX, clickY)) {
                                        TMapView.CalloutRightButtonClickListener listener = mapView.calloutRightButtonListener;
                                        listener.onCalloutRightButton(selectedItem);
                                    }
                                }
                            }

                            return true;
                        }
                    }
                }

                String hitKey = null;
                // Backward scan so the last-inserted, topmost marker wins; the test uses hitArea
                // from the last draw.
                for (int i = keyArray.size() - 1; i > -1; i--) {
                    if (markers.get(keyArray.get(i)).hitArea != null &&
                            markers.get(keyArray.get(i)).hitArea.contains(clickX, clickY)) {
                        hitKey = markers.get(keyArray.get(i)).markerId;
                        break;
                    }
                }

                // A miss clears the selection and requests a redraw so the bubble disappears; it
                // returns false either way.
                if (hitKey == null) {

                    // 열려진 Info 가 있는 경우 닫기 처리
                    if (hasSelection) {

                        hasSelection = false;
                        selectedId = null;
                        mapView.postInvalidate();

                        return false;
                    } else {
                        return false;
                    }
                }

                // 선택 처리
                hasSelection = true;
                // A hit always returns true, and justSelected asks the next drawInfoBubble to pan
                // the bubble into view.
                vaildTap = true;
                justSelected = true; // 막 선택됐음

                // Tapping the already selected marker again skips mapView.updateMarkerItem(selectedItem).
                if (selectedId == null || !selectedId.equals(hitKey)) {
                    selectedId = hitKey;

                    // draw also requires the marker's own selected flag, which this method does
                    // not set.
                    Marker2 selectedItem = mapView.getMarkerItem(hitKey);
                    mapView.updateMarkerItem(selectedItem);

                }
            }

            return vaildTap;
        }else{
            // Same deselection as a miss, for an empty marker map.
            if (hasSelection) {
                hasSelection = false;
                selectedId = null;
                mapView.postInvalidate();

                return false;
            } else {
                return false;
            }
        }

    }

    /**
     * 선택된 마커 위에 말풍선을 그립니다.
     */
    public void drawInfoBubble(Canvas canvas, Marker2 marker, int px, int py)
    {
        // 말풍선 꼬리(아래) 그리기
        int tailLeftX = px - (tailWidth / 2);
        // The tail is centered on px with its bottom 2 dp above py. Example with tailWidth 20,
        // tailHeight 12 and density 2: px 300, py 500 gives tailLeftX 290 and tailTopY 500 - 12 -
        // 4 = 484.
        int tailTopY = py - tailHeight - dpToPx(2);
        canvas.save();

        // Rotates about the map center like the marker icon so the bubble follows the same map
        // angle; restore at the end undoes it.
        if (mapView.getRotateData() != 0) {

            canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());
        }

        // From here drawing coordinates are relative to the tail's top-left; the bubble offset is
        // added on top of this translation.
        canvas.translate(tailLeftX, tailTopY);
        tailDrawable.draw(canvas);

        // 좌측 아이콘, 우측 아이콘 설정
        Bitmap leftIcon = marker.leftIcon;
        Bitmap rightIcon = marker.rightIcon;

        // title, subtitle 텍스트 얻기
        String titleStr = marker.title;
        String subtitleStr = marker.subtitle;

        // 텍스트 너비 측정
        titleView.setText(titleStr);
        float titleWidth = titleView.getPaint().measureText(titleStr);
        float subtitleWidth = 0;
        // A null subtitle leaves subtitleWidth at 0, which later selects the title-only layout.
        if (subtitleStr != null) {
            subtitleView.setText(subtitleStr);
            subtitleWidth = subtitleView.getPaint().measureText(subtitleStr);
        }

        float viewWidth = (titleWidth > subtitleWidth ? titleWidth : subtitleWidth); // 첫번째 두번째

        // Default gaps apply without a left icon; with one, xGap becomes 3 dp and yGap 14 dp.
        int xGap = dpToPx(7); // 말풍선안의 x 간격
        int yGap = dpToPx(10); // 말풍선안의 y간격
        int rightGap = 0; // 우측 아이콘 앞 간격
        int leftIconX = 0;
        int leftIconY = 0;
        int rightIconX = 0;
        int rightIconY = 0;

        if (leftIcon != null) {
            leftIconView.setImageBitmap(leftIcon);
            leftIconX = leftIcon.getWidth();
            leftIconY = leftIcon.getHeight();
            xGap = dpToPx(3);
            yGap = dpToPx(14);
        }

        if (rightIcon != null) {
            rightIconView.setImageBitmap(rightIcon);
            rightIconX = rightIcon.getWidth();
            rightIconY = rightIcon.getHeight();
            rightGap = dpToPx(3);
        }

        // Width example at density 2 with a 120 px title and no icons: 0 + 0 + 120 + 14 + 20 + 0 =
        // 154. With a 40 px left and 30 px right icon: 40 + 30 + 120 + 6 + 28 + 6 = 230. The
        // result is capped at half the screen width, e.g. 540 on a 1080 px screen, and the
        // single-line text views ellipsize what no longer fits.
        bubbleWidth = leftIconX + rightIconX + (int) (viewWidth) + xGap + yGap + rightGap;

        if (bubbleWidth > screenWidth / 2) {
            // 말풍선가로길이가 스크린가로길이의 절반보다 큰경우 스크린가로길이의 절반으로 지정
            bubbleWidth = screenWidth / 2;
        }
        // The bubble is centered on the tail's center and overlaps the tail by 4 dp. Example:
        // width 154 and tail 20 give offsetX -77 + 10 = -67; bubbleHeight 80 at density 2 gives
        // offsetY -80 + 8 = -72.
        int bubbleLeftX = -bubbleWidth / 2;
        int bubbleTopY = -bubbleHeight;

        int offsetX = bubbleLeftX + tailDrawable.getMinimumWidth() / 2;
        int offsetY = bubbleTopY + dpToPx(4);

        // Screen position of the bubble, computed without the canvas rotation: continuing the
        // example, 290 - 67 = 223 and 484 - 72 = 412.
        bubbleX = tailLeftX + offsetX;
        bubbleY = tailTopY + offsetY;

        canvas.translate(offsetX, offsetY);

        // bubbleLayout is never added to a view hierarchy here, so its children are positioned by
        // hand on every draw before it paints itself onto the map canvas.
        bubbleLayout.layout(0, 0, bubbleWidth, bubbleHeight);

        // 좌측 아이콘 Layout
        if (leftIcon != null) {
            // The left icon starts 7 dp in and is vertically centered: top = bubbleHeight / 2 -
            // iconHeight / 2.
            leftIconView.layout(dpToPx(7), (bubbleHeight / 2 - leftIconY / 2),
                    (leftIconX), (bubbleHeight / 2 - leftIconY / 2 + leftIconY));
        }

        // 우측 아이콘 Layout
        if (rightIcon != null) {
            // The right icon ends 7 dp before the bubble's right edge, vertically centered the
            // same way.
            rightIconView.layout((bubbleWidth - rightIconX - dpToPx(7)),
                    (bubbleHeight / 2 - rightIconY / 2), (bubbleWidth - dpToPx(7)),
                    (bubbleHeight / 2 - rightIconY / 2 + rightIconY));
        }

        // 양쪽 텍스트뷰 Layout
        int xx = (leftIconX + xGap);
        int xxx = bubbleWidth - rightIconX - rightGap - dpToPx(7);
        // A width under 1 px means a null or empty subtitle: the title alone is centered
        // vertically. Otherwise the title and subtitle block is centered, with the subtitle
        // starting 2 dp below titleHeight.
        if (subtitleWidth < 1) {
            titleView.layout(xx, (bubbleHeight / 2 - titleHeight / 2), xxx, (bubbleHeight));
        } else {
            titleView.layout(xx, (bubbleHeight / 2 - (titleHeight + subtitleHeight) / 2),
                    xxx, (bubbleHeight));

            subtitleView.layout(dpToPx(7) + leftIconX, dpToPx(2) + titleHeight, xxx,
                    (bubbleHeight));
        }

        bubbleLayout.draw(canvas);
        // Undoes the rotation and both translations taken since save.
        canvas.restore();

        int adjustX = 0;
        int adjustY = 0;
        // Only on the first draw after a tap: if the bubble sticks out left, right or top, the map
        // is panned by the overshoot plus a 10 dp margin. Example at density 2: bubbleX -30 gives
        // adjustX -50; on a 1080 px screen bubbleX 1000 with width 154 gives 154 - 80 + 20 = 94.
        // The bottom edge is not checked.
        if (justSelected) {
            justSelected = false;

            // 왼쪽이 길어서 잘린 경우
            if (bubbleX < 0) {
                adjustX = (bubbleX - dpToPx(10));
            } else if ((bubbleX + bubbleWidth) > screenWidth) {
                // 오른쪽이 길어서 잘린 경우
                adjustX = (bubbleWidth - (screenWidth - bubbleX) + dpToPx(10));
            }

            if (bubbleY < 0) {
                adjustY = (bubbleY - dpToPx(10));
            }

            if (adjustX != 0 || adjustY != 0) {
                mapView.moveByPixels(adjustX, adjustY);
            }
        }

        // The stored tap area is shifted by the same pan offsets applied here.
        Rect rect = new Rect();
        rect.left = bubbleX + adjustX;
        rect.top = bubbleY + adjustY;
        rect.right = rect.left + bubbleWidth;
        rect.bottom = rect.top + bubbleHeight;
        marker.bubbleArea = rect;

        // The right-button tap area is the bubble's rightmost iconWidth + 14 dp, full bubble
        // height; e.g. width 230, icon 30, density 2 puts it at bubbleX + 172, 58 px wide. Without
        // a right icon, rightIconArea keeps whatever it held before.
        if(rightIcon != null){
            Rect rightRect = new Rect();
            rightRect.left = bubbleX + (bubbleWidth - rightIconX - dpToPx(14)) + adjustX;
            rightRect.top = bubbleY + adjustY;
            rightRect.right = rightRect.left + rightIconX + dpToPx(14);
            rightRect.bottom = rightRect.top + bubbleHeight;
            marker.rightIconArea = rightRect;
        }
    }

    /**
     * 해당 화면 좌표에 해당하는 마커를 찾습니다.
     * @param pt
     *          찾을 좌표의 X,Y
     * @return ArrayList<Marker2>
     *          해당 위치에 존재하는 마커정보를 저장한 컬렉션
     */
    public ArrayList<Marker2> findMarkersAt(PointF pt) {
        hitResults.clear();
        if(markers.size() > 0) {
            int ptX = (int) pt.x;
            int ptY = (int) pt.y;

            synchronized (markers) {
                ArrayList<String> keyArray = new ArrayList(markers.keySet());

                // Without clustering only the topmost marker under the point is returned, so the
                // list holds at most one entry.
                if (mapView.getEnableClustering() == false) {
                    for (int i = keyArray.size() - 1; i > -1; i--) {
                        if (markers.get(keyArray.get(i)).hitArea != null &&
                                markers.get(keyArray.get(i)).hitArea.contains(ptX, ptY)) {
                            hitResults.add(markers.get(keyArray.get(i)));
                            break;
                        }
                    }
                } else {
                    // cluster 마커 영역 가져오기
                    synchronized (clusterMarkers) {

                        ArrayList clusterKeyArray = new ArrayList(clusterMarkers.keySet());
                        int hitIndex = -1;

                        // No break here, so when several clusters contain the point the last one
                        // in clusterMarkers order wins.
                        for (int i = 0; i < clusterKeyArray.size(); i++) {
                            if (clusterMarkers.get(clusterKeyArray.get(i)).hitArea != null &&
                                    clusterMarkers.get(clusterKeyArray.get(i)).hitArea.contains(ptX, ptY)) {
                                hitIndex = i;
                            }
                        }
                        if (hitIndex != -1) // 클러스터 선택됨
                        {
                            String hitKey = clusterMarkers.get(clusterKeyArray.get(hitIndex)).markerId;
                            int hitPx = 0;
                            int hitPy = 0;

                            // Finds the hit cluster's pixel position with the rotated projection.
                            for (int k = 0; k < clusterKeyArray.size(); k++) {
                                if (clusterMarkers.get(clusterKeyArray.get(k)).markerId.equals(hitKey)) {

                                    hitPx = mapView.geoToPixelX(clusterMarkers.get(clusterKeyArray.get(k)).latitude, clusterMarkers.get(clusterKeyArray.get(k)).longitude);
                                    hitPy = mapView.geoToPixelY(clusterMarkers.get(clusterKeyArray.get(k)).latitude, clusterMarkers.get(clusterKeyArray.get(k)).longitude);
                                }
                            }

                            // Collects every other marker whose pixel position is within 15 px of
                            // the cluster's on both axes; the cluster's own marker is excluded.
                            // Example: cluster at (200,300) includes a marker at (210,290) but not
                            // one at (216,300), since 200 < 216 - 15.
                            for (int m = 0; m < keyArray.size(); m++) {
                                if (markers.get(keyArray.get(m)).markerId.equals(hitKey)) { // hit된 key 이면 continue
                                    continue;
                                }

                                int tempPx = mapView.geoToPixelX(markers.get(keyArray.get(m)).latitude, markers.get(keyArray.get(m)).longitude);
                                int tempPy = mapView.geoToPixelY(markers.get(keyArray.get(m)).latitude, markers.get(keyArray.get(m)).longitude);

                                // hitPx 좌우로 15
                                // hitPy 좌우로 15 마커중 해당 마커를 반환.
                                if (hitPx >= (tempPx - 15)
                                        && hitPx <= (tempPx + 15)
                                        && hitPy >= (tempPy - 15)
                                        && hitPy <= (tempPy + 15)) {
                                    hitResults.add(markers.get(keyArray.get(m)));
                                }
                            }

                        }
                    }

                }
            }
        }

        return hitResults;
    }

    /*
     * 클러스터 마커 그리기
     */
    public void drawClusteredMarkers(Canvas canvas) {
        try
        {
            synchronized (markers)
            {
                ArrayList<String> keyArray = new ArrayList(markers.keySet());
                // Indices of markers that an earlier clustered marker overlapped; those are drawn
                // with the clustering icon.
                Set<Integer> superTempIdx = new HashSet<Integer>();

                // 클러스터 마커 목록 클리어
                synchronized (clusterMarkers) {
                    // Cleared before rebuilding, so clusterMarkers reflects only this pass.
                    clusterMarkers.clear();
                }

                for (int i = 0; i < keyArray.size(); i++)
                {
                    if (markers.get(keyArray.get(i)).displayMode == 2)
                    {
                        int px = mapView.geoToPixelX(markers.get(keyArray.get(i)).latitude, markers.get(keyArray.get(i)).longitude);
                        int py = mapView.geoToPixelY(markers.get(keyArray.get(i)).latitude, markers.get(keyArray.get(i)).longitude);

                        Bitmap icon = markers.get(keyArray.get(i)).icon;

                        if (icon == null)
                        {
                            icon = mapView.getDefaultIcon();
                        }

                        Rect rect;
                        // A clustered marker is hidden when some later marker lies within range of
                        // it, so in a chain of overlapping markers only the last is drawn. The
                        // later marker is tested regardless of its own flags.
                        if ((markers.get(keyArray.get(i))).clustered)
                        {
                            // 뒤에 오는 마커 중 범위 안에 겹치는 마커가 있으면 이 마커는 건너뛴다.
                            boolean overlapped = false;
                            for (int j = (i + 1); j < keyArray.size(); j++)
                            {
                                int tempPxInGroup = mapView.geoToPixelX(markers.get(keyArray.get(j)).latitude, markers.get(keyArray.get(j)).longitude);
                                int tempPyInGroup = mapView.geoToPixelY(markers.get(keyArray.get(j)).latitude, markers.get(keyArray.get(j)).longitude);

                                // 겹침 판정 범위
                                int range = (int)(10*(mapView.bitmapScale+1));

                                // A later marker with a negative pixel x or y never counts as
                                // overlapping.
                                if ((tempPxInGroup >= 0 && tempPyInGroup >= 0) &&
                                        (px >= tempPxInGroup - range && py >= tempPyInGroup - range) &&
                                        (px <= tempPxInGroup + range && py <= tempPyInGroup + range))
                                {
                                    overlapped = true;
                                    // The later marker j is remembered in superTempIdx so it is
                                    // drawn with the clustering icon when the loop reaches it.
                                    superTempIdx.add(j);
                                    break;
                                }
                            }

                            if (overlapped)
                            {
                                // A hidden marker skips the hitArea update below and keeps its
                                // previous rectangle.
                                continue;
                            }

                            int hitPx = mapView.geoToPixelX(markers.get(keyArray.get(i)).latitude, markers.get(keyArray.get(i)).longitude);
                            int hitPy = mapView.geoToPixelY(markers.get(keyArray.get(i)).latitude, markers.get(keyArray.get(i)).longitude);

                            float iconAnchorX = markers.get(keyArray.get(i)).iconAnchorX;
                            float iconAnchorY = markers.get(keyArray.get(i)).iconAnchorY;

                            int imgWidth = icon.getWidth();
                            int imgHeight = icon.getHeight();

                            int moveX = (int) (iconAnchorX * imgWidth);
                            int moveY = (int) (iconAnchorY * imgHeight);
                            moveX = (moveX != 0) ? moveX : imgWidth / 2;
                            moveY = (moveY != 0) ? moveY : imgHeight / 2;

                            canvas.save();

                            canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());
                            int leftX = hitPx - moveX;
                            int topY = hitPy - moveY;
                            canvas.translate(leftX, topY);
                            // The hit rectangle below still uses this marker's own icon size, not
                            // the clustering icon's.
                            if(superTempIdx.contains(i))
                            {
                                canvas.drawBitmap(mapView.getClusteringeIcon(), 0, 0, null);
                                synchronized (clusterMarkers){
                                    clusterMarkers.put((markers.get(keyArray.get(i))).markerId, markers.get(keyArray.get(i)));
                                }
                            }else{
                                canvas.drawBitmap(icon, 0, 0, null);
                            }

                            canvas.restore();

                            rect = new Rect();
                            rect.left = leftX;
                            rect.top = topY;
                            rect.right = rect.left + imgWidth;
                            rect.bottom = rect.top + imgHeight;
                        }
                        else
                        {
                            // showSingleMarkers가 true이면 클러스터링 모드에서 단일 마커는 그리지 않는다.
                            if (showSingleMarkers)
                            {
                                continue;
                            }

                            // Unclustered markers use the unrotated screen projection and are
                            // drawn without canvas rotation.
                            int hitPx = mapView.toScreenX(markers.get(keyArray.get(i)).longitude, markers.get(keyArray.get(i)).latitude);
                            int hitPy = mapView.geoToScreenY(markers.get(keyArray.get(i)).longitude, markers.get(keyArray.get(i)).latitude);

                            float iconAnchorX = markers.get(keyArray.get(i)).iconAnchorX;
                            float iconAnchorY = markers.get(keyArray.get(i)).iconAnchorY;

                            int imgWidth = icon.getWidth();
                            int imgHeight = icon.getHeight();

                            int moveX = (int) (iconAnchorX * imgWidth);
                            int moveY = (int) (iconAnchorY * imgHeight);
                            moveX = (moveX != 0) ? moveX : imgWidth / 2;
                            moveY = (moveY != 0) ? moveY : imgHeight / 2;

                            int leftX = hitPx - moveX;
                            int topY = hitPy - moveY;
                            canvas.drawBitmap(icon, leftX, topY, null);

                            rect = new Rect();
                            rect.left = leftX;
                            rect.top = topY;
                            rect.right = rect.left + imgWidth;
                            rect.bottom = rect.top + imgHeight;
                        }
                        // Only markers actually drawn in this pass get a new hitArea.
                        markers.get(keyArray.get(i)).hitArea = rect;
                    }
                }
            }
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions propagate; any other Exception ends the pass silently.
            throw e;
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    /**
     *  마커레이어 생성자
     * @param context
     *              어플리케이션의 컨텍스트 전달
     */
    public MarkerLayer(Context context)
    {
        // Only stores the context, which is used for assets and bubble views; attach must still be
        // called before drawing.
        this.context = context;
    }

    /**
     * Converts dp to whole pixels, treating any density below 1.5 as 1 so sizes never shrink;
     * density 2 turns 7 dp into 14, and 2.625 turns it into 18 after truncation. If attach has not
     * run, it reads the display metrics and screen width through mapView.
     */
    public int dpToPx(float dp)
    {
        if (displayMetrics == null)
        {
            displayMetrics = new DisplayMetrics();
            WindowManager wm =
                    (WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);
            int size = 0;
            Point size2 = new Point();
            display.getSize(size2);
            size = size2.x;
            screenWidth = size;
        }

        float density = displayMetrics.density < 1.5 ? 1 : displayMetrics.density;
        return (int) (density * dp);
    }

    /**
     * Opens name + ".png" from the assets and ignores any exception while decoding. With aplyDPI
     * each pixel dimension is treated as dp, so a 20x12 image at density 2 becomes 40x24.
     */
    public Bitmap loadAssetBitmap(String name, boolean aplyDPI)
    {
        AssetManager am = context.getResources().getAssets();
        Bitmap bm = null;
        try
        {
            InputStream is = am.open(name + ".png", AssetManager.ACCESS_BUFFER);
            bm = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (Exception e)
        {
        }
        if (aplyDPI)
        {
            bm =
                    Bitmap.createScaledBitmap(bm, dpToPx(bm.getWidth()), dpToPx(bm.getHeight()),
                            true);
        }
        return bm;
    }

    /**
     * 지도에 연결하고 말풍선 뷰를 준비합니다.
     */

    @Override
    public void attach(TMapView mapView)
    {
        // displayMetrics and screenWidth are set before the asset loads because loadAssetBitmap
        // scales through dpToPx.
        this.mapView = mapView;

        displayMetrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) mapView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int size = 0;
        Point size2 = new Point();
        display.getSize(size2);
        size = size2.x;
        screenWidth = size;

        // 말풍선 꼬리로 붙일 이미지
        Bitmap map = loadAssetBitmap("info_box_tail_bottom", true);
        // The tail keeps its intrinsic size; drawInfoBubble positions everything from tailWidth
        // and tailHeight.
        tailDrawable = new BitmapDrawable(context.getResources(), map);
        tailDrawable.setBounds(0, 0, tailDrawable.getMinimumWidth(),
                tailDrawable.getMinimumHeight());
        tailWidth = tailDrawable.getMinimumWidth();
        tailHeight = tailDrawable.getMinimumHeight();

        // 말풍선 화면 뷰 생성
        bubbleLayout = new LinearLayout(context);
        infoBubbleMode = 100;

        // The bubble background is loaded without DPI scaling, unlike the tail.
        Bitmap bubbleImg = loadAssetBitmap("info_box", false);
        RelativeLayout.LayoutParams llp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bubbleLayout.setLayoutParams(llp); // 전체레이아웃
        bubbleLayout.setOrientation(LinearLayout.HORIZONTAL);

        bubbleLayout.setBackground(new BitmapDrawable(context.getResources(), bubbleImg));

        // 좌측 아이콘
        leftIconView = new ImageView(context);
        RelativeLayout.LayoutParams lip =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftIconView.setLayoutParams(lip);

        bubbleLayout.addView(leftIconView);

        // title
        titleView = new TextView(mapView.getContext());
        lip =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(lip);
        // White 14 sp single-line text, ellipsized at the end when the bubble width is capped.
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        // 타이틀 텍스트의 세로길이(max-min)
        Paint.FontMetrics fm = titleView.getPaint().getFontMetrics();
        float fmAbs = Math.abs(fm.bottom);
        // Height from font metrics as |bottom| + |top| rounded up; e.g. top -30.2 and bottom 7.9
        // give 39.
        titleHeight = (int) Math.ceil((fmAbs + Math.abs(fm.top)));

        // subtitle
        subtitleView = new TextView(mapView.getContext());
        lip =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        subtitleView.setLayoutParams(lip);
        subtitleView.setTextColor(0xFFFFFFFF);
        subtitleView.setTextSize(12);
        subtitleView.setSingleLine(true);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);

        // 서브타이틀 텍스트의 세로길이(max-min)
        fm = subtitleView.getPaint().getFontMetrics();
        fmAbs = Math.abs(fm.bottom);
        subtitleHeight = (int) Math.ceil((fmAbs + Math.abs(fm.top)));

        // Children are added in order left icon, title, subtitle, right icon, but their positions
        // come from the layout calls in drawInfoBubble.
        bubbleLayout.addView(titleView);
        bubbleLayout.addView(subtitleView);

        // 우측 아이콘
        rightIconView = new ImageView(context);
        lip =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightIconView.setLayoutParams(lip);

        bubbleLayout.addView(rightIconView);

        // 말풍선 세로길이=아래 텍스트뷰 높이+위텍스트뷰 높이 + 10 마진
        int tmpTextHeight = titleHeight + subtitleHeight;
        // One fixed height for every bubble, even one without a subtitle; e.g. 39 + 33 + 20 at
        // density 2 gives 92.
        bubbleHeight = tmpTextHeight + dpToPx(10);
        // Lets expanded markers show bubbles before the first tap.
        bubbleVisible = true;
    }

}
