package garrilio.com.garrilio_freeanimevietsub;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import garrilio.com.garrilio_freeanimevietsub.server.StandIns;

/** Test classes whose screens call the servers run them against the stand-ins, never the app's default addresses. */
public abstract class WithServers {

    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void stopServers() {
        StandIns.stop();
    }
}
