/*
 * Decodes an image file into a bitmap held to about 2,800,000 pixels. A bounds-only pass reads the
 * size, a loop picks a sample size, and a second stream decodes the pixels. When subsampling is
 * needed, the bitmap is turned upright from its EXIF orientation with rotate and then scaled to
 * the pixel target. An IOException or an undecodable file gives null.
 */
package com.app.freshspin.driver.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class ImageUtils {
    public static String TAG = "ImageResize";

    @SuppressLint("LongLogTag")
    public static Bitmap getBitmap(String path) {

        Bitmap bitmap = null;
        int inSampleSize = 1;
        try {
            InputStream in = new FileInputStream(path);

            //Decode image size only
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inPreferredConfig = Bitmap.Config.RGB_565;       //Rgb565 is faster and takes less memory
            o.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call fills only outWidth and outHeight and returns
            // no bitmap, so a new stream is opened for the real decode.
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            do {
                // Math.pow returns a double, so this factor is a real fraction, not integer zero.
                // Example: 4000x3000 is 12,000,000 pixels; size 2 leaves 3,000,000, still over,
                // and size 3 leaves about 1,333,333, so the loop ends at 3.
                if ((o.outWidth * o.outHeight) * (1 / Math.pow(inSampleSize, 2)) > 2800000) {
                    inSampleSize += 1;

                } else {
                    break;
                }
            } while (true);
            Log.e(TAG, "scale = " + inSampleSize + ", orig-width: " + o.outWidth + ",orig-height: "
                    + o.outHeight);


            in = new FileInputStream(path);


            // An image already within the limit leaves the loop at 1 and is decoded at full size,
            // with no EXIF rotation and no rescale.
            if (inSampleSize <= 1) {
                bitmap = BitmapFactory.decodeStream(in);
            } else {
                inSampleSize--; //Bcoz in the last attempt in the above while loop, we incremented inSamplesize.
                // to decrement the effect of last round of inSamplesize++, doing inSamplesize--
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inPreferredConfig = Bitmap.Config.RGB_565;     //Rgb565 is faster and takes less memory
                o2.inSampleSize = inSampleSize;
                bitmap = BitmapFactory.decodeStream(in, null, o2);
                // The stream is closed here because this return skips the close further down.
                if (bitmap == null) {
                    in.close();
                    return null;
                }


                ExifInterface ei = null;

                try {
                    ei = new ExifInterface(path);
                } catch (IOException e) {


                    e.printStackTrace();
                }

                System.out.println("======EXIFvalue========" + ei.getAttribute("Orientation"));

                // EXIF orientation 6 needs 90 degrees, 8 needs 270 and 3 needs 180; any other
                // value leaves the bitmap as decoded. Rotating before reading the size makes the
                // target dimensions follow the upright picture.
                if ("6".equalsIgnoreCase(ei.getAttribute("Orientation"))) {
                    bitmap = rotate(bitmap, 90);


                } else if ("8".equalsIgnoreCase(ei.getAttribute("Orientation"))) {
                    bitmap = rotate(bitmap, 270);


                } else if ("3".equalsIgnoreCase(ei.getAttribute("Orientation"))) {
                    bitmap = rotate(bitmap, 180);

                }
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();

                Log.e(TAG, "1th scale operation dimenions - width: " + width + ",height: " + height);

                // Solves x*y = 2,800,000 with the same aspect ratio as the upright bitmap, e.g.
                // 2000x1500 gives y of about 1449 and x of about 1932.
                double y = Math.sqrt(2800000
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = ScalingUtilities.createScaledBitmap(bitmap, (int) x, (int) y, ScalingUtilities.ScalingLogic.FIT);
                // Frees the pre-scale pixels at once; only the scaled bitmap is returned.
                bitmap.recycle();
                bitmap = scaledBitmap;

                System.gc();
            }


            in.close();
            // A file that doesn't decode as an image gives no bitmap.
            if (bitmap == null) {
                return null;
            }

            Log.e(TAG, "bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());

            // RGB_565 uses two bytes per pixel, so 1932x1449 has 3864 row bytes; times 1449 rows
            // that is 5,598,936 bytes, logged as 5467kb.
            int mSize = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            int size = bitmap.getRowBytes() * bitmap.getHeight();
            Log.e(TAG, mSize + "kb");

            Log.e(TAG, "SIZE: " + ImageUtils.readableFileSize(size));

            return bitmap;

        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }

    }

    public static Bitmap rotate(Bitmap preview_bitmap, int degrees) {
        int width = preview_bitmap.getWidth();
        int height = preview_bitmap.getHeight();

        // Rotation by the given degrees
        Matrix mtx = new Matrix();
        // The copy gets the rotated dimensions, so 90 or 270 swaps width and height; the source
        // bitmap is not recycled here.
        mtx.postRotate(degrees);
        // Rotated copy of the bitmap
        preview_bitmap = Bitmap.createBitmap(preview_bitmap, 0, 0, width,
                height, mtx, true);
        return preview_bitmap;
    }

    public static String readableFileSize(long size) {
        // Zero or negative sizes return "0" without a unit, which also keeps log10 away from zero.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The power of 1024 below the size picks the unit: for example, 1536 gives 1 and prints
        // "1.5 kB". Units stop at TB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
