/*
 * Two callbacks an ad flow can invoke: one on close, one on limit.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

public interface AdCloseListener {
    void onAdClosed();
    void onAdLimitTime();
}
