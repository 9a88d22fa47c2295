/*
 * Groups three kinds of string constants in one enum: four key names, display titles, and URL path
 * segments for the two sources. Each title lines up by position with a path segment of the same
 * group, and getValue returns that string.
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

public enum BasePhimUrlPath {
    /**
     * The four key constants have lowercase identifier values distinct from all the titles and
     * path segments below.
     */
    BASEPHIM_TITLE_KEY("basephim_title_key"),
    BASEPHIM_URL_PATH_KEY("basephim_url_path_key"),
    BASEPHIM_LIST_VALUE_KEY("basephim_list_value_key"),
    BASEPHIM_LIST_PATH_KEY("basephim_list_path_key"),

    /**
     * Hard Code Anime TVN - List
     */
    TITLE_ANIMETVN_ANIMEMUA("Anime Mùa"),
    TITLE_ANIMETVN_THELOAI("Thể Loại"),
    TITLE_ANIMETVN_LOAIPHIM("Loại Phim"),
    TITLE_ANIMETVN_NHOMDICH("FanSub"),

    /**
     * These four path segments follow the order of the four animetvn titles above, for example
     * TITLE_ANIMETVN_THELOAI with URL_PATH_THELOAI_ANIMETVN, whose value is theloai.
     */
    URL_PATH_ANIMEMUA_ANIMETVN("animemua"),
    URL_PATH_THELOAI_ANIMETVN("theloai"),
    URL_PATH_LOAIPHIM_ANIMETVN("loaiphim"),
    URL_PATH_NHOMDICH_ANIMETVN("nhomdich"),

    /**
     * Hard Code Anime Hay TV - List
     */
    TITLE_ANIMEHAYTV_HOME_LATEST("Anime Mới Cập Nhật"),
    TITLE_ANIMEHAYTV_ANIME("Anime"),
    TITLE_ANIMEHAYTV_CNANIMATION("CNAnimation"),
    TITLE_ANIMEHAYTV_HOATHINH("Hoạt Hình"),
    TITLE_ANIMEHAYTV_NAMPHATHANH("Năm Phát Hành"),
    TITLE_ANIMEHAYTV_PHIMBO("Phim Bộ"),
    TITLE_ANIMEHAYTV_PHIMLE("Phim Lẻ"),

    /**
     * The seven animehaytv paths follow the seven titles above in the same order, from the
     * home-latest entry through phimle.
     */
    URL_PATH_HOME_LATEST_ANIMEHAYTV("homelatest"),
    URL_PATH_ANIME_ANIMEHAYTV("anime"),
    URL_PATH_CNANIMATION_ANIMEHAYTV("cnanimation"),
    URL_PATH_HOATHINH_ANIMEHAYTV("hoathinh"),
    URL_PATH_NAMPHATHANH_ANIMEHAYTV("namphathanh"),
    URL_PATH_PHIMBO_ANIMEHAYTV("phimbo"),
    URL_PATH_PHIMLE_ANIMEHAYTV("phimle");

    private final String value;

    /**
     * Each constant stores its string once; name() would instead give the Java identifier, such as
     * URL_PATH_PHIMBO_ANIMEHAYTV rather than phimbo.
     */
    BasePhimUrlPath(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
