/*
 * Full-screen camera that captures a photo, previews it with rotation, and hands the result back
 * through a shared static holder. onCreate checks camera and storage permissions and, once
 * granted, calls setupCameraListeners after a 600 ms delay to start the CameraView and attach the
 * listener classes. The shutter creates the target file before taking the picture; showPreview
 * swaps the camera layout for the photo layout, rotatePreview spins the preview in 90° steps, and
 * confirming bakes that rotation into the bitmap before finishing. onPause and onResume stop and
 * restart the camera only while the camera layout is visible, using the cameraStopped flag.
 */
package com.telvavia.bizplay.ui.receipt.photo;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.dialog.AlertDialogHolder;

import app.receipt.photo.CameraAnimListener;
import app.receipt.photo.CameraErrorListener;
import app.receipt.photo.CameraListener;
import app.receipt.photo.CameraSwitchErrorListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.TouchImageView;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.google.android.cameraview.CameraView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Camera and storage permission request code
     */
    public int requestCode = 101;

    /**
     * Camera and storage permissions
     */
    public final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Views found in onCreate; cameraLayout and photoLayout are shown one at a time, which is how
     * the code tells capture mode from preview mode.
     */
    public CameraView cameraView;
    public View cameraLayout, shutterEffect, photoLayout;
    public TouchImageView photoView;
    /**
     * Set on each shutter press by createImageFile; writeJpegToFile writes into whatever file this
     * holds at that moment.
     */
    public File photoFile;
    /**
     * Cleared while a rotation animation runs, so taps on rotate during the animation are ignored
     * rather than stacking turns.
     */
    public boolean canRotate = true;
    /**
     * The preview bitmap set by showPreview; on confirm it is replaced with a copy that carries
     * the view's current rotation.
     */
    public Bitmap photo;
    /**
     * Set by onPause and cleared by onResume, so the very first onResume does not start the camera
     * before setupCameraListeners has run.
     */
    private boolean cameraStopped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);

        try {

            // requestWindowFeature must run before setContentView, so the order of these window
            // calls matters.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_camera);
            overridePendingTransition(0, 0);

            cameraView = findViewById(R.id.camera_view);
            shutterEffect = findViewById(R.id.shutter_effect);
            ImageView shutter = findViewById(R.id.shutter);
            View flip = findViewById(R.id.turn);
            photoView = findViewById(R.id.photo_view);
            cameraLayout = findViewById(R.id.fl_camera);
            photoLayout = findViewById(R.id.fl_photo);

            View retake = findViewById(R.id.button_cancel);
            View rotate = findViewById(R.id.iv_rotate);
            View send = findViewById(R.id.button_ok);

            shutter.setOnClickListener(this);
            flip.setOnClickListener(this);
            retake.setOnClickListener(this);
            rotate.setOnClickListener(this);
            send.setOnClickListener(this);

            // When permissions are missing, the camera starts from onRequestPermissionsResult
            // instead, through the same delayed setup.
            if (hasPermissions()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupCameraListeners(CameraActivity.this);
                    }
                }, 600);
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only after a real pause, with permissions still granted, and not while the
        // captured photo is on screen.
        if (cameraStopped && hasPermissions() && cameraLayout.getVisibility() == View.VISIBLE) {
            cameraView.start();
        }
        cameraStopped = false;
    }

    @Override
    public void onPause() {
        // Stops the camera whenever the screen leaves the foreground; onResume starts it again
        // while the camera layout is shown.
        cameraView.stop();
        cameraStopped = true;
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.shutter:
                    // The file and the shared capturedFileName are created before the shutter
                    // fires, so both exist when the captured picture comes back.
                    photoFile = createImageFile();
                    //사진 촬영 버튼 클릭
                    cameraView.takePicture();
                    break;
                case R.id.turn:
                    //전/후면 화면 전환
                    cameraView.switchCamera();
                    break;
                case R.id.iv_rotate:
                    rotatePreview();
                    break;
                // Retake returns to capture mode and restarts the camera, which is not restarted
                // while the photo preview is shown.
                case R.id.button_cancel:
                    cameraLayout.setVisibility(View.VISIBLE);
                    photoLayout.setVisibility(View.GONE);
                    cameraView.start();
                    break;
                case R.id.button_ok:
                    // The view's rotation is only visual, so it is applied to the pixels here;
                    // with three rotate taps the matrix turns the bitmap 270°.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(photoView.getRotation());
                    photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);

                    // The bitmap is passed to the caller through this static field; the result
                    // intent itself carries no data.
                    AlertDialogHolder.capturedBitmap = photo;

                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void rotateAndSaveImage(Bitmap bitmap, int degree) {
        // The bitmap is turned by the negated angle, so 90 becomes -90; the rotation and the write
        // run on the io scheduler, and the result is handled on the main thread.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                Matrix matrix = new Matrix();
                matrix.postRotate((degree * -1));
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                return rotatedBitmap;
            }
        }).map(new Function<Bitmap, String>() {
            @Override
            public String apply(Bitmap bitmap) {
                return writeJpegToFile(bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String fileName) {
                // writeJpegToFile returns an empty string on failure, which shows a toast instead
                // of scanning the file.
                if (fileName.isEmpty()) {
                    Toast.makeText(CameraActivity.this, "Save image file failed :(", Toast.LENGTH_SHORT).show();
                } else {
                    scanMediaFile(fileName);
                }
            }
        });
    }

    /**
     * Compresses to JPEG at quality 100 into memory first, then writes the bytes to photoFile; the
     * returned absolute path stays empty if opening or writing throws.
     */
    public final String writeJpegToFile(Bitmap bitmap) {
        String fileName = "";
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bitmapData = bos.toByteArray();

        //write the bytes in file
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoFile);
            fos.write(bitmapData);
            fos.flush();
            fos.close();

            fileName = photoFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * The bitmap is reassigned first, then the view is animated 90° further, with a scale chosen
     * so the turned image fits the view.
     */
    public final void rotatePreview() {
        photoView.setImageBitmap(photo);
        int h = 0;
        int w = 0;

        //when rotated by 0 or 180 degrees, scale by the view size ratio
        if (photoView.getRotation() / 90 % 2 == 0) {
            h = photoView.getHeight();
            w = photoView.getWidth();
        }

        // At an even quarter turn the scale is w/h (a 1080×1920 view gives 0.5625), so the turned
        // image fits; at an odd quarter turn the scale returns to 1.
        if (canRotate) {
            photoView.animate()
                    .rotationBy(90f)
                    .scaleX(photoView.getRotation() / 90 % 2 == 0f ? w * 1f / h : 1f)
                    .scaleY(photoView.getRotation() / 90 % 2 == 0f ? w * 1f / h : 1f)
                    .setDuration(300)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            canRotate = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            canRotate = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        }
    }

    //check camera and storage permissions
    public final boolean hasPermissions() {
        // Both the camera and the storage permission must be granted; the first one that is
        // missing makes this return false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //handle the permission request result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The current permission state is checked again instead of reading grantResults; if
        // anything is still denied, the screen closes.
        if (requestCode == this.requestCode) {
            if (hasPermissions()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupCameraListeners(CameraActivity.this);
                    }
                }, 600);
            } else {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Setting the transition to 0, 0 after finishing removes the exit animation, matching the
        // one removed in onCreate.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * The capture is always turned a fixed 90°, and the view's rotation, scale and zoom are reset
     * so an earlier preview's turns don't carry over.
     */
    public final void showPreview(Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        photo = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        cameraLayout.setVisibility(View.GONE);
        photoLayout.setVisibility(View.VISIBLE);

        photoView.setImageBitmap(photo);
        photoView.setRotation(0f);
        photoView.setScaleY(1f);
        photoView.setScaleX(1f);
        photoView.resetZoom();
    }


    /**
     * The name is a 14-digit yyyyMMddHHmmss timestamp plus ".jpg", stored in the shared holder;
     * two shots in the same second get the same name.
     */
    public final File createImageFile() {
        Date currentDate = Calendar.getInstance().getTime();
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(currentDate);
        AlertDialogHolder.capturedFileName = timeStamp + ".jpg";

        String path = Environment.getExternalStorageDirectory().toString();

        // The folder under external storage is created when missing, and an empty file is created
        // up front for writeJpegToFile to fill.
        File dir = new File(path + "/DCIM/ExampleApp");
        if(!dir.exists()) {

            dir.mkdirs();
        }
        String filePath = "/DCIM/ExampleApp/" + AlertDialogHolder.capturedFileName;

        File photoFile = new File(path, filePath);
        try {
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoFile;
    }

    //scan media file when you took a photo
    public final void scanMediaFile(String photoFile2) {
        // Broadcasts a media scan for the saved JPEG so that it shows up in the device's media
        // collections.
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(photoFile2);

        Uri contentUri = Uri.fromFile(file);
        mediaScannerIntent.setData(contentUri);
        this.sendBroadcast(mediaScannerIntent);
    }

    /**
     * Forwards to showPreview; the rotation argument does not reach it, so the preview always uses
     * its own fixed 90° turn.
     */
    public static void showCapturedPreview(CameraActivity activity, Bitmap bitmap, int rotation) {
        activity.showPreview(bitmap);
    }

    /**
     * Forwards the bitmap and angle to rotateAndSaveImage, which turns the bitmap by the negated
     * angle before saving it.
     */
    public static void rotateAndSaveStatic(CameraActivity activity, Bitmap bitmap, int rotation) {
        activity.rotateAndSaveImage(bitmap, rotation);
    }

    /**
     * Starts the camera before attaching the picture, focus, switch-failure and error listeners,
     * each built around this activity.
     */
    public static void setupCameraListeners(CameraActivity activity) {
        //Camera 시작
        activity.cameraView.start();

        //콜백함수를 설정
        //Picture taken event notice
        activity.cameraView.setOnPictureTakenListener(new CameraListener(activity));

        //Focus locked event notice
        activity.cameraView.setOnFocusLockedListener(new CameraAnimListener(activity));

        //Camera failed switching event notice
        activity.cameraView.setOnTurnCameraFailListener(new CameraSwitchErrorListener(activity));

        //Camera error notice
        activity.cameraView.setOnCameraErrorListener(new CameraErrorListener(activity));
    }
}
