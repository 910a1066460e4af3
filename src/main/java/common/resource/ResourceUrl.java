/*
 * Maps a resource's relative path to its server address under the base URL's /m/ prefix. It also
 * maps the path to its location and parent folder in the local web-resource cache. The no-argument
 * constructor leaves all four fields null.
 */
package common.resource;

import common.config.UrlBuilder;

public class ResourceUrl {
    public ResourceUrl() {
    }

    /**
     * Derives local, URL and parent-directory forms of filePath; e.g. "a/b.js" gives url
     * base + "/m/a/b.js", localPath ResourcePaths.baseUrl + "a/b.js" and parentDirUrl
     * ResourcePaths.baseUrl + "a".
     */
    public ResourceUrl(String filePath) {
        String filePathStr = filePath;
        String baseUrlStr = UrlBuilder.getBaseUrl();
        String parentDir = "";
        String url = "";
        String realPath = "";
        // 0 or -1 leaves parentDir empty. For example, "b.js" and "/b.js" have no parent folder. A
        // null filePath throws NullPointerException here.
        int lastSlashIndex = filePathStr.lastIndexOf("/");
        if (!filePathStr.startsWith("/")) {
            realPath = baseUrlStr + "/m/" + filePathStr;
            if (lastSlashIndex > 0) {
                parentDir = ResourcePaths.baseUrl + filePathStr.substring(0, filePathStr.lastIndexOf("/")); //父目录
            }
            url = ResourcePaths.baseUrl + filePathStr;
        } else {
            // With a leading slash, "/a/b.js" gives url base + "/m/a/b.js", localPath baseUrl +
            // "a/b.js" and parentDirUrl baseUrl + "a".
            realPath = baseUrlStr + "/m" + filePathStr;
            if (lastSlashIndex > 0) {
                parentDir = ResourcePaths.baseUrl + filePathStr.substring(1, filePathStr.lastIndexOf("/")); //父目录
            }
            url = ResourcePaths.baseUrl + filePathStr.substring(1);
        }
        path = filePathStr;
        parentDirUrl = parentDir;
        // The local named url holds the cache path and goes to localPath, while realPath, the
        // server address, goes to the url field.
        this.url = realPath;
        localPath = url;
    }

    public String path;
    public String localPath;
    public String url;
    public String parentDirUrl; //父目录绝对路径
}
