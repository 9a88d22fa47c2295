/*
 * Callback reporting a filter click with its position, action type, chosen index and the
 * checked-state map.
 */
package garrilio.com.garrilio_freeanimevietsub.listener.myinterface;

import android.util.SparseBooleanArray;

public interface FilterClickListener {
    void onFilterClickListener(int position, int filter_action_type, int which, SparseBooleanArray sparseBooleanArray);
}
