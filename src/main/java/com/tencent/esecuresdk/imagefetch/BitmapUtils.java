/*
 * Decodes images from files, byte arrays and streams at a reduced resolution close to a requested
 * size, and offers helpers for circular cropping, EXIF rotation, bitmap memory size, saving,
 * content-URI path lookup and thumbnail URL rewriting. Each sampled decode runs twice: a
 * bounds-only pass fills in the image dimensions, computeSampleSize turns them into a power-of-two
 * inSampleSize, and a second pass decodes the pixels at that sample size. The stream variants
 * first buffer the whole input, either in memory or in destFile, because a stream can be read only
 * once and both passes need the data.
 */
package com.tencent.esecuresdk.imagefetch;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import com.tencent.esecuresdk.util.SdkVersions;

public class BitmapUtils {

    /**
     * Reads only the header of the file to get its dimensions, so no pixel memory is allocated.
     * The method is synchronized on the class, like the other sample-size methods, so concurrent
     * callers run one at a time.
     */
    public synchronized static int computeSampleSizeForFile(File file, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // Calculate inSampleSize
        return computeSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }


    /**
     * Returns a power of two, and 1 when the image already fits. For example, with a 4000x3000
     * picture and a request of 1000x750, the halves are 2000x1500; 1500/1 > 750 gives 2, 1500/2 >
     * 750 gives 4, and at 4 neither 375 > 750 nor 500 > 1000 holds. The result is 4, so the decode
     * is about 1000x750.
     */
    public synchronized static int computeSampleSize(int picWidth, int picHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (picHeight > reqHeight || picWidth > reqWidth) {
            final int halfHeight = picHeight / 2;
            final int halfWidth = picWidth / 2;
            // Double inSampleSize until both the halved height and width
            // no longer exceed the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    || (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        // Logs the inputs and the chosen sample size for every call.
        Log.i("sccwidth","reqWidth:"+reqWidth+",reqHeight:"+reqHeight+",picWidth:"+picWidth+",picHeight:"+picHeight+",samplesize:"+ inSampleSize);
        return inSampleSize;
    }


    /**
     * Same as the file variant, but it decodes the bounds from an in-memory byte array.
     */
    public synchronized static int computeSampleSizeForBytes(byte[] bytes, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        return computeSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * Returns null when reading or decoding throws, or when BitmapFactory cannot decode the bytes.
     * On success the input stream has been closed.
     */
    public static Bitmap decodeSampledStream(InputStream inputStream,
                                             int reqWidth, int reqHeight) {
        Bitmap retVal = null;
        ByteArrayOutputStream baos;
        byte[] readBuff = null;
        // The whole stream is copied into memory, because the bounds pass and the pixel pass both
        // need the bytes.
        baos = new ByteArrayOutputStream();
        readBuff = new byte[1024];
        try {
            int count = 0;
            while ((count = inputStream.read(readBuff)) != -1) {
                baos.write(readBuff, 0, count);
            }
            baos.close();
            inputStream.close();
            byte[] byteArray = baos.toByteArray();

            int inScaledSample = computeSampleSizeForBytes(byteArray, reqWidth, reqHeight);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inScaledSample;
            options.inJustDecodeBounds = false;
            retVal = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            return retVal;

        } catch (Exception e) {
            return retVal;
        }
    }

    /**
     * Copies the stream into destFile, creating parent directories if needed, then decodes that
     * file at the computed sample size. Returns null on any exception.
     */
    public static Bitmap decodeSampledStreamToFile(InputStream inputStream,
                                                   int reqWidth, int reqHeight, File destFile) {
        Bitmap retVal = null;
        try {
            byte[] readBuff = new byte[10 * 1024];
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            RandomAccessFile raf = new RandomAccessFile(destFile, "rw");
            int inScaledSample;
            try {
                // Truncates any existing file first, so that leftover bytes from a longer earlier
                // file don't follow the new data.
                raf.setLength(0);
                int count = 0;
                while ((count = inputStream.read(readBuff)) != -1) {
                    raf.write(readBuff, 0, count);
                }
                inScaledSample = computeSampleSizeForFile(destFile, reqWidth, reqHeight);
            } finally {
                raf.close();
                inputStream.close();
            }

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inScaledSample;
            options.inJustDecodeBounds = false;
            retVal = BitmapFactory.decodeFile(destFile.getAbsolutePath(), options);
        } catch (Exception e) {
            return retVal;
        }
        return retVal;
    }

    /**
     * Decodes the stream at full size, crops it to a circle and, if that works, saves the result
     * as PNG so that the transparent corners are kept. The unrounded bitmap is recycled and the
     * rounded one is returned, or null on any exception.
     */
    public static Bitmap decodeRoundedStreamToFile(InputStream inputStream,
                                                   int reqWidth,
                                                   int reqHeight,
                                                   File destFile) {
        Bitmap roundedBitmap = null;
        Bitmap tmpBitmap = null;
        try {
            tmpBitmap = BitmapFactory.decodeStream(inputStream);
            roundedBitmap = toRoundedBitmap(tmpBitmap);

            if (roundedBitmap != null && !roundedBitmap.isRecycled()) {
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(destFile);
                try {
                    roundedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } finally {
                    fos.close();
                }
            }
            if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
                tmpBitmap.recycle();
            }
            return roundedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Clips the bitmap to a circle inside a 4px margin and draws a grey outline around it.
    public static Bitmap toRoundedBitmap(Bitmap source) {
        // Returns null for a null source. The output is 8px wider and taller than the source, with
        // the source drawn at (4,4). For example, a 100x60 source gives a 108x68 output with a
        // circle centred at (54,34) and a radius of 30.
        Bitmap output = null;
        if (source != null) {
            if(SdkVersions.hasKitKat()) {
                Log.d("roundTransform", "alocated bytes:" + source.getAllocationByteCount());
            }
            int width = source.getWidth();
            int height = source.getHeight();
            int radius = Math.min(height / 2, width / 2);
            output = Bitmap.createBitmap(width + 8, height + 8, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Canvas canvas = new Canvas(output);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
            // SRC_IN keeps the source pixels only where the filled circle was already drawn, so
            // everything outside the circle stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, 4, 4, paint);
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFCCCCCC);
            paint.setStrokeWidth(3);
            // Draws the same circle again as a 3px stroke. The stroke is centred on the radius, so
            // it overlaps the edge of the image.
            canvas.drawCircle(width / 2 + 4, height / 2 + 4, radius, paint);
        }
        return output;
    }

    /**
     * Decodes at the computed sample size, then turns the bitmap upright by the EXIF rotation.
     * Returns null if decoding fails.
     */
    public static Bitmap decodeSampledRotatedFile(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int inScaledSample = computeSampleSizeForFile(file, reqWidth, reqHeight);

        options.inSampleSize = inScaledSample;
        options.inJustDecodeBounds = false;
        Bitmap retVal = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int degree = getExifRotation(file.getAbsolutePath());
        // Only 90, 180 and 270 give a degree above zero.
        if (degree > 0 && retVal != null) {
            Bitmap rotatedBitmap = rotateBitmap(degree, retVal);
            retVal.recycle();
            retVal = rotatedBitmap;
        }
        return retVal;
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 clockwise degrees. Mirrored or transposed
     * orientations, a missing tag and read errors all give 0.
     */
    public static int getExifRotation(String imgPath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            int orientation = exifInterface
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a new, filtered bitmap rotated by degree and recycles the bitmap passed in, so
     * callers must not use it afterwards. For 90 or 270 degrees, width and height swap.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bm) {

        Matrix m = new Matrix();
        m.postRotate(degree);
        Bitmap bmr = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                bm.getHeight(), m, true);
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
        return bmr;
    }

    public static int getDrawableByteSize(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        return getBitmapByteSize(bitmap);
    }

    /**
     * Returns 0 for null. On KitKat and later it reports the allocated buffer size, which can be
     * larger than the pixel data when a bitmap has been reused. Older versions use getByteCount,
     * and the oldest use rowBytes times height.
     */
    public static int getBitmapByteSize(Bitmap bitmap) {
        int size = 0;
        if (bitmap != null) {
            if (SdkVersions.hasKitKat()) {
                size = bitmap.getAllocationByteCount();
            } else {
                if (SdkVersions.hasHoneycombMr1()) {
                    size = bitmap.getByteCount();
                } else {
                    size = bitmap.getRowBytes() * bitmap.getHeight();
                }
            }
        }
        return size;
    }

    /**
     * Writes the bitmap as PNG to dirName/fileName and returns the file, or null if writing fails.
     * The directory is not created, so it must already exist. PNG is lossless, so the quality
     * value 100 has no effect.
     */
    public static File saveBitmapToFile(String dirName, String fileName, Bitmap bitmap) {
        File file = null;
        try {
            file = new File(dirName + File.separator + fileName);
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }


    /**
     * Queries all columns of the content URI and reads the DATA column of the first row. Returns
     * the empty value when there is no cursor or no such column.
     */
    public static String getImagePath(Context context, Uri contentUri) {

        Cursor returnCursor =
                context.getContentResolver().query(contentUri, null, null, null, null);
        // Stays empty when the query returns no rows. The file path column is looked up by name.
        String path = "";
        if (returnCursor == null) {
            return path;
        }
        int pathIndex = returnCursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (pathIndex >= 0 && returnCursor.moveToFirst()) {
            path = returnCursor.getString(pathIndex);
        }
        returnCursor.close();
        return path;
    }

    public static String toThumbnail96Url(String srcUrl){
        int slashPos = srcUrl.lastIndexOf("/");
        if(slashPos > 0){
            return srcUrl.substring(0, slashPos + 1) + "96";
        }else{
            return srcUrl;
        }
    }

    /**
     * Same as toThumbnail96Url, but with "132" as the last segment.
     */
    public static String toThumbnail132Url(String srcUrl){
        int slashPos = srcUrl.lastIndexOf("/");
        if(slashPos > 0){
            return srcUrl.substring(0, slashPos + 1) + "132";
        }else{
            return srcUrl;
        }
    }

}
