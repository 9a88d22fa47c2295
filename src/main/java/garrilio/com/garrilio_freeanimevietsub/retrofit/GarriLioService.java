/*
 * Declares one backend's GET endpoints as a Retrofit interface, split under two source prefixes,
 * animetvn and animehaytv. Each method returns an unsent Call, so no request goes out until the
 * caller executes or enqueues it. Each request carries a token query parameter. Every path starts
 * with a slash, so Retrofit resolves it from the host root and drops any path on the base URL.
 * Retrofit leaves out any query parameter whose argument is null, and sends an empty string as an
 * empty value.
 */
package garrilio.com.garrilio_freeanimevietsub.retrofit;

import garrilio.com.garrilio_freeanimevietsub.model.animehaytv.home.AnimehaytvHomeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.home.AnimetvnHomeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.AnimetvnInforFilmResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.AnimetvnLichChieuPhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.AnimetvnTopResponse;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.PlaylistEpisodeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The two home calls parse into a different response type for each prefix. The listing, search,
 * info and episode calls share one response type across both prefixes, so both backends must
 * return JSON of the same shape for each of those.
 */
public interface GarriLioService {

    //======================================================================================
    //==========================================Start Home==================================
    //======================================================================================
    @GET("/garrilio/api/v1/animetvn/home")
    Call<AnimetvnHomeResponse> getHomeAnimetvn(@Query("token") String token);

    /**
     * Same request shape as the animetvn home call, under the other prefix, with only the token.
     */
    @GET("/garrilio/api/v1/animehaytv/home")
    Call<AnimehaytvHomeResponse> getHomeAnimehaytv(@Query("token") String token);
    //======================================================================================
    //===========================================End Home====================================
    //======================================================================================

    //======================================================================================
    //================================Start Basephim========================================
    //======================================================================================
    @GET("/garrilio/api/v1/animetvn/{urlpath}")
    Call<BasePhimResponse> getBasephimAnimetvn(@Path("urlpath") String urlpath, @Query(value = "path", encoded = true) String path, @Query("page") String page, @Query("token") String token);

    /**
     * Unlike the animetvn listing, urlpath is appended under theloai here, and the filter goes in
     * a type parameter that Retrofit percent-encodes. The animetvn listing takes a path parameter
     * marked encoded, which is inserted as is, so the caller must pass it already encoded.
     */
    @GET("/garrilio/api/v1/animehaytv/theloai/{urlpath}")
    Call<BasePhimResponse> getBasephimAnimehaytv(@Path("urlpath") String urlpath, @Query("type") String type, @Query("page") String page, @Query("token") String token);
    //======================================================================================
    //=================================End Basephim=========================================
    //======================================================================================

    @GET("/garrilio/api/v1/animetvn/infor")
    Call<AnimetvnInforFilmResponse> getInforFilmAnimetvn(@Query("url") String url, @Query("token") String token);

    /**
     * This is parsed into the animetvn info response type, so this endpoint's JSON must match that
     * shape.
     */
    @GET("/garrilio/api/v1/animehaytv/infor")
    Call<AnimetvnInforFilmResponse> getInforFilmAnimehaytv(@Query("url") String url, @Query("token") String token);

    /**
     * Both episode calls send the url value as a query parameter and parse into the shared
     * playlist type.
     */
    @GET("/garrilio/api/v1/animetvn/episode")
    Call<PlaylistEpisodeResponse> getPlaylistEpisodeAnimetvn(@Query("url") String url, @Query("token") String token);

    @GET("/garrilio/api/v1/animehaytv/episode")
    Call<PlaylistEpisodeResponse> getPlaylistEpisodeAnimehaytv(@Query("url") String url, @Query("token") String token);

    /**
     * Only the animetvn prefix has the two link calls. Each response is one of the two types
     * ConvertToVideoPlayModel.convert accepts.
     */
    @GET("/garrilio/api/v1/animetvn/kametv")
    Call<GetLinkKametvResponse> getLinkKametv(@Query("url") String url, @Query("token") String token);

    /**
     * Its response carries a nested list of items, each with its own sources, unlike the flat
     * source list of the kametv call.
     */
    @GET("/garrilio/api/v1/animetvn/trunguit")
    Call<GetLinkTrunguitResponse> getLinkTrunguit(@Query("url") String url, @Query("token") String token);

    /**
     * The keyword goes out as key here but as keyword in the animehaytv search, and the path
     * segment is timkiem rather than search.
     */
    @GET("/garrilio/api/v1/animetvn/timkiem")
    Call<BasePhimResponse> getTimKiemAnimetvn(@Query("key") String keyword, @Query("page") String page, @Query("token") String token);

    @GET("/garrilio/api/v1/animehaytv/search")
    Call<BasePhimResponse> getTimKiemAnimehaytv(@Query("keyword") String keyword, @Query("page") String page, @Query("token") String token);

    /**
     * Takes only the token, with no paging argument.
     */
    @GET("/garrilio/api/v1/animetvn/lichchieuphim")
    Call<AnimetvnLichChieuPhimResponse> getLichChieuPhim(@Query("token") String token);

    /**
     * Takes type and page as strings and parses into AnimetvnTopResponse, whose ListData items
     * ConvertToFavouriteDataItemUtils can copy.
     */
    @GET("/garrilio/api/v1/animetvn/bangxephang")
    Call<AnimetvnTopResponse> getBangXepHangAnimetvn(@Query("type") String type, @Query("page") String page, @Query("token") String token);

    /**
     * Any of the six filters or page may be null, and Retrofit then leaves that name out of the
     * query. An empty string still sends the name with an empty value.
     */
    @GET("/garrilio/api/v1/animetvn/locphim")
    Call<BasePhimResponse> getLocPhim(@Query("key") String key, @Query("quy") String quy, @Query("nam") String nam, @Query("kieu") String kieu, @Query("theloai") String theloai, @Query("page") String page, @Query("token") String token);
}
