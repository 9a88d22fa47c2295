/*
 * Fixed lowercase strings for the user, favourite, history and watched-episode constants, each
 * returned by getValue.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.firebase;

public enum FirebaseRefUtils {
    USERS("users"),
    FAVOURITE("favourites"),
    HISTORY_FILM("historys_film"),
    EPISODE_WATCHED("episode_watched"),
    USERS_FACEBOOK("users_facebook"),
    USERS_GOOGLE("users_google");

    private final String value;

    FirebaseRefUtils(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
