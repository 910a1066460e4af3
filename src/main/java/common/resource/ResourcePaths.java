/*
 * Local web-resource cache root, and the manifest path appended directly to it.
 */
package common.resource;

import common.config.AppConfig;

public class ResourcePaths {
    public static final String baseUrl = AppConfig.webappCacheDir;
    public static final String manifestUrl = baseUrl + "manifest.json";
}
