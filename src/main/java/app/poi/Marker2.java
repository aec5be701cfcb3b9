package app.poi;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * 마커 정보와 마커 말풍선에 대한 정보를 가지고 있는 클래스 입니다.<br>
 * 마커에 대한 정보 뿐만 아니라 지도상에 마커가 노출 되었을때, 마커에 대한 위치 정보를 가지고 있습니다.<br>
 * 또한 현재 선택된 마커의 말풍선 정보를 가지고 있습니다.<br>
 */
public class Marker2
{
    /**
     * 마커를 식별하기 위한 id 입니다.
     */
    public String markerId          = "";

    /**
     * 마커의 WGS84 좌표 대한 Latitude값을 가지고 있습니다.
     */
    public double latitude          = 0;

    /**
     * 마커의 WGS84 좌표 대한 Longitude값을 가지고 있습니다.
     */
    public double longitude         = 0;

    public String label             = "";

    /**
     * 마커의 아이콘
     */
    public Bitmap icon              = null;

    /**
     * 마커의 표시방식
     */
    public int displayMode          = 2;

    /**
     * 마커 이미지의 좌상단을 원점으로 하여 중심앵커를 이동시키는 비율입니다.<br>
     * 이미지의 가로/세로 길이에 이 비율을 곱한 만큼 앵커가 이동합니다.<br>
     * 값이 0이면 이미지 가로/세로 길이의 50%(offset x0.5y0.5)가 적용됩니다.
     */
    public float iconAnchorX        = 0;                    // 0 : default offset x0.5y0.5 효과
    /**
     * The shift is truncated to int before the zero test, so any ratio that yields under one
     * pixel, such as 0.01 on a 48px icon, also falls back to the center. A ratio of 0.25 on a 40px
     * icon shifts the anchor by 10px.
     */
    public float iconAnchorY        = 0;                    // 0 : default offset x0.5y0.5 효과

    /**
     * 마커가 선택된 상태인지를 나타냅니다. 선택된 마커 위에 말풍선이 표시됩니다.<br>
     * default 값: false
     */
    public boolean selected         = false;

    /**
     * 마커의 말풍선에 표시될 텍스트 정보입니다.
     */
    public String title             = "";                   // 말풍선의 상위 글씨
    public String subtitle          = "";                   // 말풍선의 하위 글씨

    /**
     * 마커의 말풍선 왼쪽에 아이콘 리소스입니다.<br>
     * 설정하지 않을 시 default값은 null입니다.
     */
    public Bitmap leftIcon          = null;

    /**
     * 마커의 말풍선 오른쪽에 아이콘 리소스입니다.<br>
     * 설정하지 않을 시 default값은 null입니다.
     */
    public Bitmap rightIcon         = null;

    /**
     * 마커가 클러스터링 된 상태인지의 값을 가지고 있습니다.
     */
    public boolean clustered        = false;

    /**
     * 마커의 확장 된 상태인지의 값을 가지고 있습니다.
     */
    public boolean expanded         = false;

    /**
     *  마커가 클릭 되는 영역을 가지고 있습니다.
     */
    public Rect hitArea                   = null;

    /**
     *  말풍선 영역을 가지고 있습니다.
     */
    public Rect bubbleArea = null;
    /**
     * Set by drawInfoBubble only when the marker has a right icon. It is not cleared otherwise.
     */
    public Rect rightIconArea = null;

    /**
     * 마커의 WGS84좌표를 위도와 경도로 입력 받습니다.
     * @param loc
     *            마커의 위치 정보
     */
    public void setLocation(LatLon loc){
        // loc is dereferenced directly, so it must not be null.
        this.longitude = loc.lon;
        this.latitude = loc.lat;
    }
}
