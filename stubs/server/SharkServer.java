// Stand-in for the app's server (not available): the transport end of the shark protocol over
// HTTP, keeping its data in memory.
package server;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import Protocol.MShark.CSRegist;
import Protocol.MShark.ClientSashimi;
import Protocol.MShark.ClientShark;
import Protocol.MShark.SCRegist;
import Protocol.MShark.ServerSashimi;
import Protocol.MShark.ServerShark;
import pelmelix.common.module.sdknetpool.sharknetwork.SharkQueue;
import smd.sharkauto.MESecure.CSESecureCommonEntry;
import smd.sharkauto.MESecure.ReturnValue;
import smd.sharkauto.MESecure.SCESecureCommonEntry;

/**
 * POST / carries a ClientShark and gets a ServerShark back. Sashimi cmd
 * {@link SharkQueue#CMD_REGIST} registers a device (CSRegist gives a new SCRegist.guid); cmd 9998
 * carries a CSESecureCommonEntry that goes to the handler of its inner cmd. Other paths (the file
 * API, web pages) are added by areas with {@link #route}. A POST body that is no ClientShark gets 400.
 */
public class SharkServer {

    /** ret of an inner cmd no handler knows */
    public static final int RET_UNKNOWN_CMD = -404;

    /** ret when a handler throws */
    public static final int RET_HANDLER_ERROR = -500;

    /** sashimi retCode for a sashimi cmd other than regist and 9998 */
    public static final int RET_BAD_SASHIMI = -1;

    private final HttpServer http;
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<Integer, Handler>();
    private final Map<String, CSRegist> devices = new ConcurrentHashMap<String, CSRegist>();
    private final AtomicInteger seqNo = new AtomicInteger();

    private SharkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod()) || !"/".equals(exchange.getRequestURI().getPath())) {
                    reply(exchange, 404, new byte[0]);
                    return;
                }
                byte[] out;
                try {
                    out = encode(answer(decode(exchange.getRequestBody().readAllBytes(), new ClientShark())));
                } catch (RuntimeException e) {
                    reply(exchange, 400, new byte[0]);
                    return;
                }
                reply(exchange, 200, out);
            }
        });
    }

    /** Starts a server on the port (0: a free one) with every area's handlers. */
    public static SharkServer start(int port) throws Exception {
        SharkServer server = new SharkServer(port);
        server.registerAreas();
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void handle(int cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    /** Adds a plain-HTTP path, e.g. "/node/api". */
    public void route(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    public static <T extends JceStruct> T decode(byte[] data, T target) {
        JceInputStream is = new JceInputStream(data);
        is.setServerEncoding("UTF-8");
        target.readFrom(is);
        return target;
    }

    public static byte[] encode(JceStruct struct) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        struct.writeTo(os);
        return os.toByteArray();
    }

    public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private ServerShark answer(ClientShark in) {
        ServerShark out = new ServerShark();
        out.seqNo = seqNo.incrementAndGet();
        out.refSeqNo = in.seqNo;
        out.data = new ArrayList<ServerSashimi>();
        for (ClientSashimi sashimi : in.sashimi) {
            ServerSashimi reply = new ServerSashimi();
            reply.cmd = sashimi.cmd;
            reply.seqNo = seqNo.incrementAndGet();
            reply.refSeqNo = sashimi.seqNo;
            if (sashimi.cmd == SharkQueue.CMD_REGIST) {
                SCRegist regist = new SCRegist();
                regist.guid = UUID.randomUUID().toString().replace("-", "");
                devices.put(regist.guid, decode(sashimi.data, new CSRegist()));
                reply.data = encode(regist);
            } else if (sashimi.cmd == 9998) {
                reply.data = encode(dispatch(decode(sashimi.data, new CSESecureCommonEntry())));
            } else {
                reply.retCode = RET_BAD_SASHIMI;
            }
            out.data.add(reply);
        }
        return out;
    }

    private SCESecureCommonEntry dispatch(CSESecureCommonEntry entry) {
        Handler handler = handlers.get(entry.cmd);
        if (handler == null) {
            return new SCESecureCommonEntry(new ReturnValue(RET_UNKNOWN_CMD, "unknown cmd " + entry.cmd), null);
        }
        try {
            JceStruct response = handler.handle(entry);
            return new SCESecureCommonEntry(new ReturnValue(0, ""), response == null ? null : encode(response));
        } catch (Exception e) {
            e.printStackTrace();
            return new SCESecureCommonEntry(new ReturnValue(RET_HANDLER_ERROR, String.valueOf(e)), null);
        }
    }

    /** Calls register(SharkServer) of every class server.*Handlers next to this one. */
    private void registerAreas() throws Exception {
        File dir = new File(SharkServer.class.getResource("SharkServer.class").toURI()).getParentFile();
        for (String name : dir.list()) {
            if (name.endsWith("Handlers.class")) {
                Class.forName("server." + name.substring(0, name.length() - 6))
                        .getMethod("register", SharkServer.class).invoke(null, this);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shark.port", SharkQueue.DEFAULT_PORT);
        SharkServer server = start(port);
        System.out.println("SharkServer listening on port " + server.port());
    }
}
