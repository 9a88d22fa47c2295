// Starts the stand-ins for the app's servers (ApiServer, TokenServer) in-process and points the
// app at them through the system properties garrilio.api.url and garrilio.token.url.
package garrilio.com.garrilio_freeanimevietsub.server;

import java.io.IOException;

public class StandIns {

    private static TokenServer tokenServer;
    private static ApiServer apiServer;

    /** Starts both once; later calls keep the running pair. */
    public static synchronized void start() throws IOException {
        if (apiServer != null) {
            return;
        }
        tokenServer = new TokenServer();
        apiServer = new ApiServer(tokenServer::handedOut);
        System.setProperty("garrilio.api.url", apiServer.url());
        System.setProperty("garrilio.token.url", tokenServer.url());
    }

    public static synchronized void stop() {
        if (apiServer != null) {
            apiServer.stop();
            tokenServer.stop();
            apiServer = null;
            tokenServer = null;
            System.clearProperty("garrilio.api.url");
            System.clearProperty("garrilio.token.url");
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("REST API stand-in:    -Dgarrilio.api.url=" + apiServer.url());
        System.out.println("token server stand-in: -Dgarrilio.token.url=" + tokenServer.url());
        System.out.println("Ctrl-C stops them.");
        Thread.currentThread().join();
    }
}
