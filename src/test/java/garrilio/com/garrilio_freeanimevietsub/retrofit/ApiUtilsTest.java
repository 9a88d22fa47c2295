/*
 * Tests the Retrofit service from ApiUtils against a local JDK HTTP server that is created fresh
 * for each test and whose address is published in the garrilio.api.url system property. The server
 * records the last request's path and query. It answers with a success envelope only when the
 * query holds token=good, and otherwise with a code 0 refusal. The tests check the request URL and
 * how each JSON envelope maps onto the response models.
 */
package garrilio.com.garrilio_freeanimevietsub.retrofit;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.AnimetvnInforFilmResponse;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    private HttpServer server;
    private String query;

    @Before
    public void startServer() throws Exception {
        // Port 0 makes the system pick a free port, read back after start through getAddress; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/garrilio/api/v1/", exchange -> {
            // Overwritten on every request; getPath and getQuery return decoded text, which is why
            // the url parameter appears unescaped in the expected string.
            query = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            String body = query.contains("token=good")
                    ? "{\"code\":1,\"message\":\"\",\"data\":{\"listData\":{\"name\":\"Naruto\",\"totalEpisode\":\"220\"},"
                    + "\"listRelated\":[{\"current\":true,\"inforUrl\":\"http://animetvn.tv/naruto.html\",\"name\":\"Naruto\"}]}}"
                    : "{\"code\":0,\"message\":\"Token không hợp lệ\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, not the string length, because the refusal
            // message has accented characters that take more than one byte each.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set only after start so the real port is known.
        System.setProperty("garrilio.api.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that later test classes do not inherit an address of a server that has been
        // stopped.
        System.clearProperty("garrilio.api.url");
    }

    @Test
    public void theServiceParsesTheEnvelopeIntoTheModels() throws Exception {
        Response<AnimetvnInforFilmResponse> response = ApiUtils.getDataRetrofitService()
                .getInforFilmAnimetvn("http://animetvn.tv/naruto.html", "good").execute();

        assertEquals("/garrilio/api/v1/animetvn/infor?url=http://animetvn.tv/naruto.html&token=good", query);
        assertEquals(1, response.body().getCode());
        assertEquals("Naruto", response.body().getData().getListData().getName());
        assertEquals("220", response.body().getData().getListData().getTotalEpisode());
        assertEquals(true, response.body().getData().getListRelated().get(0).isCurrent());
    }

    @Test
    public void aRefusedCallCarriesItsMessageAndNoData() throws Exception {
        Response<BasePhimResponse> response = ApiUtils.getDataRetrofitService()
                .getTimKiemAnimehaytv("naruto", "1", "defaultToken").execute();

        assertEquals(0, response.body().getCode());
        assertEquals("Token không hợp lệ", response.body().getMessage());
        // The refusal envelope has no data key, so the parsed data field stays null.
        assertNull(response.body().getData());
    }
}
