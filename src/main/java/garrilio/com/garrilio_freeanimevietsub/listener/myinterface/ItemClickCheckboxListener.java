/*
 * Callback passing the whole checked-state map, keyed by int, after a click.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

import android.util.SparseBooleanArray;

public interface ItemClickCheckboxListener {
    void onItemClick(SparseBooleanArray sparseBooleanArray);
}
