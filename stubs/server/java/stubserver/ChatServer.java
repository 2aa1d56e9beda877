// Stand-in for the customer-service chat backend (can't be had): the chat socket (okhttp's MockWebServer) with its robot, queue and agents, and upload.php.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app reaches it through the settings huov7.host.chat (the socket address, {@link #socketUrl()})
 * and huov7.host.chatonline.example (upload.php); {@link #of(ApiServer)} gives the one started with an
 * API stand-in. Frames are JSON: the app sends "type" (userInit, systemQuestion, chatMessage,
 * feedback), the server answers "message_type" with "data"; a refused frame gets code "1" and msg.
 * The app keeps an agent's id, a receiver and a question's id under the key "" (so does the seed's
 * chat_faq); every upload comes as a video. The robot answers from the seed's chat_faq. Asking for
 * a human queues the user (wait) until an agent of chat_agents has room (connect, helloMessage); the
 * agent's side is {@link #agentSay}.
 * State lives in the API stand-in's data (reset with it): chat_queue, chat_sessions, chat_messages,
 * chat_feedback, chat_uploads; uploaded files are served back under /chatfile/.
 */
public class ChatServer {
    private static final Map<ApiServer, ChatServer> SERVERS = new ConcurrentHashMap<>();
    private static final String[] MEDIA = {".png", ".jpg", ".jpeg", ".gif", ".bmp", ".mp4"};

    private final ApiServer api;
    private final MockWebServer socket = new MockWebServer();
    private final HttpServer files;
    private final Map<String, WebSocket> users = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public static void register(ApiServer api) {
        try {
            ChatServer chat = new ChatServer(api);
            SERVERS.put(api, chat);
            System.out.println("Chat stand-in: -Dhuov7.host.chat=" + chat.socketUrl()
                    + " -Dhuov7.host.chatonline.example=" + chat.uploadHost());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static ChatServer of(ApiServer api) {
        return SERVERS.get(api);
    }

    ChatServer(ApiServer api) throws Exception {
        this.api = api;
        socket.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new User(request.getRequestUrl().queryParameter("uid")));
            }
        });
        socket.start(InetAddress.getByName("127.0.0.1"), 0);
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/upload.php", this::upload);
        files.createContext("/chatfile/", this::download);
        files.start();
    }

    /** The socket's address up to the user's id, which the app appends. */
    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/?uid=";
    }

    public String uploadHost() {
        return "127.0.0.1:" + files.getAddress().getPort();
    }

    /** The agent kfId writes to the user uid in their session: a chatMessage frame. */
    public void agentSay(String kfId, String uid, String type, String content) {
        synchronized (api) {
            JsonObject session = api.find("chat_sessions", "uid", uid);
            if (session == null || !kfId.equals(session.get("kf_id").getAsString())) {
                throw new IllegalStateException(uid + " is not talking to " + kfId);
            }
            JsonObject agent = api.find("chat_agents", "id", kfId);
            log(uid, kfId, "agent", type, content);
            JsonObject data = agentData(agent);
            data.addProperty("type", type);
            data.addProperty("content", content);
            send(uid, "chatMessage", data);
        }
    }

    private void onFrame(WebSocket conn, String uid, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            refuse(conn, "消息格式错误");
            return;
        }
        String type = string(frame, "type");
        synchronized (api) {
            switch (type) {
                case "systemQuestion":
                    robot(conn, string(frame, "ques_id"));
                    break;
                case "userInit":
                    log(uid, kfOf(uid), "user", string(frame, "msg_type"), string(frame, "content"));
                    if (api.find("chat_sessions", "uid", uid) == null) {
                        enqueue(uid);
                    }
                    break;
                case "chatMessage": {
                    JsonObject data = frame.getAsJsonObject("data");
                    if (api.find("chat_sessions", "uid", uid) == null && !queued(uid)) {
                        refuse(conn, "会话已结束，请重新转人工服务");
                        return;
                    }
                    log(uid, kfOf(uid), "user", string(data, "type"), string(data, "content"));
                    break;
                }
                case "feedback": {
                    String content = string(frame, "content");
                    if (content.trim().isEmpty()) {
                        refuse(conn, "请输入投诉内容");
                        return;
                    }
                    JsonObject feedback = new JsonObject();
                    feedback.addProperty("uid", uid);
                    feedback.addProperty("kf_id", string(frame, ""));
                    feedback.addProperty("content", content);
                    feedback.addProperty("time", now());
                    api.list("chat_feedback").add(feedback);
                    break;
                }
                default:
                    refuse(conn, "不支持的消息");
            }
        }
    }

    /** The FAQ list, or the answer to one question. */
    private void robot(WebSocket conn, String quesId) {
        JsonObject data = new JsonObject();
        data.addProperty("time", now());
        if (quesId.isEmpty()) {
            data.add("content", api.list("chat_faq"));
            data.addProperty("hello", api.data.get("chat_hello").getAsString());
            send(conn, "systemQuestion", data);
            return;
        }
        JsonObject faq = api.find("chat_faq", "", quesId);
        if (faq == null) {
            refuse(conn, "问题不存在");
            return;
        }
        data.addProperty("content", faq.get("answer").getAsString());
        send(conn, "answerMessage", data);
    }

    private void enqueue(String uid) {
        JsonArray queue = api.list("chat_queue");
        if (!queued(uid)) {
            queue.add(uid);
        }
        int ahead = 0;
        while (!queue.get(ahead).getAsString().equals(uid)) {
            ahead++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", "正在为您转接人工客服，您前面还有" + ahead + "人，请稍候");
        data.addProperty("time", now());
        send(uid, "wait", data);
        dispatch();
    }

    /** Hands waiting users, first come first served, to agents with room. */
    private void dispatch() {
        JsonArray queue = api.list("chat_queue");
        while (queue.size() > 0) {
            JsonObject agent = freeAgent();
            if (agent == null) {
                return;
            }
            String uid = queue.remove(0).getAsString();
            String kfId = agent.get("id").getAsString();
            JsonObject session = new JsonObject();
            session.addProperty("uid", uid);
            session.addProperty("kf_id", kfId);
            api.list("chat_sessions").add(session);
            for (JsonElement message : api.list("chat_messages")) {
                JsonObject m = message.getAsJsonObject();
                if (uid.equals(m.get("uid").getAsString()) && m.get("kf_id").getAsString().isEmpty()) {
                    m.addProperty("kf_id", kfId);
                }
            }
            JsonObject connect = new JsonObject();
            connect.addProperty("", kfId);
            connect.addProperty("kf_name", agent.get("name").getAsString());
            send(uid, "connect", connect);
            JsonObject hello = agentData(agent);
            hello.addProperty("type", "text");
            hello.addProperty("content", agent.get("hello").getAsString());
            log(uid, kfId, "agent", "text", agent.get("hello").getAsString());
            send(uid, "helloMessage", hello);
        }
    }

    private JsonObject freeAgent() {
        for (JsonElement element : api.list("chat_agents")) {
            JsonObject agent = element.getAsJsonObject();
            int busy = 0;
            for (JsonElement session : api.list("chat_sessions")) {
                if (agent.get("id").equals(session.getAsJsonObject().get("kf_id"))) {
                    busy++;
                }
            }
            if (busy < agent.get("capacity").getAsInt()) {
                return agent;
            }
        }
        return null;
    }

    /** The user left: out of the queue, the session ends and the agent takes the next one. */
    private void leave(String uid) {
        synchronized (api) {
            api.list("chat_queue").remove(new JsonPrimitive(uid));
            JsonObject session = api.find("chat_sessions", "uid", uid);
            if (session != null) {
                api.list("chat_sessions").remove(session);
                dispatch();
            }
        }
    }

    private boolean queued(String uid) {
        return api.list("chat_queue").contains(new JsonPrimitive(uid));
    }

    private String kfOf(String uid) {
        JsonObject session = api.find("chat_sessions", "uid", uid);
        return session == null ? "" : session.get("kf_id").getAsString();
    }

    private JsonObject agentData(JsonObject agent) {
        JsonObject data = new JsonObject();
        data.addProperty("", agent.get("id").getAsString());
        data.addProperty("name", agent.get("name").getAsString());
        data.addProperty("avatar", agent.get("avatar").getAsString());
        data.addProperty("time", now());
        return data;
    }

    private void log(String uid, String kfId, String from, String type, String content) {
        if (content.isEmpty()) {
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("uid", uid);
        message.addProperty("kf_id", kfId);
        message.addProperty("from", from);
        message.addProperty("type", type);
        message.addProperty("content", content);
        message.addProperty("time", now());
        api.list("chat_messages").add(message);
    }

    private void send(String uid, String messageType, JsonObject data) {
        WebSocket conn = users.get(uid);
        if (conn != null) {
            send(conn, messageType, data);
        }
    }

    private static void send(WebSocket conn, String messageType, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("message_type", messageType);
        frame.add("data", data);
        conn.send(frame.toString());
    }

    private static void refuse(WebSocket conn, String msg) {
        JsonObject frame = new JsonObject();
        frame.addProperty("code", "1");
        frame.addProperty("msg", msg);
        conn.send(frame.toString());
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** POST upload.php, multipart part "file": {"code":"0","data":{"src":url}}, or code "1" and msg. */
    private void upload(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject data = new JsonObject();
        answer.add("data", data);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        // ISO-8859-1 keeps every byte as one char, so the file comes out unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String name = null;
        byte[] file = null;
        if (boundary.find()) {
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher disposition = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (disposition.find()) {
                    name = disposition.group(1);
                    file = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        String ext = name == null || name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')).toLowerCase();
        if (file == null || file.length == 0) {
            answer.addProperty("code", "1");
            answer.addProperty("msg", "上传的文件是空的");
        } else if (!Arrays.asList(MEDIA).contains(ext)) {
            answer.addProperty("code", "1");
            answer.addProperty("msg", "不支持的文件类型");
        } else {
            synchronized (api) {
                String stored = (api.list("chat_uploads").size() + 1) + ext;
                uploads.put(stored, file);
                JsonObject record = new JsonObject();
                record.addProperty("name", stored);
                record.addProperty("size", file.length);
                api.list("chat_uploads").add(record);
                answer.addProperty("code", "0");
                answer.addProperty("msg", "上传成功");
                data.addProperty("src", "http://" + uploadHost() + "/chatfile/" + stored);
            }
        }
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        byte[] file = uploads.get(exchange.getRequestURI().getPath().substring("/chatfile/".length()));
        reply(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One user's socket, opened with ?uid=&agent=&name=&avatar=; its frames come in order on its reader thread. */
    private class User extends WebSocketListener {
        final String uid;

        User(String uid) {
            this.uid = uid == null ? "" : uid;
        }

        @Override
        public void onOpen(WebSocket conn, Response response) {
            if (uid.isEmpty()) {
                refuse(conn, "请先登录");
                conn.close(1000, null);
                return;
            }
            users.put(uid, conn);
            JsonObject data = new JsonObject();
            data.addProperty("flag", "true");
            send(conn, "connectSuccess", data);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            onFrame(conn, uid, text);
        }

        @Override
        public void onClosing(WebSocket conn, int code, String reason) {
            conn.close(1000, null);
            gone(conn);
        }

        @Override
        public void onClosed(WebSocket conn, int code, String reason) {
            gone(conn);
        }

        @Override
        public void onFailure(WebSocket conn, Throwable t, Response response) {
            gone(conn);
        }

        private void gone(WebSocket conn) {
            if (users.remove(uid, conn)) {
                leave(uid);
            }
        }
    }
}
