/*
 * Click callback for nested lists, passing the outer index and then the inner one.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

public interface ItemMainClickListener {
    void onItemClick(int parentIndex, int index);
}
