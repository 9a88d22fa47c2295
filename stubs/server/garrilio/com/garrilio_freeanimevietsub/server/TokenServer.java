// Stand-in for the app's socket.io token server (view/splashscreen/SplashScreenActivity): on
// "onToken" with a uid it answers "onTokenResult" with a token it makes once per uid.
package garrilio.com.garrilio_freeanimevietsub.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TokenServer {

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SocketIOServer server;
    private final int port;

    /** Starts on 127.0.0.1 at a free port. */
    public TokenServer() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("onToken", String.class, (client, uid, ack) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            if (uid == null || uid.isEmpty()) {
                result.put("code", 0);
                result.put("message", "Không có mã người dùng (uid) để cấp token !");
            } else {
                result.put("code", 1);
                result.put("token", tokens.computeIfAbsent(uid, u -> UUID.randomUUID().toString()));
            }
            client.sendEvent("onTokenResult", result);
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Whether this server handed the token out. */
    public boolean handedOut(String token) {
        return token != null && tokens.containsValue(token);
    }

    public void stop() {
        server.stop();
    }
}
