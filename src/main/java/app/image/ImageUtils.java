/*
 * Turns a MediaStore image into a screen-sized, upright Bitmap, and maps file paths to MediaStore
 * content URIs. loadScaledBitmap resolves the URI to a file path, decodes the image subsampled,
 * resizes it through KeyboardUtil to the given width, then rotates it by orientationToDegrees of
 * its EXIF Orientation tag. getImageUriFromPath works the other way, looking up the MediaStore row
 * ID of a file path to build a content URI.
 */
package app.image;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.KeyboardUtil;
import lib.exif.media.ExifReader;

public class ImageUtils {

    /**
     * 이미지 파일을 읽어 비트맵으로 생성한다. 화면사이즈에 근접하도록 이미지 사이즈를 줄여준다.
     *
     * @param uri         이미지 파일
     * @param deviceWidth 기준 폭
     * @return 비트맵 이미지, 실패 시 null
     */
    public static Bitmap loadScaledBitmap(Activity activity, Uri uri, int deviceWidth) {
        Bitmap bitmap = null;
        // Any exception in the chain, such as a URI with no matching row or a zero deviceWidth, is
        // caught and the method returns null.
        try {
            // 실제 경로를 얻는다.
            Cursor c = activity.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int imageIdx = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            c.moveToFirst();
            String imgPath = c.getString(imageIdx);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image dimensions into options, without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);

            int width = options.outWidth;
            int height = options.outHeight;
            // Integer ratio of each side to deviceWidth, smaller one kept: 4000x3000 with
            // deviceWidth 1000 gives min(4, 3) = 3; BitmapFactory treats values below 1 as 1.
            int scale = Math.min(width / deviceWidth, height / deviceWidth);

            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            options.inPurgeable = true;
            Bitmap tmpBm = BitmapFactory.decodeFile(imgPath, options);

            // 사이즈 재조정
            Rect rect = KeyboardUtil.getScaledRect(tmpBm.getWidth(),
                    tmpBm.getHeight(),
                    deviceWidth);

            Bitmap resizeBm = KeyboardUtil.resizeBitmap(tmpBm, rect);

            if (tmpBm.isRecycled()) {
                tmpBm.recycle();
            }

            // EXIF 방향에 맞게 돌려야함
            ExifReader ei = new ExifReader(imgPath);
            // A missing tag falls back to 1, which maps to 0 degrees.
            int exifOrr = ei.getAttributeInt("Orientation", 1);
            int degree = orientationToDegrees(exifOrr);
            bitmap = KeyboardUtil.rotateBitmap(resizeBm, degree);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * EXIF의 orientation 그림을 정방향으로 출력시켜준다.
     *
     * @param orientation EXIF의 orientation값
     * @return 회전 각도
     */
    public static int orientationToDegrees(int orientation) {
        int rtnDegree;
        // Only EXIF values 3, 6 and 8 produce a rotation; every other value returns 0.
        switch (orientation) {
            case 3:
                rtnDegree = 180;
                break;
            case 6:
                rtnDegree = 90;
                break;
            case 8:
                rtnDegree = 270;
                break;

            default:
                rtnDegree = 0;
                break;
        }

        return rtnDegree;
    }

    public static Uri getImageUriFromPath(Context ctx,
                                          String imagePath) {
        Uri photoUri = Uri.parse(imagePath);

        String imgPath = photoUri.getPath();
        ContentResolver cr = ctx.getContentResolver();
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Images.Media.DATA + " = ?"
                , new String[]{imgPath},
                null);

        try {
            // moveToNext moves from before the first row to the first match; with no match,
            // reading the ID throws, and finally still closes the cursor.
            cursor.moveToNext();
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri newPhotoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            return newPhotoUri;
        } finally {
            cursor.close();
        }
    }
}
