/*
 * Player callbacks in two groups: raw events (error, seek complete, info) and one hook per
 * playback state.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

public interface MyJzvdStdListener {

    void onError();
    void onSeekComplete();
    void onInfo();

    /**
     * State hooks, kept separate from the event hooks above.
     */
    void onStateError();
    void onStateAutoComplete();
    void onStatePause();
    void onStatePlaying();
    void onStateNormal();
    void onStatePreparing();
}
