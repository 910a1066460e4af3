/*
 * Mutable record for one shared file: its server id and token, names, sizes, paths, timestamps and
 * a FileInfoStatus. DownloadTask, FilePreview and the click listeners all read and write the same
 * instance, so downloadedSize and status also serve as live download state. setSaveDir fills
 * localPath with a path inside the given folder that does not exist yet, adding a numbered suffix
 * when a name is taken.
 */
package common.fileshare;

import common.utils.FileUtils;

import java.io.File;

public class FileData {
    public String token = "";
    public long fileId = 0;
    public String baseName = ""; //文件base名
    public long size = 0;
    public String fileName = ""; //文件名 (带后缀)
    /**
     * Offset the next download resumes from. DownloadTask sends it as the start of the Range
     * header and resets it to 0 when the server answers 200 with the full file.
     */
    public long downloadedSize = 0; //已下载的大小 (单位为B)
    public long modifiedTime = 0; //修改时间
    public long totalSize = 0; //实际的文件大小(单位为Byte)
    public String localPath = ""; //本地路径
    public String md5 = ""; //MD5
    public long createdTime = 0; //创建时间
    public long expireTime = 0; //过期时间
    public FileInfoStatus status = FileInfoStatus.UnDownload; //状态
    public String iconUri = ""; //图标地址
    public String sourceUrl = ""; //下载地址
    public String thumbnailPath = ""; //缩略图地址
    public String owner = ""; //所属用户
    public int fileType = 1;
    public String errorMessage = ""; //错误讯息

    public void setSaveDir(String saveDir) {
        localPath = findAvailablePath(saveDir);
    }

    /**
     * Example for fileName "x/a.txt" and dir "/d": it tries "/d/a.txt", then "/d/a(1).txt" through
     * "/d/a(100).txt", and returns the first path that does not exist. If all 101 exist, the last
     * candidate "/d/a(100).txt" is returned.
     */
    private String findAvailablePath(String dir) {
        String name = leafName(fileName);
        String savePath = dir + "/" + name;
        try {
            File saveFile = new File(savePath);
            if (saveFile.exists()) {
                String baseName = FileUtils.getBaseName(name);
                String extension = FileUtils.getFileExtension(name);
                for (int i = 1; i <= 100; i++) {
                    savePath = dir + "/" + baseName + "(" + i + ")" + "." + extension;
                    saveFile = new File(savePath);
                    if (!saveFile.exists()) {
                        return savePath;
                    }
                }
            }
        } catch (Exception ex) {
            // The local baseName is out of scope in this catch, so the name is built from the
            // baseName field.
            savePath = dir + "/" + leafName(baseName) + "." + FileUtils.getFileExtension(name);
        }
        return savePath;
    }

    /**
     * Keeps only the last path segment of name, so the saved file sits directly in the chosen
     * folder; null passes through unchanged.
     */
    private static String leafName(String name) {
        return name == null ? null : new File(name).getName();
    }

    /**
     * 状态枚举
     *
     */
    public enum FileInfoStatus {
        /// <summary>
        /// 未下载
        /// </summary>
        UnDownload(1),
        /// <summary>
        /// 已下载
        /// </summary>
        Downloaded(2),
        /// <summary>
        /// 下载中
        /// </summary>
        Downloading(3),
        /// <summary>
        /// 下载失败
        /// </summary>
        DownloadFaild(4),
        /// <summary>
        /// 下载暂停
        /// </summary>
        DownloadPaused(5),
        /// <summary>
        /// 上传中
        /// </summary>
        Uploading(6),
        /// <summary>
        /// 上传失败
        /// </summary>
        UploadFaild(7),
        /// <summary>
        /// 上传暂停
        /// </summary>
        UploadPaused(8);

        /**
         * Numeric id, 1 to 8 in declaration order, returned by GetStatusId.
         */
        private int statusId;

        FileInfoStatus(int statusId) {
            this.statusId = statusId;
        }

        public int GetStatusId() {
            return this.statusId;
        }

        /**
         * Inverse of GetStatusId for ids 1 to 8; any other number yields null, so callers must
         * handle a null status.
         */
        public static FileInfoStatus setStatusId(int statusId) {
            FileInfoStatus fis = null;
            switch (statusId) {
                case 1:
                    fis = UnDownload;
                    break;
                case 2:
                    fis = Downloaded;
                    break;
                case 3:
                    fis = Downloading;
                    break;
                case 4:
                    fis = DownloadFaild;
                    break;
                case 5:
                    fis = DownloadPaused;
                    break;
                case 6:
                    fis = Uploading;
                    break;
                case 7:
                    fis = UploadFaild;
                    break;
                case 8:
                    fis = UploadPaused;
                    break;
                default:
                    fis = null;
                    break;
            }
            return fis;
        }
    }
}
