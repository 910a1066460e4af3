// Stand-in for the app's server (not available): the plain-HTTP file API under /node/api
// (_c=File: UploadFile, UploadImage, Avatar, DownloadFile), keeping the files in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Uploads are multipart POSTs whose part "file" holds the bytes from offset "start" on; a file
 * whose bytes have not all arrived (by "total") is kept under its "tmpid" and answered 206 with
 * data.now = bytes held. A finished file gets a fid and a signature; DownloadFile serves it
 * (Range "bytes=n-" gives 206 from n) only with that signature, else 403.
 */
public class FileHandlers {

    /** ret when a tmpid names a file that is already finished */
    public static final int RET_NAME_TAKEN = -6102;

    public static class StoredFile {
        public long fid;
        public String name;
        public String signature;
        public int type;
        public byte[] bytes;
        public long uploadTime;

        /** "fid|key": the second part is the key the client keeps for the image cache */
        public String path() {
            return fid + "|file" + fid;
        }
    }

    private static final Map<Long, StoredFile> files = new ConcurrentHashMap<Long, StoredFile>();
    private static final Map<String, ByteArrayOutputStream> partial = new HashMap<String, ByteArrayOutputStream>();
    private static final Map<String, Long> finishedTmpIds = new HashMap<String, Long>();
    private static long lastFid = 3000;

    public static void register(SharkServer server) {
        server.route("/node/api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                String action = q.get("_a");
                if (!"File".equals(q.get("_c")) || action == null) {
                    SharkServer.reply(exchange, 404, new byte[0]);
                } else if (action.equals("DownloadFile")) {
                    download(exchange, q);
                } else if (action.equals("UploadFile") || action.equals("UploadImage") || action.equals("Avatar")) {
                    upload(exchange, q, action);
                } else {
                    SharkServer.reply(exchange, 404, new byte[0]);
                }
            }
        });
    }

    public static StoredFile get(long fid) {
        return files.get(fid);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static long number(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void download(HttpExchange exchange, Map<String, String> q) throws IOException {
        StoredFile file = files.get(number(q.get("fileid")));
        if (file == null || !file.signature.equals(q.get("signature"))) {
            SharkServer.reply(exchange, 403, new byte[0]);
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = (int) Math.min(number(range.substring(6, range.indexOf('-'))), file.bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (file.bytes.length - 1) + "/" + file.bytes.length);
        }
        int length = file.bytes.length - from;
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length);
        OutputStream os = exchange.getResponseBody();
        os.write(file.bytes, from, length);
        os.close();
    }

    private static void upload(HttpExchange exchange, Map<String, String> q, String action) throws IOException {
        byte[] part = filePart(exchange);
        String reply;
        if (part == null) {
            reply = "{\"ret\":-1,\"data\":{}}";
        } else if (action.equals("UploadFile")) {
            reply = uploadFile(q, part);
        } else {
            StoredFile file = store(q.get("fileName") != null ? q.get("fileName") : action.toLowerCase() + ".jpg", part, 0);
            String url = "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/node/api?_c=File&_a=DownloadFile&fileid=" + file.fid + "&signature=" + file.signature;
            reply = action.equals("Avatar")
                    ? "{\"ret\":0,\"encodePath\":\"" + url + "\",\"data\":{}}"
                    : finished(file);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        SharkServer.reply(exchange, 200, body);
    }

    private static synchronized String uploadFile(Map<String, String> q, byte[] part) {
        String tmpid = q.get("tmpid") == null ? "" : q.get("tmpid");
        if (finishedTmpIds.containsKey(tmpid)) {
            return "{\"ret\":" + RET_NAME_TAKEN + ",\"data\":{}}";
        }
        ByteArrayOutputStream held = partial.get(tmpid);
        if (held == null || number(q.get("start")) == 0) {
            held = new ByteArrayOutputStream();
            partial.put(tmpid, held);
        }
        if (number(q.get("start")) != held.size()) {
            return "{\"ret\":206,\"data\":{\"now\":" + held.size() + "}}";
        }
        held.write(part, 0, part.length);
        if (held.size() < number(q.get("total"))) {
            return "{\"ret\":206,\"data\":{\"now\":" + held.size() + "}}";
        }
        partial.remove(tmpid);
        StoredFile file = store(q.get("fileName"), held.toByteArray(), number(q.get("ftype")) == 2 ? 2 : 1);
        finishedTmpIds.put(tmpid, file.fid);
        return finished(file);
    }

    public static synchronized StoredFile store(String name, byte[] bytes, int type) {
        StoredFile file = new StoredFile();
        file.fid = ++lastFid;
        file.name = name;
        file.bytes = bytes;
        file.type = type;
        file.signature = UUID.randomUUID().toString().replace("-", "");
        file.uploadTime = System.currentTimeMillis() / 1000;
        files.put(file.fid, file);
        return file;
    }

    private static String finished(StoredFile file) {
        return "{\"ret\":0,\"data\":{\"fidIndex\":" + file.fid + ",\"fPath\":\"" + file.path()
                + "\",\"signature\":\"" + file.signature + "\",\"now\":" + file.bytes.length + "}}";
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] filePart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).trim();
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headersEnd < 0 ? start + 1 : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(start, headersEnd).contains("name=\"file\"")) {
                byte[] content = new byte[next - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = text.indexOf(boundary, next + 2);
        }
        return null;
    }
}
