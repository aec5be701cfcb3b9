/*
 * Captures a receipt photo with the system camera, shows it for rotation, and publishes the
 * confirmed result through static fields of AlertDialogHolder. onCreate either restores the saved
 * photo URI or, once camera and storage permissions are held, starts ACTION_IMAGE_CAPTURE aimed at
 * a new temp file. onActivityResult loads that file, applies its EXIF rotation and displays it.
 * The rotate button only turns the view; OK bakes that rotation into the bitmap, scales it through
 * KeyboardUtil and hands it on before finishing. photoUri ties launch, result and confirm together
 * and is kept across recreation.
 */
package com.telvavia.bizplay.ui.receipt.photo;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import app.util.dialog.AlertDialogHolder;
import app.util.KeyboardUtil;

import app.image.ImageUtils;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.TouchImageView;
import com.telvavia.bizplay.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraActivityOld extends BaseActivity implements View.OnClickListener {

    public TouchImageView photoView;
    /**
     * False while a rotate animation runs, so taps during its 300 ms are ignored.
     */
    public boolean canRotate = true;
    /**
     * Output URI given to the camera; set by launchCamera or restored state, then read on result
     * and on OK.
     */
    public Uri photoUri;
    public Bitmap bitmap;
    /**
     * Matched in onRequestPermissionsResult.
     */
    public int permissionRequestCode = 101;
    public final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);

        try{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_camera_old);

            overridePendingTransition(0, 0);

            // A restored URI means a capture was already started, so the camera is not relaunched
            // on recreation; otherwise it starts now, or after the permission dialog, whose result
            // relaunches or finishes.
            if (savedInstanceState != null && savedInstanceState.getParcelable("photoUri") != null)
                photoUri = savedInstanceState.getParcelable("photoUri");
            else if (hasAllPermissions())
                launchCamera();
            else
                ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);

            // Cancel retakes, the rotate icon turns the preview and OK confirms; all three go
            // through onClick.
            photoView = findViewById(R.id.photo_view);
            View cancelView = findViewById(R.id.button_cancel);
            View rotateView = findViewById(R.id.iv_rotate);
            View okView = findViewById(R.id.button_ok);
            cancelView.setOnClickListener(this);
            rotateView.setOnClickListener(this);
            okView.setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the URI so the captured file can still be found if the activity is recreated while
        // the camera app is in front.
        outState.putParcelable("photoUri", photoUri);
    }

    public Uri getUriForFile(File file) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            return FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        else
            return Uri.fromFile(file);
    }

    /**
     * Each call creates a new empty file named from the current millis plus the random part
     * createTempFile adds; mkdir creates only the last folder level.
     */
    public final File createImageFile() throws IOException {
        String filename = String.valueOf(System.currentTimeMillis());
        File storageDir = new File(getExternalFilesDir(Environment.MEDIA_MOUNTED) + "/temp/");

        if (!storageDir.exists())
            storageDir.mkdir();

        return File.createTempFile(
                filename,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Does nothing when no app handles capture or the file cannot be created; 1888 is the code
     * onActivityResult checks.
     */
    public final void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoUri = getUriForFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, 1888);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            try {
                // Reads the full-size image from the file the camera wrote, not from the returned
                // intent.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);

                Matrix matrix = new Matrix();
                // Kept at -1 when no EXIF reader could be opened; with a reader, unlisted
                // orientations such as flips give 0.
                float rotation = -1;
                try {
                    ExifInterface exifReader= null;

                    exifReader = openExifInterface(this, photoUri);

                    if (exifReader != null) {
                        int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED);
                        rotation = 0;
                        // Example: ORIENTATION_ROTATE_90 gives 90, so the matrix turns the bitmap
                        // a quarter turn clockwise.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotation = 270;
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                matrix.postRotate(rotation);

                // Produces a new, upright bitmap; the filter flag smooths the resampling.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                photoView.setImageBitmap(bitmap);
                // Resets view rotation, scale and zoom, since a retake can follow earlier
                // rotations of the previous photo.
                photoView.setRotation(0);
                photoView.setScaleY(1);
                photoView.setScaleX(1);
                photoView.resetZoom();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if(AlertDialogHolder.capturedBitmap == null) {
            // A cancelled capture closes the screen only when no photo has been published yet.
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View clickView) {
        try {
            switch (clickView.getId()) {

                case R.id.button_cancel:
                    // A retake creates a new file and replaces photoUri.
                    launchCamera();
                    break;

                case R.id.iv_rotate:
                    rotatePhoto();
                    break;

                case R.id.button_ok:
                    // The preview's rotation lives only on the view, in degrees; after one tap it
                    // is 90, so the bitmap is turned 90 degrees here.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(photoView.getRotation());
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    double ratio = KeyboardUtil.computeReductionRatio(bitmap.getWidth(), bitmap.getHeight(), 1024);
                    Bitmap tempBitmap = KeyboardUtil.scaleBitmap(bitmap, ratio);

                    if (bitmap.isRecycled())
                        bitmap.recycle();

                    // Reads orientation from a freshly created temp file, converts it to degrees
                    // and rotates the scaled bitmap; a PNG copy is written only for a nonzero
                    // angle.
                    ExifInterface exif = new ExifInterface(createImageFile().getPath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                    int rotationAngle = ImageUtils.orientationToDegrees(orientation);
                    Bitmap returnedBitmap = KeyboardUtil.rotateBitmap(tempBitmap, rotationAngle);

                    if (rotationAngle != 0) {
                        File file = new File(createImageFile().getPath());
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }

                    // The result travels through static fields, not the intent: the file name is
                    // the URI's last path segment and the caller only receives RESULT_OK.
                    AlertDialogHolder.capturedFileName = photoUri.getLastPathSegment();
                    AlertDialogHolder.capturedBitmap = returnedBitmap;

                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public final void rotatePhoto() {
        // 상태에 따라 Bitmap 사이즈를 동적으로 조절
        int height = 0;
        int width = 0;
        // Width and height are taken only at 0 or 180 degrees; the next scale is then
        // width/height, e.g. a 1080x1920 view gives 0.5625 so the turned image fits, while at 90
        // or 270 scale returns to 1.
        if (photoView.getRotation() / 90 % 2 == 0) {
            height = photoView.getHeight();
            width = photoView.getWidth();
        }

        if (canRotate) {
            photoView.animate().rotationBy(90)
                    .scaleX(photoView.getRotation() / 90 % 2 == 0 ? (width * 1.0f) / height : 1)
                    .scaleY(photoView.getRotation() / 90 % 2 == 0 ? (width * 1.0f) / height : 1)
                    .setDuration(300)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // Blocks further rotation until this animation ends.
                            canRotate = false;
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            canRotate = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }
    }

    /**
     * Returns false at the first permission not granted; both camera and external storage write
     * are required.
     */
    public final boolean hasAllPermissions() {
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == permissionRequestCode) {
            // Re-checks the current grants instead of grantResults; any denial closes the screen.
            if (hasAllPermissions())
                launchCamera();
            else
                finish();
        }
    }

    public final ExifInterface openExifInterface(Context ctx, Uri uri) {
        try {
            String scheme = uri.toString();
            if (scheme.startsWith("file://") && uri.getPath() != null) {
                return new ExifInterface(uri.getPath());
            } else if (android.os.Build.VERSION.SDK_INT >= 24 && scheme.startsWith("content://")) {
                InputStream s = ctx.getContentResolver().openInputStream(uri);
                if (s != null) {
                    return new ExifInterface(s);
                }
            }
        } catch (IOException e) {
            // log and fall through to return null

            e.printStackTrace();
        }
        return null;
    }
}
