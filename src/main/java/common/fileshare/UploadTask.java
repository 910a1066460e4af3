/*
 * Uploads one FileData as a multipart POST on a shared two-thread pool, starting from a byte
 * offset held in its modifiedTime field. onPreExecute marks it Uploading, doInBackground
 * optionally shrinks and rotates images, streams the file and parses the JSON reply into the
 * FileData, and each sent chunk advances the offset in onProgressUpdate. onPostExecute or
 * onCancelled then report the end to FileUpload and the listener, depending on the status left in
 * the FileData.
 */
package common.fileshare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import common.config.AppConfig;
import common.config.UrlBuilder;
import common.fileshare.FileUpload.UploadType;
import common.utils.FileTypeUtils;
import common.utils.FileUtils;
import common.utils.LogUtils;

public class UploadTask extends AsyncTask<FileData, Integer, FileData> {

	private static final int BUFFERLEN = 1024 * 10;
	private UploadListener listener;
	private boolean noCompress;// 图片是否不压缩

	protected FileData fileData;
	private UploadType uploadType;
	/**
	 * Written on the background thread and read in onProgressUpdate on the UI thread, so both
	 * sides lock on this.
	 */
	private boolean offsetFromServer;
	/**
	 * Static, so at most two uploads across all instances run at once; the rest wait in the pool's
	 * queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);

	/**
	 * Defaults to a plain file upload with image compression turned off.
	 */
	public UploadTask(UploadListener listener, FileData fileData) {
		this(listener, fileData, UploadType.File, true);
	}

	public UploadTask(UploadListener listener, FileData fileData, UploadType uploadType) {
		this(listener, fileData, uploadType, false);

	}

	public UploadTask(UploadListener listener, FileData fileData, UploadType uploadType, boolean nocompress) {
		this.listener = listener;
		this.fileData = fileData;
		this.uploadType = uploadType;
		this.noCompress = nocompress;
	}

	/**
	 * An AsyncTask can execute only once, so calls after the first do nothing.
	 */
	public void start() {
		if (getStatus() == Status.PENDING)
			executeOnExecutor(executor, fileData);
	}

	public FileData getFileData() {
		return fileData;
	}

	/**
	 * After cancelling, onCancelled runs instead of onPostExecute, and the read loop stops sending
	 * further chunks.
	 */
	public void cancelUpload() {
		// AsyncTask的cancel后，doInBackground还会继续执行完。
		cancel(true);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fileData.status = FileData.FileInfoStatus.Uploading;

		if (listener != null) {
			listener.onUploadStarted(fileData);
		}
	}

	@Override
	protected FileData doInBackground(FileData... data) {
		final String BOUNDARY = "*****";
		final String LINEND = "\r\n";
		final String FIX = "--";

		RandomAccessFile raf = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			// ---------- 追加文件分段字节流 ----------
			FileData f = data[0];

			File file = new File(f.localPath);
			f.totalSize = file.length();
			// Only when compression is allowed and the upload is not a portrait; path and size are
			// then reset to the processed file so the offset and progress refer to it.
			if (!noCompress && FileUtils.isImageFile(f.localPath) && uploadType != UploadType.Portrait) {
				// A very elongated image, such as 1000 by 3500, skips compression but is still
				// rotated.
				if (isWithinAspectRatio(file)) {
					file = FileUtils.compressImage(file);
				}
				fixOrientation(file);
				f.localPath = file.getAbsolutePath();
				f.totalSize = file.length();
			}

			String actionUri = "";
			switch (uploadType) {
			case File:
				actionUri = UrlBuilder.getUploadFileUrl(0, 2002, f.baseName, f.totalSize, f.modifiedTime, f.md5,
						Uri.encode(f.fileName, "utf-8"));
				// The extension match ignores case, so both .amr and .AMR add the flag.
				if (FileUtils.getFileExtension(f.fileName).equalsIgnoreCase("amr")) {
					actionUri += "&ftype=2";// 录音的文件
				}
				break;
			case Image:
				actionUri = UrlBuilder.getUploadImageUrl(0, 2002);
				break;
			case Portrait:
				actionUri = UrlBuilder.getTargetUserFilesUrl(f.fileId);
				break;
			}
			URL url = new URL(actionUri);

			LogUtils.info("fileupload", "excuting...,data:" + f.localPath + "," + new Date().getTime());
			conn = (HttpURLConnection) url.openConnection();
			// Chunked streaming sends the body in 128 KiB chunks instead of buffering the whole
			// file to compute a length.
			conn.setChunkedStreamingMode(131072);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("User-agent", "smd/" + AppConfig.versionCode);
			conn.setRequestProperty("Charset", "UTF-8"); // 设置编码
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
			// The body is a single part: opening boundary, Content-Disposition with the encoded
			// name, content type, a blank line, the file bytes, then the closing boundary ending
			// in --.
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			// 写msg分段
			// BOUNDARY作为hint去识别各种体
			dos.writeBytes(FIX + BOUNDARY + LINEND);
			// 写文件名称到分段头里面
			dos.writeBytes("Content-Disposition: form-data; name=\"file\";" + "filename=\"" + Uri.encode(f.fileName, "utf-8") + "\"" + LINEND);
			dos.writeBytes("Content-Type: application/octet-stream " + LINEND);
			dos.writeBytes(LINEND);
			// 读文件内容
			raf = new RandomAccessFile(file, "r");
			// Skips the bytes counted in modifiedTime, which only a paused upload keeps, since a
			// failed one is reset to zero in onPostExecute.
			raf.seek(f.modifiedTime);
			// The buffer never exceeds the bytes left but holds at least one byte, e.g. 25000
			// total from offset 20000 gives 5000, otherwise 10240.
			byte[] buffer = new byte[Math.max(1, Math.min((int) (f.totalSize - f.modifiedTime), BUFFERLEN))];
			int len = 0;
			while ((len = raf.read(buffer)) != -1 && !isCancelled()) {
				dos.write(buffer, 0, len);
				// Each chunk's length reaches onProgressUpdate, which adds it to the offset.
				publishProgress(len, (int) f.totalSize);
			}
			dos.writeBytes(LINEND);
			dos.writeBytes(FIX + BOUNDARY + FIX + LINEND);
			dos.flush();
			dos.close();

			// ---------- 执行追加操作，得到上传后的结果 ----------
			is = conn.getInputStream();
			StringBuffer sb1 = new StringBuffer();
			// Each response byte becomes one char before trimming and JSON parsing.
			while ((len = is.read()) != -1) {
				sb1.append((char) len);
			}
			String response = sb1.toString().trim();

			LogUtils.info("uploadTask", response);
			parseResponse(f, response);

			is.close();
			raf.close();
		} catch (Exception e) {
			// Any exception, such as a network error or an unreadable file, marks the upload
			// failed; the FileData is still returned to onPostExecute.
			LogUtils.info("fileservice", "Error message:" + e);
			data[0].status = FileData.FileInfoStatus.UploadFaild;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
				}
			}
			if (conn != null)
				conn.disconnect();
		}
		return data[0];
	}

	/** 长边大于短边3倍不压缩 */
	private boolean isWithinAspectRatio(File file) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, opts);
		// 设置图片以RGB_565格式读取
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		in.close();
		// True when neither side exceeds three times the other: 1000 by 2000 gives 3000 > 2000 and
		// 6000 > 1000. If the bounds cannot be read, both stay -1 and the check is false.
		return (opts.outWidth * 3 > opts.outHeight && opts.outHeight * 3 > opts.outWidth);
	}

	private void fixOrientation(File f) {
		int degree = readExifRotation(f.getAbsolutePath());// 通过exif取旋转信息
		// Only a 90, 180 or 270 degree tag triggers a rewrite: the full image is decoded, rotated
		// and written back over the same path as PNG. An OutOfMemoryError is logged and the upload
		// continues.
		if (degree != 0) {
			try {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// 设置图片以RGB_565格式读取
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
				Matrix m = new Matrix();
				m.postRotate(degree);
				Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
				bmp.recycle();
				saveBitmap(rotated, f);
				rotated.recycle();
			} catch (OutOfMemoryError err) {
				LogUtils.info("rotatemap", "check fail");
				err.printStackTrace();
			}
		}
	}

	private void saveBitmap(Bitmap bitmap, File f) {
		FileOutputStream out = null;
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			out = new FileOutputStream(f);
			// PNG is lossless, so the quality argument has no effect, and the file keeps its
			// original name and extension.
			bitmap.compress(Bitmap.CompressFormat.PNG, 98, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.info("rotatemap", "reSave fail 1");
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
					LogUtils.info("rotatemap", "reSave fail 2");
				}
			}
		}
	}

	public static int readExifRotation(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Flipped or transposed orientations, unknown values and read errors all give 0.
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
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	private void parseResponse(FileData f, String responseJson) {
		try {
			// ret and data are read before any branch, so a reply without a data object fails even
			// for -6102.
			JSONObject obj = (JSONObject) new JSONTokener(responseJson).nextValue();
			int retCode = obj.getInt("ret");
			JSONObject objData = obj.getJSONObject("data");

			// Gives the next attempt a fresh 32-character hex baseName.
			if (retCode == -6102) {
				String oldName = f.baseName;
				f.baseName = UUID.randomUUID().toString().replace("-", "");
				f.status = FileData.FileInfoStatus.UploadFaild;
				LogUtils.info("fileservice", "Error message:-6102");
			} else if (retCode == 206) {
				// The server's byte count becomes the offset, and the flag stops onProgressUpdate
				// from adding to it; a paused upload keeps its status so it can resume from there.
				long now = objData.getLong("now");// 已经上传的长度
				synchronized (this) {
					offsetFromServer = true;
					f.modifiedTime = now;
				}
				if (f.status != FileData.FileInfoStatus.UploadPaused)
					f.status = FileData.FileInfoStatus.UploadFaild;
				LogUtils.info("fileservice", "Error message:206");
			} else if (retCode == 0) {
				// Portrait replies carry encodePath at the top level, not inside data.
				if (uploadType == UploadType.Portrait) {
					f.sourceUrl = obj.getString("encodePath");
				} else {
					// 获取fidIndex和fpath
					long fidIndex = objData.getLong("fidIndex");
					String fpath = objData.getString("fPath");
					if (FileTypeUtils.isNotBlank(fpath)) {
						f.md5 = fpath;
						// fPath is kept whole in md5, and the part after the first pipe becomes
						// sourceUrl: a|b|c gives b.
						String[] arr = fpath.split("\\|");
						if (arr.length > 1)
							f.sourceUrl = arr[1];
					}
					String signature = objData.getString("signature");
					if (FileTypeUtils.isNotBlank(signature))
						f.token = signature;
					f.fileId = fidIndex;

					// A non-positive file id counts as failure even when ret was 0.
					if (f.fileId <= 0) {
						f.status = FileData.FileInfoStatus.UploadFaild;
					}
					LogUtils.info("fileupload", "上传返回fid=" + fidIndex);
				}
			} else {
				f.status = FileData.FileInfoStatus.UploadFaild;
				LogUtils.info("fileservice", "Error message:ret code-" + retCode);
			}
		} catch (JSONException e) {
			f.status = FileData.FileInfoStatus.UploadFaild;
			LogUtils.info("fileservice", "Error message:" + e);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		LogUtils.info("fileupload", fileData.modifiedTime + "/" + fileData.totalSize);
		// Advances the resume offset by the bytes just written unless a 206 reply has set it;
		// values[1] is not read.
		synchronized (this) {
			if (!offsetFromServer)
				fileData.modifiedTime += values[0];
		}
		if (listener != null) {
			listener.onProgress();
		}
	}

	@Override
	protected void onPostExecute(FileData fileData) {
		super.onPostExecute(fileData);
		// Still Uploading means no failure was recorded, so the task reports success and sets the
		// status to Downloaded.
		if (fileData.status == FileData.FileInfoStatus.Uploading) {
			fileData.status = FileData.FileInfoStatus.Downloaded;
			FileUpload.getInstance().onUploadEnded(this);
			if (listener != null) {
				listener.onUploadSucceeded(fileData);
			}
		} else if (fileData.status == FileData.FileInfoStatus.UploadFaild) {
			// A failed upload restarts from byte zero next time; any other status, such as
			// UploadPaused, passes through without notifying FileUpload or the listener.
			fileData.modifiedTime = 0;
			FileUpload.getInstance().onUploadEnded(this);
			if (listener != null) {
				listener.onUploadFailed(fileData);
			}
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Runs in place of onPostExecute after cancelUpload, so FileUpload is told here and the
		// listener gets no callback.
		FileUpload.getInstance().onUploadEnded(this);
		LogUtils.info("uploadcancel", "upload cancel end,filename=" + fileData.fileName + ", state=" + this.getStatus());
	}
}
