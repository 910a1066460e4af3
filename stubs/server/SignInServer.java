// Stand-in for the sign-in service's web API (not available here), keeping its accounts, codes and
// tokens in memory: the authorize step the sign-in app stand-in uses to get a one-time code for its
// user, the OAuth endpoints the app calls (/sns/oauth2/access_token, /sns/userinfo) and the
// portrait images. HTTPS on this machine, reached through the hosts setting. Port: setting
// signin.port (443 for the app's URLs). Key: a self-signed one that keytool makes on first start
// into the file of the setting signin.keystore (default: javax.net.ssl.trustStore, so the app
// trusts it; test runs of several work trees share one file).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SignInServer {

    public static final String HOST = "api.weixin.qq.com";

    static final String PASSWORD = "standin";

    static class Account {
        String name;
        String openid;
        String unionid;
    }

    private static SignInServer instance;

    private final HttpsServer https;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final Map<String, Account> codes = new ConcurrentHashMap<String, Account>();
    private final Map<String, Account> tokens = new ConcurrentHashMap<String, Account>();

    /**
     * Starts the one sign-in server of this process, if it isn't running yet. A port another
     * process holds is tried again for up to a minute.
     */
    public static synchronized SignInServer start() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (instance == null) {
            try {
                instance = new SignInServer(Integer.getInteger("signin.port"));
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.https.stop(0);
            instance = null;
        }
    }

    private SignInServer(int port) throws Exception {
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/connect/oauth2/authorize", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                json(exchange, authorize(query(exchange)));
            }
        });
        https.createContext("/sns/oauth2/access_token", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                json(exchange, accessToken(query(exchange)));
            }
        });
        https.createContext("/sns/userinfo", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                json(exchange, userInfo(query(exchange)));
            }
        });
        https.createContext("/portrait/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                portrait(exchange);
            }
        });
        https.start();
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("signin.keystore", System.getProperty("javax.net.ssl.trustStore"));
        File file = new File(path);
        if (!file.exists()) {
            // made beside the file and moved in whole, so a server starting at the same time reads
            // either no file or a complete one
            file.getAbsoluteFile().getParentFile().mkdirs();
            File made = new File(file.getPath() + "." + ProcessHandle.current().pid());
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "signin", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                    "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                    .inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            if (!file.exists()) {
                Files.move(made.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE);
            }
            made.delete();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(file);
        keyStore.load(in, PASSWORD.toCharArray());
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** The sign-in app's user agrees: a one-time code for that user (made on first sign-in). */
    String authorize(Map<String, String> q) {
        String name = q.get("account");
        if (name == null || name.isEmpty()) {
            return error(40003, "invalid account");
        }
        Account account = accounts.get(name);
        if (account == null) {
            account = new Account();
            account.name = name;
            account.openid = "o" + hex(12);
            account.unionid = "u" + hex(12);
            accounts.put(name, account);
        }
        String code = hex(16);
        codes.put(code, account);
        return "{\"code\":\"" + code + "\"}";
    }

    String accessToken(Map<String, String> q) {
        Account account = q.get("code") == null ? null : codes.remove(q.get("code"));
        if (account == null) {
            return error(40029, "invalid code");
        }
        String token = hex(24);
        tokens.put(token, account);
        return "{\"access_token\":\"" + token + "\",\"expires_in\":7200,\"openid\":\"" + account.openid
                + "\",\"scope\":\"snsapi_userinfo\",\"unionid\":\"" + account.unionid + "\"}";
    }

    String userInfo(Map<String, String> q) {
        Account account = q.get("access_token") == null ? null : tokens.get(q.get("access_token"));
        if (account == null || !account.openid.equals(q.get("openid"))) {
            return error(40001, "invalid credential");
        }
        return "{\"openid\":\"" + account.openid + "\",\"nickname\":\"" + account.name.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"sex\":0,\"language\":\"zh_CN\",\"city\":\"\",\"province\":\"\",\"country\":\"\",\"headimgurl\":\"https://"
                + HOST + "/portrait/" + account.unionid + "/0\",\"unionid\":\"" + account.unionid + "\"}";
    }

    /** /portrait/{unionid}/{size}: a square of the account's colour; size 0 is the full 640. */
    private void portrait(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Account account = null;
        for (Account a : accounts.values()) {
            if (parts.length == 4 && a.unionid.equals(parts[2])) {
                account = a;
            }
        }
        if (account == null) {
            SharkServer.reply(exchange, 404, new byte[0]);
            return;
        }
        int size = "0".equals(parts[3]) ? 640 : Math.min(640, Integer.parseInt(parts[3]));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((account.name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        SharkServer.reply(exchange, 200, png.toByteArray());
    }

    private static String error(int code, String message) {
        return "{\"errcode\":" + code + ",\"errmsg\":\"" + message + "\"}";
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return FileHandlers.query(exchange.getRequestURI().getRawQuery());
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        SharkServer.reply(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }
}
