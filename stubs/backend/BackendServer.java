/*
 * Stand-in for the app's WUP servers, which cannot be had: a small HTTP server on 127.0.0.1, at a
 * port chosen when it starts. It reads the UniPacket that WupProtocol posts to
 * "/<servant>/<function>", decodes the request struct, and answers with a packet that carries the
 * result code under "" and the response struct under "tRsp", computed by the handler registered
 * for that servant and function from the request and from BackendData (backend-data.json beside
 * this file). Refusals use the WUP codes: -4 unknown servant, -3 unknown function, -1 a request
 * that cannot be decoded. What a handler pushes to a user waits in SignalPushes until the signal
 * stand-in polls for it.
 *
 * Start it with BackendServer.start(), which returns its base address; the app is pointed at it
 * through its signal-proxy setting (NSInnerConfig / HalConfigWrapper.setSocketConfig).
 */
package backend;

import com.duowan.HUYA.CloudGameUserBase;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int CODE_DECODE_FAILED = -1;
    public static final int CODE_NO_FUNCTION = -3;
    public static final int CODE_NO_SERVANT = -4;
    public static final String CODE_KEY = "";
    private static final String FILES = "/files/";
    public static final String REQ_KEY = "tReq";
    public static final String RSP_KEY = "tRsp";

    private static BackendServer sRunning;

    /** Answers one function; a Refusal gives the client a non-zero code. */
    public interface Handler<Req extends JceStruct> {
        JceStruct handle(Req req) throws Refusal;
    }

    /** Answers a plain HTTP request (GET or POST) to one path (no WUP packet) from its query, content type and body. */
    public interface PathHandler {
        byte[] answer(String query, String contentType, byte[] body);
    }

    /** A business refusal: the code goes back with the optional response struct. */
    public static final class Refusal extends Exception {
        final int code;
        final JceStruct response;

        public Refusal(int code, String message, JceStruct response) {
            super(message);
            this.code = code;
            this.response = response;
        }
    }

    private static final class Entry<Req extends JceStruct> {
        final Class<Req> reqClass;
        final Handler<Req> handler;

        Entry(Class<Req> reqClass, Handler<Req> handler) {
            this.reqClass = reqClass;
            this.handler = handler;
        }
    }

    private final Map<String, Map<String, Entry<?>>> servants = new HashMap<>();
    private final BackendData data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, PathHandler> paths = new HashMap<>();
    /** The cloud-machine stand-in that RoomHandlers starts. */
    CloudMachine machine;
    final SignalPushes pushes = new SignalPushes();
    /** The PC-client stand-ins that MachineHandlers starts. */
    List<PcClient> pcs;
    private HttpServer server;

    public BackendServer(BackendData data) {
        this.data = data;
        CloudGameHandlers.register(this, data);
        DynamicConfigHandlers.register(this, data);
        QueueHandlers.register(this, data);
        MomentHandlers.register(this, data);
        PublisherHandlers.register(this, data);
        AdHandlers.register(this);
        Map<Long, CloudGameUserBase> users = UserProfileHandlers.register(this);
        AccountHandlers.register(this, data, users);
        RoomHandlers.register(this, data);
        PayTaskHandlers.register(this, data, users);
        MachineHandlers.register(this, data);
        PushHotFixHandlers.register(this, data);
        HomeHandlers.register(this, data);
        CircleHandlers.register(this, data);
        FeedbackServer.register(this, data);
        CrashServer.register(this, data);
    }

    /**
     * Starts the shared server with the shipped data file (or the one the system property
     * "fig.backend.data" names) and returns its base address, e.g. "http://127.0.0.1:40123".
     * Calling it again returns the running server's address.
     */
    public static synchronized String start() throws IOException {
        if (sRunning == null) {
            BackendServer server = new BackendServer(BackendData.load());
            server.listen();
            sRunning = server;
        }
        return sRunning.baseUrl();
    }

    /** Runs the stand-in on its own: prints its base address and serves until the process ends. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    public static synchronized BackendServer running() {
        return sRunning;
    }

    public static synchronized void stop() {
        if (sRunning != null) {
            sRunning.server.stop(0);
            sRunning = null;
        }
    }

    public BackendData data() {
        return data;
    }

    public CloudMachine machine() {
        return machine;
    }

    /** The PC-client stand-in of a machine id of the data file. */
    public PcClient pc(String machineId) {
        return pcs.stream().filter(pc -> pc.id().equals(machineId)).findFirst().orElse(null);
    }

    public String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + host() + ":" + port();
    }

    /** Keeps an uploaded file, served to GET <baseUrl>/files/<name>, and returns that address. */
    public synchronized String putFile(String name, byte[] content) {
        keepFile(name, content);
        return baseUrl() + FILES + name;
    }

    /** Keeps a file to serve under /files/, before the server listens too. */
    synchronized void keepFile(String name, byte[] content) {
        files.put(name, content);
    }

    public synchronized <Req extends JceStruct> void register(String servant, String func, Class<Req> reqClass, Handler<Req> handler) {
        servants.computeIfAbsent(servant, k -> new HashMap<>()).put(func, new Entry<>(reqClass, handler));
    }

    public synchronized void registerPath(String path, PathHandler handler) {
        paths.put(path, handler);
    }

    public void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(FILES)) {
                synchronized (this) {
                    reply = files.getOrDefault(path.substring(FILES.length()), new byte[0]);
                }
                status = reply.length == 0 ? 404 : 200;
            } else if ("POST".equals(exchange.getRequestMethod()) && path.equals(SignalPushes.PATH)) {
                reply = pushes.take(readAll(exchange.getRequestBody()));
            } else if (pathHandler(path) != null) {
                reply = pathHandler(path).answer(exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = new byte[0];
            } else {
                reply = answer(readAll(exchange.getRequestBody()));
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = String.valueOf(e).getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized PathHandler pathHandler(String path) {
        return paths.get(path);
    }

    /**
     * Decodes one request packet and encodes the reply; a packet that is no packet at all throws.
     */
    public byte[] answer(byte[] body) {
        UniPacket request = new UniPacket();
        request.decode(body);
        UniPacket reply = new UniPacket();
        reply.useVersion3();
        reply.setServantName(request.getServantName());
        reply.setFuncName(request.getFuncName());
        reply.setRequestId(request.getRequestId());

        int code;
        JceStruct response = null;
        Entry<?> entry;
        synchronized (this) {
            Map<String, Entry<?>> functions = servants.get(request.getServantName());
            entry = functions == null ? null : functions.get(request.getFuncName());
            code = functions == null ? CODE_NO_SERVANT : entry == null ? CODE_NO_FUNCTION : 0;
        }
        if (entry != null) {
            try {
                response = call(entry, request);
            } catch (Refusal refusal) {
                code = refusal.code;
                response = refusal.response;
            }
        }
        reply.put(CODE_KEY, code);
        if (response != null) {
            reply.put(RSP_KEY, response);
        }
        return reply.encode();
    }

    private static <Req extends JceStruct> JceStruct call(Entry<Req> entry, UniPacket packet) throws Refusal {
        Req req;
        try {
            req = packet.getByClass(REQ_KEY, entry.reqClass.newInstance());
        } catch (Exception e) {
            throw new Refusal(CODE_DECODE_FAILED, "cannot decode " + entry.reqClass.getSimpleName() + ": " + e, null);
        }
        if (req == null) {
            throw new Refusal(CODE_DECODE_FAILED, "no " + REQ_KEY, null);
        }
        return entry.handler.handle(req);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
