/*
 * Shrinks an image file and saves it as a JPEG. compressImage() first decodes only the image
 * bounds and derives a sample size from them. It then decodes the scaled bitmap, rotates it to
 * match its EXIF orientation, and saves it under a random name in the target directory. The
 * helpers return null or throw on failure, and compressImage() turns every failure into a null
 * result.
 */
package com.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class ImageCompressTask extends AsyncTask<String, Void, File> {

    /**
     * Starts from the smaller of the two rounded side ratios, then raises the value until the
     * decoded pixel count is at most twice the requested area. For a 4000x3000 image with
     * 1000x1000 requested, the ratios round to 3 and 4, giving 3, and 12,000,000 / 9 ≈ 1,333,333
     * is under 2,000,000, so 3 is kept. An image no larger than the request on both sides gives 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.min(Math.round((float) height / (float) reqHeight), Math.round((float) width / (float) reqWidth));

            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }


    private static File saveBitmap(Bitmap bmp, String directory) {
        try {
            File destDir = new File(directory);
            if (!destDir.exists()) {
                if (!destDir.mkdirs()) {
                    return null;
                }
            }

            // A random UUID in the name keeps each call from overwriting an earlier output in the
            // same directory; quality 95 is used for every image.
            File finalImage = new File(destDir.getPath() + File.separator + "IMG_" + UUID.randomUUID().toString() + ".jpg");
            try (OutputStream fOut = new FileOutputStream(finalImage)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 95, fOut);
                fOut.flush();
            }

            return finalImage;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rotationAngle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle);
        // Filtering smooths the rotated pixels. The source bitmap is recycled, so callers must use
        // only the returned one.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedBitmap;
    }

    private static Bitmap correctOrientation(Bitmap bitmap, String filePath) throws IOException {
        ExifInterface exif = new ExifInterface(filePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Orientations other than the three pure rotations, such as flips, leave the bitmap
        // unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                return rotateBitmap(bitmap, 90);
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                return rotateBitmap(bitmap, 180);
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                return rotateBitmap(bitmap, 270);
            } default: {
                return bitmap;
            }
        }
    }


    public static File compressImage(String imagePath, String targetDir, int maxDimension) {

        try {
            // A blank path gives null; a null path throws, and the catch turns that into null too.
            if (imagePath.trim().isEmpty()) return null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixel
            // memory is allocated.
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options, maxDimension, maxDimension);
            options.inJustDecodeBounds = false;

            Bitmap scaledBitmap = BitmapFactory.decodeFile(imagePath, options);
            Bitmap exifCorrectedBitmap = correctOrientation(scaledBitmap, imagePath);

            if (exifCorrectedBitmap != null)
                return saveBitmap(exifCorrectedBitmap, targetDir);
            else
                return null;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected File doInBackground(String... params) {
        throw new AbstractMethodError();
    }

}
