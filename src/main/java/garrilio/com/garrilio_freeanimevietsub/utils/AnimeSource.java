/*
 * Two source constants, each holding a display label that is read through getValue rather than
 * name().
 */
package garrilio.com.garrilio_freeanimevietsub.utils;

public enum AnimeSource {
    ANIMETVN("ANIMETVN.TV"),
    ANIMEHAYTV("ANIMEHAY.TV");

    private final String value;

    AnimeSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
