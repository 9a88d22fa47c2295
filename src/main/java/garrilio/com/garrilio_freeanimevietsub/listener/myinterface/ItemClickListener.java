/*
 * Single-method callback reporting the index of a clicked item.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

public interface ItemClickListener {
    void onItemClick(int index);
}
