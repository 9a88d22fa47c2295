/*
 * Collects the preference keys and stored option values used across the app. Keys are plain
 * strings, so renaming one makes values saved under the old key unreachable.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.pref;

public class PrefConfigValueUtils {

    public static final String ACTIVE_WEBSITE_KEY = "active_website";
    /**
     * Value
     */
    public static final String ACTIVE_WEBSITE_ANIMEHAYTV = "animehaytv";
    public static final String ACTIVE_WEBSITE_ANIMETVN = "animetvn";
    /**
     * Default selection when no website is stored: the first of the two values above.
     */
    public static final String ACTIVE_WEBSITE_DEFAULT = ACTIVE_WEBSITE_ANIMEHAYTV;

    public static final String KEY_SAVE_DOWNLOAD = "key_save_download";
    public static final String ONLY_WIFI_3G_4G_DOWNLOAD = "only_wifi_3g_4g_download";
    public static final String KEY_SAVE_DOWNLOAD_DEFAULT = ONLY_WIFI_3G_4G_DOWNLOAD;
    public static final String ONLY_WIFI_DOWNLOAD = "only_wifi_download";

    /**
     * Theme dark or light setting
     */
    public static final String PREF_DAY_THEME_APP = "pref_day_theme_app";
    public static final String PREF_AUTO_ROTATION = "pref_auto_rotation";

    /**
     * Get the time tabs are showed for the first time
     */
    public static final String FIRST_TIME_HOME_ANIMETVN = "first_time_home_animetvn1";
    public static final String FIRST_TIME_PLAYER_CHANGEHD_BUTTON = "first_time_playervideo_changehd_button1";
    public static final String FIRST_TIME_PLAYER_FULLSCREEN_BUTTON = "first_time_playervideo_fullscreen_button1";
    public static final String FIRST_TIME_FILTER_LOCPHIM_ANIMETVN = "first_time_filter_locphim_animetvn1";
    public static final String FIRST_TIME_SEARCH_LOCPHIM_ANIMETVN = "first_time_search_locphim_animetvn1";

    /**
     * Get the last time Ads was showed
     */
    public static final String ADS_LAST_TIME_SHOW_INTERSTITIAL = "ads_last_time_show_interstitial1";

    /**
     * Save keyword search suggest
     */
    public static final String SAVE_SUGGEST_SEARCH_KEYWORD = "save_suggest_search_keyword";

    /**
     * Holds the Gson JSON array of DownloadVideoModel entries, which DownloadVideoHelper reads and
     * rewrites as a whole.
     */
    public static final String SAVE_LINK_DOWNLOAD = "save_link_download";
    public static final String SHOW_WELCOME_SCREEN = "show_welcome_screen1";
}
