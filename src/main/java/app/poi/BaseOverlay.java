package app.poi;

import android.graphics.Canvas;

import com.skt.Tmap.TMapView;

/**
 * 지도 위에 그려지는 오버레이의 기본 구현
 *
 */
public class BaseOverlay {

    /**
     * 그리기 전에 필요한 준비 작업을 구현한다.
     */
    public void prepare() {
    }

    /**
     * 화면에 오버레이를 그린다.
     *
     * @param canvas 그리길 원하는 캔버스
     * @param mapView 표시할 TMapView 객체
     */
    public void draw(Canvas canvas, TMapView mapView) {}

    /**
     * 지도 이동 및 줌을 막는지 여부
     *
     * @return 기본 구현은 false
     */
    public boolean isBlocking() {return false;}

    /**
     * 오버레이가 탭되었을 때 호출된다. 기본 구현은 아무것도 하지 않는다.
     */
    public void onTap() {}

    /**
     * 지도에서 제거될 때 보유한 자원을 해제한다. 기본 구현은 아무것도 하지 않는다.
     */
    public void destroy() {}

}
