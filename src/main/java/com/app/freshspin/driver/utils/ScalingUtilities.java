package com.app.freshspin.driver.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Scales a bitmap to a target size, either fitting all of it (FIT) or filling the target and
 * cutting the overflow (CROP).
 */
public class ScalingUtilities {

    /**
     * FIT keeps the whole source at its aspect ratio inside dstWidth x dstHeight, so the result
     * may be smaller on one side; CROP returns exactly dstWidth x dstHeight, cut from the source's
     * centre. The source is left as it is.
     */
    public static Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        int srcWidth = unscaledBitmap.getWidth();
        int srcHeight = unscaledBitmap.getHeight();
        dstWidth = Math.max(1, dstWidth);
        dstHeight = Math.max(1, dstHeight);
        float srcAspect = (float) srcWidth / srcHeight;
        float dstAspect = (float) dstWidth / dstHeight;

        Rect srcRect = new Rect(0, 0, srcWidth, srcHeight);
        Rect dstRect;
        if (scalingLogic == ScalingLogic.CROP) {
            if (srcAspect > dstAspect) {
                int cropWidth = Math.round(srcHeight * dstAspect);
                int left = (srcWidth - cropWidth) / 2;
                srcRect = new Rect(left, 0, left + cropWidth, srcHeight);
            } else {
                int cropHeight = Math.round(srcWidth / dstAspect);
                int top = (srcHeight - cropHeight) / 2;
                srcRect = new Rect(0, top, srcWidth, top + cropHeight);
            }
            dstRect = new Rect(0, 0, dstWidth, dstHeight);
        } else {
            if (srcAspect > dstAspect) {
                dstRect = new Rect(0, 0, dstWidth, Math.max(1, Math.round(dstWidth / srcAspect)));
            } else {
                dstRect = new Rect(0, 0, Math.max(1, Math.round(dstHeight * srcAspect)), dstHeight);
            }
        }

        Bitmap.Config config = unscaledBitmap.getConfig() != null ? unscaledBitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), config);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    public enum ScalingLogic {
        CROP, FIT
    }
}
