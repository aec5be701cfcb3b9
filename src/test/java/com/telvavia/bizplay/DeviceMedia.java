/*
 * Provides an in-memory SQLite table of pictures through a ContentProvider registered under
 * MediaStore.AUTHORITY. install builds the table and registers the provider, and add writes a JPEG
 * under DCIM and records it. Every provider method works on the one static db, so install must run
 * before add or any query. Calling install again discards all earlier rows, but files already
 * written stay on disk.
 */
package com.telvavia.bizplay;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The device's pictures, as its media store holds them: JPEG files on external storage and the
 * store's image table (path, id, folder, date taken) that apps query through "content://media".
 * The start host and the tests put pictures here the way a device would have them.
 */
public class DeviceMedia extends ContentProvider {
    /**
     * Shared by the static helpers and the provider instance; it is null until install runs.
     */
    static SQLiteDatabase db;

    /** Registers the media store with no pictures in it. */
    public static void install() {
        // A null path gives a database in memory only.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_display_name TEXT, datetaken INTEGER,"
                + " _display_name TEXT, mime_type TEXT)");
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A picture taken into the folder (DCIM/folder/name): a white page in a coloured frame; its path. */
    public static String add(String folder, String name, int color, long taken) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // The frame is 60 px on every side: the 600x800 bitmap is filled with the colour, then
        // white covers 60..540 by 60..740.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paper = new Paint();
        paper.setColor(Color.WHITE);
        canvas.drawRect(60, 60, 540, 740, paper);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("bucket_display_name", folder);
        // _id is left for SQLite to assign, and _display_name and mime_type stay null for added
        // pictures.
        row.put("datetaken", taken);
        db.insert("images", null, row);
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A URI ending in digits, such as one ending "/7", selects only row 7 and drops the
        // caller's selection and args. Every other URI uses the caller's selection on the same
        // table, whatever its path.
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            selection = "_id = " + ContentUris.parseId(uri);
            args = null;
        }
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Reuses query, so an id URI opens that row's file and any other URI opens the first row's
        // file. Throws when no row matches.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports JPEG, since only that type is stored.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A picture an app saves goes to DCIM/Pictures under its display name.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Pictures");
        dir.mkdirs();
        // The values must include _display_name, because the path is built from it. No file is
        // created here; the row only records where the picture goes.
        values.put("_data", new File(dir, values.getAsString("_display_name")).getAbsolutePath());
        values.put("bucket_display_name", "Pictures");
        values.put("datetaken", System.currentTimeMillis());
        // The returned URI carries the new row id, so a later openFile or query on it finds this
        // row.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Delete and update pass the caller's selection straight to the table and return the
        // affected row count.
        return db.delete("images", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("images", values, selection, args);
    }
}
