/*
 * Works on files by path. It splits paths into name, base name, extension and parent on
 * File.separator, copies streams into files, deletes directory trees, and saves or re-encodes
 * images. Copying runs copyFile, then writeStreamToFile, which first calls createParentDirs (built
 * on getParentPath) and then streams the bytes, throwing RuntimeException on I/O failure.
 * compressImage re-encodes through saveBitmapAsJpeg and saveBitmapAsJpegQuality into a folder
 * under AppConfig.externalFilesPath. saveImageToGallery copies the file, inserts it into
 * MediaStore and asks the media scanner to index it. The bitmap savers report failure by returning
 * null rather than throwing.
 */
package common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import common.config.AppConfig;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
  
  /**
   * 把文件保存到图片文件夹
   */
  public static void saveImageToGallery(Context context, 
      final String fileSrcPath,
      final String destPath,
      final String destFileName) {
    // 首先保存图片
    File file = new File(destPath, destFileName);
    // This runs before the try, so a missing source throws RuntimeException out of this method and
    // nothing is inserted or scanned.
    copyFile(fileSrcPath, file.getAbsolutePath());

    try {
      BitmapFactory.Options opt = new BitmapFactory.Options();
      // RGB_565 stores 2 bytes per pixel instead of 4, halving the memory of the decoded copy
      // handed to MediaStore.
      opt.inPreferredConfig = Bitmap.Config.RGB_565;
      Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
      MediaStore.Images.Media.insertImage(context.getContentResolver(),
          bitmap, destFileName, null);
    } catch (Exception e) {
      // Decode or insert failures are only logged; the copied file still exists and is still
      // announced to the scanner below.
      e.printStackTrace();
    }

    // 最后通知图库更新
    context.sendBroadcast(new Intent(
        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    
    // Requests a scan of the same file through MediaScannerConnection, with a listener whose
    // callback does nothing.
    MediaScannerConnection.scanFile(
        context, 
        new String[] {file.toString()}, 
        null, new MediaScanListener());
  }

  
  /**
   * Returns the text after the last separator: "/a/b/c.txt" gives "c.txt", and null, blank or
   * separator-free input comes back unchanged.
   */
  public static String getFileName(String filePath) {
    if (!FileTypeUtils.isBlank(filePath)) {
      int fileSeparatorPos = filePath.lastIndexOf(File.separator);
      if (fileSeparatorPos != -1) {
        filePath = filePath.substring(fileSeparatorPos + 1);
      }
    }
    return filePath;
  }
  
  
  /**
   * Strips the directory and the last extension: "/a/b/c.tar.gz" gives "c.tar" and "c.txt" gives
   * "c". "/a.d/c" gives "c", because that dot lies before the last separator and so belongs to a
   * directory.
   */
  public static String getBaseName(String filePath) {
    if (!FileTypeUtils.isBlank(filePath)) {
      int extSeparatorPos = filePath.lastIndexOf(".");
      int fileSeparatorPos = filePath.lastIndexOf(File.separator);
      if (fileSeparatorPos == -1) {
        if (extSeparatorPos != -1) {
          filePath = filePath.substring(0, extSeparatorPos);
        }
      } else {
        if (extSeparatorPos == -1) {
          filePath = filePath.substring(fileSeparatorPos + 1);
        } else {
          if (fileSeparatorPos < extSeparatorPos) {
            filePath = filePath.substring(fileSeparatorPos + 1, extSeparatorPos);
          } else {
            filePath = filePath.substring(fileSeparatorPos + 1);
          }
        }
      }
    }
    return filePath;
  }
  
  /**
   * Unlike FileTypeUtils.getExtension, a dot before the last separator is ignored: "/a.d/c" gives
   * an empty string, "x.tar.gz" gives "gz", "file." gives an empty string, and null or blank input
   * does too.
   */
  public static String getFileExtension(String filePath) {
    String extension = "";
    if (filePath == null || filePath.trim().equals("")) {
      return extension;
    } else {
      int extPos = filePath.lastIndexOf(".");
      int fileSeparatorPos = filePath.lastIndexOf(File.separator);
      if (extPos == -1) {
        extension = "";
      } else {
        if (fileSeparatorPos >= extPos) {
          extension = "";
        } else {
          extension = filePath.substring(extPos + 1);
        }
      }
    }
    return extension;
  }
  
  
  /**
   * 取得父目录的路径
   */
  public static String getParentPath(String filePath) {
    // Keeps everything before the last separator: "/a/b/c" gives "/a/b". A name without a
    // separator gives an empty string, and so does "/c", since its separator is at index 0.
    if (!FileTypeUtils.isBlank(filePath)) {
      int fileSeparatorPos = filePath.lastIndexOf(File.separator);
      filePath = (fileSeparatorPos == -1) ? "" : filePath.substring(0, fileSeparatorPos);
    }
    return filePath;
  }
  
  
  /**
   * 功能: 复制文件
   * @param fromFile 要复制的文件目录 
   * @param toFile   要粘贴的文件目录
   * @return true if success
   */
  @SuppressWarnings("resource")
  public static boolean copyFile(String fromFile, String toFile) {
    // The opened stream is handed to writeStreamToFile, which closes it; that method returns true
    // or throws, so any failure surfaces as RuntimeException.
    InputStream inputStream;
    try {
      inputStream = new FileInputStream(fromFile);
    } catch (FileNotFoundException e) {
      throw new RuntimeException("FileNotFoundException occurred. ", e);
    }
    return writeStreamToFile(toFile, inputStream);
  }
  
  
  /**
   * 功能: 删除文件夹下的所有文件（包括本身）
   * @param filePath 文件夹目录
   * @return true if success
   */
  public static boolean deleteRecursively(String filePath) {
    boolean result = true;
    // Nothing to delete counts as success: blank paths and paths that do not exist return true.
    if (filePath == null || filePath.trim().equals("")) {
      return result;
    } else {
      final File file = new File(filePath);
      if (file.exists()) { // 判断文件是否存在
        if (file.isFile()) { // 判断是否是文件
          result = file.delete(); // 删除文件;
        } else if (file.isDirectory()) { // 否则如果它是一个目录
          File[] files = file.listFiles(); // 声明目录下所有的文件 files[]
          // listFiles returns null when the directory cannot be listed, which ends the call with
          // false before anything is removed.
          if (files == null) return false;
          for (File f : files) {// 遍历目录下所有的文件
            if (f.isFile()) { // 判断是否是文件
              // Results for children are ignored; a child that survives leaves the directory
              // non-empty, so deleting the directory itself fails and the method reports false.
              f.delete(); // 删除文件
            } else if (f.isDirectory()) { // 否则如果它是一个目录
              deleteRecursively(f.getAbsolutePath()); // 递规的方式删除文件夹
            }
          }
          result = file.delete(); // 删除文件夹本身;
        } else {
          result = false;
        }
      }
    }
    return result;
  }
  
  
  /** 
   * 功能: 将字节流转换存储到文件
   * @return true if success 
   */
  public static boolean writeStreamToFile(String filePath, InputStream in) { 
    // Overwrites the file rather than appending to it.
    return writeStreamToFile(filePath, in, false);
  }
  
  
  /** 
   * 功能: 将字节流转换存储到文件
   * @return true if success 
   */
  public static boolean writeStreamToFile(String filePath, InputStream in, boolean append) { 
    File outputFile = null;
    // filePath must be non-null, since a null File reaches getAbsolutePath in the next overload.
    if (filePath != null) {
      outputFile = new File(filePath);  
    }
    return writeStreamToFile(outputFile, in, append);
  }
  
  
  /** 
   * 功能: 将字节流转换存储到文件
   * @return true if success 
   */
  public static boolean writeStreamToFile(File outputFile, InputStream in, boolean append) { 
    //创建父目录
    createParentDirs(outputFile.getAbsolutePath());
    
    // If the parent directory could not be created, opening the stream fails with
    // FileNotFoundException, which is rethrown as RuntimeException.
    OutputStream out = null;
    try {
      out = new FileOutputStream(outputFile, append);
      // Copies in 1 KB chunks until read returns -1; with append true the bytes follow the
      // existing content, otherwise the file is truncated first.
      byte buf[] = new byte[1024 * 1];
      int len;
      while ( (len = in.read(buf)) != -1 ) {
        out.write(buf, 0, len);
      }
      out.flush();
    } catch (FileNotFoundException e) {
      throw new RuntimeException("FileNotFoundException occurred. ", e);
    } catch (IOException e) {
      throw new RuntimeException("IOException occurred. ", e);
    } finally {
      // Both streams are closed here on success and on failure, so callers must not reuse the
      // input stream; an IOException from closing is rethrown and replaces any exception already
      // propagating.
      try {
        if (out != null) {
          out.close();
        }
        in.close();
      } catch (IOException e) {
        throw new RuntimeException("IOException occurred. ", e);
      }
    }
    
    return true;
  }
  
  
  /** 
   * 功能: 创建父目录
   * @return true if success 
   */
  public static boolean createParentDirs(String strFilePath) {
    boolean result = false;
    // Returns false for a path with no parent part such as "c.txt" and true when the parent
    // already is a directory. Otherwise it returns the mkdirs result, which is false if a regular
    // file occupies the parent path.
    String parentPath = getParentPath(strFilePath);
    if (FileTypeUtils.isBlank(parentPath)) {
      result = false;
    } else {
      //创建父目录
      File parentFile = new File(parentPath);
      if (!parentFile.exists() || !parentFile.isDirectory()) {
        result = parentFile.mkdirs();
      } else {
        result = true;
      }
    }
    
    return result;
  }
  
  
  /** 
   * 功能: 压缩图片
   * @return 压缩后的文件，失败时返回原文件
   */
  public static File compressImage(File file) {
    File destFile = null;
    try {
      String fileName =  file.getName();  //源文件名
      // Output goes to a .smd folder and keeps the source file name, so a PNG source is written as
      // JPEG data under its .png name.
      String dirPath = AppConfig.externalFilesPath + "/.smd/";
      
      //如果文件大于300k
      if (file.length() > 300 * 1024) {
        // Files over 307200 bytes are decoded through BitmapUtils with 1280 by 1280 arguments and
        // saved at JPEG quality 60.
        Bitmap bitmap = BitmapUtils.decodeSampledRotatedFile(file, 1280, 1280);
        
        File dirFile = new File(dirPath);
        // mkdir creates only the last level, but saveBitmapAsJpegQuality calls mkdirs again, so
        // missing intermediate folders are created there.
        if (!dirFile.exists()) dirFile.mkdir();
        destFile = FileUtils.saveBitmapAsJpeg(dirPath, fileName, bitmap);
        bitmap.recycle();
      } else {
        // Smaller files are re-encoded at quality 100, and an undecodable one is returned
        // unchanged.
        Bitmap bitmap = BitmapUtils.decodeSampledRotatedFile(file, 1280, 1280);
        if (bitmap == null) {
          destFile = file;
        } else {
          destFile = FileUtils.saveBitmapAsJpegQuality(dirPath, fileName, bitmap, 100);
        }
      }
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // A null from the savers, or any exception above, leaves destFile null, so the caller gets the
    // source file back.
    if (destFile != null) {
      return destFile;
    } else {
      return file;
    }
  }
  
  
  /** 
   * 功能: 把bitmap转为png格式
   * @param dirPath  保存目录
   * @param fileName 保存的文件名
   * @param bitmap   源bitmap
   */
  public static File saveBitmapAsPng(String dirPath, String fileName, Bitmap bitmap) {
    FileOutputStream fos = null;
    try {
      File dirFile = new File(dirPath);
      // Creates the directory tree and ensures a trailing separator before appending fileName; an
      // existing file is overwritten because FileOutputStream truncates it.
      if (!dirFile.exists()) dirFile.mkdirs();
      
      dirPath = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
      File destFile = new File(dirPath + fileName);
      if (!destFile.exists()) destFile.createNewFile();
      
      fos = new FileOutputStream(destFile);
      // PNG is lossless, so the quality argument of 75 does not change the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
      fos.flush();
      fos.close();
      
      return destFile;
    } catch (Exception e) {
      // Failures are logged and reported as a null return.
      e.printStackTrace();
    }
    return null;
  }
  
  
  /** 
   * 功能: 把bitmap转为jpg格式
   * @param dirPath  保存目录
   * @param fileName 保存的文件名
   * @param bitmap   源bitmap
   */
  private static File saveBitmapAsJpeg(String dirPath, String fileName, Bitmap bitmap) {
    return saveBitmapAsJpegQuality(dirPath, fileName, bitmap, 60);
  }
  
  
  /** 
   * 功能: 把bitmap转为jpg格式
   * @param dirPath    保存目录
   * @param fileName   保存的文件名
   * @param bitmap     源bitmap
   * @param quality    压缩质量
   */
  private static File saveBitmapAsJpegQuality(String dirPath, String fileName, Bitmap bitmap, int quality) {
    // saveBitmapAsJpeg passes 60 and compressImage 100.
    FileOutputStream fos = null;
    try {
      File dirFile = new File(dirPath);
      if (!dirFile.exists()) dirFile.mkdirs();
      
      dirPath = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
      File destFile = new File(dirPath + fileName);
      if (!destFile.exists()) destFile.createNewFile();
      
      fos = new FileOutputStream(destFile);
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
      fos.flush();
      fos.close();
      
      return destFile;
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Closes again on every path, so a failed compress or flush still releases the file; closing
      // an already closed FileOutputStream has no effect.
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return null;
  }
  
  
  /** 
   * 功能: 是否是图片文件
   * @return true if yes
   */
  public static boolean isImageFile(String filePath) {
    // Checks the same six extensions as FileTypeUtils.isImageFile but through the separator-aware
    // getFileExtension. Case is ignored, so "photo.PNG" is true, and null input gives an empty
    // extension and false.
    String fileExt = getFileExtension(filePath).toLowerCase();
    if (FileTypeUtils.isNotBlank(fileExt)) {
      if (fileExt.equals("jpg") || fileExt.equals("jpeg") 
          || fileExt.equals("gif") || fileExt.equals("png") 
          || fileExt.equals("bmp") || fileExt.equals("wbmp")) {
        return true;
      }
    }
    return false;
  }
  
}
