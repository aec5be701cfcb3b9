/*
 * Animates a map view by stepping pan offsets, zoom and rotation on a background thread and
 * reporting each step through AnimateCallback. startMove and startZoom fill the shared fields
 * (phase, offsets, zoom targets, timing) and start a new thread on run. run ticks about every 30
 * ms through fling, pan and zoom phases, then eases the rotation toward startRotation. A move
 * asked for while a zoom holds mode, or a zoom while a move does, is parked in an
 * AnimateRequestThread blocked on the static pendingQueue, and run's rotation loop releases it by
 * putting a value there. A callback must be set with setDraggingCallback before startMove or
 * startZoom, which call it without a null check.
 */
package com.skt.Tmap;

import app.poi.TileSource;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * DraggingAnimateThread을 수행하는 class 입니다.
 *
 */
public class DraggingAnimateThread implements Runnable {

    // static 변수 선언
    public static BlockingQueue<Integer> pendingQueue = new ArrayBlockingQueue<Integer>(3);

    /**
     * Holds the arguments of one deferred move or zoom and replays them through startMove or
     * startZoom each time a value arrives on the queue; the value taken is ignored and serves only
     * as a go signal.
     */
    public class AnimateRequestThread extends Thread {
        public BlockingQueue<Integer> queue = null;
        public double currentLongitude;
        public double currentLatitude;
        public double targetLongitude;
        public double targetLatitude;
        public int zoomValue;
        public int targetZoomLevel;
        public int multiplier;
        public float rotation;
        public boolean smooth;
        public int mode;

        public AnimateRequestThread(BlockingQueue<Integer> queue, double curLon, double curLat,
                                    double tarLon, double tarLat, int curZoom, int tarZoom, int multiplier, float rotation, boolean smooth, int mode) {
            this.queue = queue;
            this.currentLongitude = curLon;
            this.currentLatitude = curLat;
            this.targetLongitude = tarLon;
            this.targetLatitude = tarLat;
            this.zoomValue = curZoom;
            this.targetZoomLevel = tarZoom;
            this.multiplier = multiplier;
            this.rotation = rotation;
            this.smooth = smooth;
            this.mode = mode;
        }

        /**
         * Zoom-only form: the coordinate, multiplier, rotation and smooth fields keep their
         * defaults, which the MODE_ZOOM branch never reads.
         */
        public AnimateRequestThread(BlockingQueue<Integer> queue, int curZoom, int tarZoom, int mode) {
            this.queue = queue;
            this.zoomValue = curZoom;
            this.targetZoomLevel = tarZoom;
            this.mode = mode;
        }

        public void run() {

            // Loops while the outer hasPending is set; run clears it right after releasing a
            // request, so a released thread normally replays once and exits unless a newer
            // deferral sets it again.
            while (hasPending) {
                try {
                    queue.take();
                    if (mode == MODE_ZOOM) {
                        startZoom(zoomValue, targetZoomLevel);
                    } else if (mode == MODE_MOVE) {
                        // Both zoom levels come from the map's zoom at replay time, not from
                        // zoomValue and targetZoomLevel stored when the request was parked.
                        startMove(currentLongitude, currentLatitude, targetLongitude, targetLatitude, mapView.getZoom(), mapView.getZoom(), multiplier, rotation, smooth);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    // 변수 선언
    public boolean flinging = true;
    /**
     * Subtracted from the velocity per elapsed millisecond during a fling; the fling ends once
     * both velocities are at or below 0.5.
     */
    public float decelerationX, decelerationY;    // 가속도
    public float velocityX, velocityY;                // 속도
    public float offsetX, offsetY;                    // OffsetX,Y 값
    public float totalOffsetX, totalOffsetY;        // 전체OffsetX,Y 값
    /**
     * Sign multipliers applied to the fling velocities in run.
     */
    public byte directionX, directionY;            // 방향
    public float zoomLevel;                        // 줌 레벨
    public boolean smooth;

    /**
     * Selects run's step: 0 scales toward targetX and then pans, 1 pans toward totalOffsetX/Y and
     * then moves to 2, 2 scales toward targetZoom and ends the loop; -1 goes with a loop that
     * starts cancelled.
     */
    public byte phase = -1;            // 단계;

    /**
     * Angle that run eases the map toward once the move or zoom loop ends.
     */
    public float startRotation = 0f;

    /**
     * Time over which the whole pan offset is spread; run only advances the pan while it is
     * positive.
     */
    public int durationMs;
    public byte panDirection, scaleDirection;    // pan 방향값, scale 방향값
    public long lastFrameTime;                    // 마지막에 그린 시간
    /**
     * startMove sets targetX to the start level and targetZoom to the end level; startZoom sets
     * both to the target level.
     */
    public int targetZoom, targetX;            // 목표 줌 레벨, 시작 줌 레벨
    public double endLatitude, endLongitude; // 종료 위도,경도
    /**
     * Volatile because other threads set it to stop the running loop between ticks.
     */
    public volatile boolean cancelled;
    /**
     * Set by run on entry and cleared on exit; isRunning and stopAndWait rely on it.
     */
    public volatile Thread runningThread = null;
    public AnimateCallback callback = null;

    public TMapView mapView = null;
    /**
     * Number of deferred requests; run decrements it each time it releases one through
     * pendingQueue.
     */
    public final AtomicInteger pendingRequests = new AtomicInteger();
    public volatile boolean hasPending = false;
    /**
     * MODE_MOVE or MODE_ZOOM while that animation holds the thread; run resets it to MODE_NONE in
     * its rotation loop, which lets the other kind start directly again.
     */
    public volatile int mode = 0;
    public int MODE_NONE = 0;    // Mode 값
    public int MODE_MOVE = 1;    // Mode 값
    public int MODE_ZOOM = 2;    // Mode 값

    /**
     * pan값만큼 계층에서 확대 및 축소, pan 작업
     *
     * @param startlon startlon   시작 경도
     * @param startlat startlat   시작 위도
     * @param endlon   endlon     종료 경도
     * @param endlat   endlat     종료 위도
     * @param startLv  startLv    시작 레벨
     * @param endLv    endLv      종료 레벨
     * @param layerCnt layerCnt   확대,축소 레이어 카운트
     * @param rotation rotation   회전(각도)
     */
    public void startMove(double startlon, double startlat, double endlon, double endlat, int startLv, int endLv, int layerCnt, float rotation, boolean smooth) {
        // 다른 애니메이션이 진행 중이면 요청을 대기열에 넣고, 아니면 바로 이동을 시작한다.
        if (mode != MODE_NONE && mode != MODE_MOVE) {
            pendingRequests.incrementAndGet();
            hasPending = true;
            // The thread blocks on pendingQueue until run releases it, then calls startMove again
            // with the current map zoom.
            AnimateRequestThread animateRequestThread = new AnimateRequestThread(pendingQueue, startlon, startlat, endlon, endlat, startLv, endLv, layerCnt, rotation, smooth, MODE_MOVE);
            animateRequestThread.start();
        } else {
            mode = MODE_MOVE;

            // Only flags a running loop to stop and does not wait for it, unlike startZoom, which
            // joins.
            cancel();
            this.smooth = smooth;
            float xDistance, yDistance;
            zoomLevel = startLv;
            targetX = startLv;

            // Distances are tile-coordinate differences at the start level scaled by layerCnt,
            // positive when the start lies further along the axis than the end.
            yDistance = (float) ((mapView.projection.latToTileY(targetX, startlat) - mapView.projection.latToTileY(targetX, endlat)) * layerCnt);
            xDistance = (float) ((mapView.projection.lonToTileX(targetX, startlon) - mapView.projection.lonToTileX(targetX, endlon)) * layerCnt);

            // A tile source with negative scaleY flips the horizontal distance.
            if (mapView.map != null && ((TileSource) mapView.map).scaleY < 0) {
                xDistance = -xDistance;
            }

            // Rotates the distance vector by rotation degrees before it becomes the pan target.
            double angle = (float) Math.toRadians(rotation);

            this.totalOffsetX = (float) ((yDistance * Math.cos(angle)) - (xDistance * Math.sin(angle)));
            this.totalOffsetY = (float) ((xDistance * Math.cos(angle)) + (yDistance * Math.sin(angle)));

            this.endLatitude = endlat;
            this.endLongitude = endlon;

            if (startLv < targetX) {
                this.panDirection = 1;
            } else {
                this.panDirection = -1;
            }

            if (targetX < endLv) {
                this.scaleDirection = 1;
            } else {
                this.scaleDirection = -1;
            }

            targetZoom = endLv;
            // With ticks about 30 ms apart the pan covers its total in roughly 500 / 30, about 17
            // frames, each adding deltaTime / 500 of it.
            this.durationMs = 500;
            flinging = false;
            // Starts in the pan phase; run moves to phase 2 and zooms from startLv toward endLv
            // once the pan lands.
            this.phase = 1;

            offsetX = 0;
            offsetY = 0;

            lastFrameTime = System.currentTimeMillis();
            cancelled = false;
            // A null callback throws here, before any thread is started.
            callback.onAnimateStart(startLv, endLv);

            // Each call starts a fresh thread on this same object, so all threads share the fields
            // above.
            Thread th = new Thread(this, "Animatable Moving");
            th.start();
        }
    }

    /**
     * Only stores the map view; callback stays null until setDraggingCallback is called.
     */
    public DraggingAnimateThread(TMapView mapView) {
        super();
        new ArrayList<>();
        this.mapView = mapView;
    }

    /**
     * rotate작업
     *
     * @param rotate rotate 회전 값
     */
    public void startRotate(float rotate) {
        // If a thread is already running, its rotation loop reads the new startRotation on its
        // next pass, so no second thread is started.
        mode = MODE_NONE;
        startRotation = rotate;
        if (!isRunning()) {
            // Starting cancelled makes run skip the move and zoom loop and go straight to easing
            // the rotation; with phase -1 no onTargetZoom call is made.
            cancelled = true;
            phase = -1;
            Thread th = new Thread(this, "Animatable rotate");
            th.start();
        }
    }

    /**
     * zoomLevel값만큼 계층에서 확대 및 축소 작업
     *
     * @param zoomLevel 시작 줌레벨
     * @param targetLv  반경 타겟 레벨값
     */
    public void startZoom(float zoomLevel, int targetLv) {
        // 다른 애니메이션이 진행 중이면 요청을 대기열에 넣고, 아니면 바로 줌을 시작한다.
        if (mode != MODE_NONE && mode != MODE_ZOOM) {
            pendingRequests.incrementAndGet();
            hasPending = true;
            // The thread blocks on pendingQueue until run releases it, then calls startZoom again.
            AnimateRequestThread animateRequestThread = new AnimateRequestThread(pendingQueue, Math.round(zoomLevel), targetLv, MODE_ZOOM);
            animateRequestThread.start();
        } else {
            mode = MODE_ZOOM;

            // Waits for any running animation to end before reusing the shared fields; this also
            // clears hasPending.
            stopAndWait();
            smooth = false;
            if (zoomLevel < targetLv) {
                this.scaleDirection = 1;
            } else {
                this.scaleDirection = -1;
            }
            this.zoomLevel = zoomLevel;
            targetZoom = targetLv;
            // targetX equals targetZoom here, so run's phase 2 ends as soon as the level reaches
            // targetLv.
            targetX = targetLv;
            // Phase 2 skips panning and steps the zoom directly.
            phase = 2;
            flinging = false;
            lastFrameTime = System.currentTimeMillis();
            cancelled = false;
            callback.onAnimateStart(Math.round(zoomLevel), targetLv);
            Thread th = new Thread(this, "Animatable Zooming");
            th.start();

        }
    }

    /**
     * running 상태 검사
     *
     * @return running 상태
     */
    public boolean isRunning() {
        // True from run's first statement to its last, including the rotation easing.
        return runningThread != null;
    }

    /**
     * cancle작업
     */
    public void cancel() {
        this.cancelled = true;
    }

    /**
     * 작업 stop 및 대기
     */
    public void stopAndWait() {
        cancelled = true;
        hasPending = false;
        Thread thread;
        // Joins repeatedly because another run may have set runningThread by the time one join
        // returns; interrupts are swallowed and the wait goes on.
        while ((thread = runningThread) != null) {
            try {
                thread.join();
            } catch (InterruptedException ex) {
            }
        }
    }

    public interface AnimateCallback {

        /**
         * 중심위치 변화 콜백
         */
        public void onCenterChanged(double lon, double lat, boolean smooth);

        /**
         * 오프셋 변화 콜백
         */
        public void onOffsetChanged(float dragX, float dragY, float flingX, float flingY, boolean smooth);

        /**
         * Zoom 변화 콜백
         */
        public void onZoomChanged(float zoomLevel, boolean smooth);

        /**
         * 회전 변화 콜백
         */
        public void onRotateChanged(float degrees);

        /**
         * Called on each rotation-loop pass after a move or zoom, with the final target level.
         */
        public void onTargetZoom(float targetZoom);

        /**
         * Start Animate콜백
         */
        public void onAnimateStart(int startZoom, int targetZoom);

        /**
         * 회전값 리턴
         *
         * @return float
         */
        public float getRotateData();
    }

    /**
     * 등록된 콜백객체를 반환합니다.
     *
     * @return {@link AnimateCallback}
     */
    public AnimateCallback getCallback() {
        return this.callback;
    }

    public void run() {
        // Published first so isRunning and stopAndWait see this thread for the whole run.
        runningThread = Thread.currentThread();
        try {
            float offsetXChange;
            float offsetYChange;
            float prevZoomLevel = zoomLevel;
            // Splits the zoom change into 20 steps when it spans more than two levels, else 10: 10
            // to 15 gives 5 / 20 = 0.25 per tick, 10 to 12 gives 2 / 10 = 0.2.
            int offsetZoom = (Math.abs(zoomLevel - (float) targetZoom) > 2) ? 20 : 10;
            float zoomInterval = Math.abs(zoomLevel - (float) targetZoom) / offsetZoom;

            while (!cancelled) {
                Thread.sleep(30);
                long currentTime = System.currentTimeMillis();
                // Measured from the previous frame rather than assumed as 30, so pan progress
                // follows wall time.
                int deltaTime = (int) (currentTime - lastFrameTime);

                // During a fling each axis moves velocity times direction times elapsed ms, and
                // only while its velocity is positive.
                if (flinging == true && velocityX > 0) {
                    offsetXChange = offsetX + (velocityX * directionX * deltaTime);
                } else {
                    offsetXChange = offsetX;
                }

                if (flinging == true && velocityY > 0) {
                    offsetYChange = offsetY + (velocityY * directionY * deltaTime);
                } else {
                    offsetYChange = offsetY;
                }

                if (!flinging) {
                    if (phase == 0 || phase == 2) // scale
                    {
                        // Phase 2 steps toward targetZoom using scaleDirection, phase 0 toward
                        // targetX using panDirection.
                        byte direction = (phase == 2) ? scaleDirection : this.panDirection;
                        float check = (phase == 2) ? (float) targetZoom : (float) targetX;

                        if (direction < 0) //zoom out
                        {
                            // Clamping to the bound makes the final level equal the target
                            // exactly, which the equality checks below depend on.
                            prevZoomLevel -= zoomInterval;
                            if (prevZoomLevel < check) {
                                prevZoomLevel = check;
                            }
                        } else {
                            prevZoomLevel += zoomInterval;
                            if (prevZoomLevel > check) {
                                prevZoomLevel = check;
                            }
                        }
                    } else // pan
                    {
                        if (durationMs > 0) {
                            // Share of the whole pan due this tick: 30 ms over 500 ms adds 6% of
                            // totalOffset.
                            float percent = ((float) deltaTime) / durationMs;

                            offsetXChange = offsetXChange + (totalOffsetX * percent);
                            offsetYChange = offsetYChange + (totalOffsetY * percent);

                            // Clamps an axis once it reaches or passes its total: with a positive
                            // total a change above it snaps back, with a zero or negative total a
                            // change at or below it snaps.
                            byte directionX = (totalOffsetX > 0) ? (byte) 1 : -1;
                            byte directionY = (totalOffsetY > 0) ? (byte) 1 : -1;
                            byte currDirectionX = (offsetXChange > totalOffsetX) ? (byte) 1 : -1;
                            byte currDirectionY = (offsetYChange > totalOffsetY) ? (byte) 1 : -1;

                            if (directionX == currDirectionX) {
                                offsetXChange = totalOffsetX;
                            }
                            if (directionY == currDirectionY) {
                                offsetYChange = totalOffsetY;
                            }
                        }
                    }
                }

                // Fling and pan ticks report the previous and the new offsets, since offsetX/Y are
                // only updated further down; zoom ticks report the stepped level.
                if (!cancelled && callback != null) {
                    // Check to make sure we're not dealing with fling here.
                    if (!flinging && phase != 1) {
                        callback.onZoomChanged(prevZoomLevel, smooth);
                    } else {
                        callback.onOffsetChanged(offsetX, offsetY, offsetXChange, offsetYChange, smooth);
                    }
                }

                lastFrameTime = currentTime;

                if (flinging) {
                    velocityX = (velocityX - (decelerationX * deltaTime));
                    velocityY = (velocityY - (decelerationY * deltaTime));

                    offsetX = offsetXChange;
                    offsetY = offsetYChange;

                    //속도가 0.5값을 넘지 않으면 멈춘다.
                    if (velocityX > 0.5 || velocityY > 0.5) {
                        continue;
                    } else {
                        break;
                    }
                } else if (phase == 0) // scale
                {
                    zoomLevel = prevZoomLevel;

                    // Once the level is at targetX, offsets reset and the pan phase begins.
                    if (Math.abs(zoomLevel - (float) targetX) < 1e-07) {
                        offsetX = 0;
                        offsetY = 0;
                        phase++;
                    }
                } else if (phase == 2) {
                    zoomLevel = prevZoomLevel;
                    // Zooming stops when the level still equals targetX or has reached targetZoom;
                    // in a move targetX is the start level, so a move with equal levels ends on
                    // the first zoom tick.
                    boolean zoom = (Math.abs(zoomLevel - (float) targetX) >= 1e-07);

                    if (targetZoom == zoomLevel) {
                        zoom = false;
                    }

                    if (!zoom) {
                        break;
                    }
                } else {
                    offsetX = offsetXChange;
                    offsetY = offsetYChange;

                    // The pan is done only when both axes have been clamped to their totals; then
                    // the centre is set to the exact end point and the zoom phase follows.
                    if (Math.abs(offsetX - totalOffsetX) < 1e-07 && Math.abs(offsetY - totalOffsetY) < 1e-07) {
                        phase++;
                        callback.onCenterChanged(endLongitude, endLatitude, smooth);
                    }
                }
            }

            boolean bRotate = true;
            while (bRotate && callback != null) {
                if (phase > 0) {
                    callback.onTargetZoom((float) targetZoom);
                }

                // Takes the shorter signed turn; Java's remainder keeps the dividend's sign, so
                // startRotation 10 and current 350 give diff -340, candidates 20 and -340, and min
                // 20.
                float rotationDiff = (startRotation - callback.getRotateData());
                float rotation = (rotationDiff + 360) % 360;
                float rotationNeg = (rotationDiff - 360) % 360;
                float min = (Math.abs(rotation) < Math.abs(rotationNeg)) ? rotation : rotationNeg;

                rotation = Math.abs(min);
                if (rotation > 0) {
                    // Each 60 ms pass turns a tenth of what remains, 2 degrees in that example;
                    // under 1 degree it snaps to startRotation and the loop ends.
                    Thread.sleep(60);

                    if (rotation < 1.0f) {
                        bRotate = false;
                        callback.onRotateChanged(startRotation);
                    } else {
                        float degreeDelta = (rotation / 10f) * Math.signum(min);
                        callback.onRotateChanged((callback.getRotateData() + degreeDelta) % 360);
                    }
                } else {
                    bRotate = false;
                }
                // Every pass clears mode and, while requests are pending, releases one of them by
                // putting the current count on pendingQueue, blocking while the queue is full.
                mode = MODE_NONE;
                if (pendingRequests.get() > 0) {
                    pendingQueue.put(pendingRequests.get());
                    hasPending = false;
                    pendingRequests.decrementAndGet();
                }
            }
        } catch (InterruptedException ex) {

        }
        // Reached after a normal end or a swallowed interrupt, so isRunning turns false and
        // stopAndWait returns in both cases.
        runningThread = null;
    }


    /**
     * Must be called before startMove or startZoom.
     */
    public void setDraggingCallback(AnimateCallback callback) {
        this.callback = callback;
    }
}
