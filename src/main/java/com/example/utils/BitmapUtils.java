package com.example.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads images from the server. Callers run it on a worker thread.
 */
public class BitmapUtils {

    /** Downloads and decodes the image at url; null when it cannot be fetched or decoded. */
    public static Bitmap getHttpBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
