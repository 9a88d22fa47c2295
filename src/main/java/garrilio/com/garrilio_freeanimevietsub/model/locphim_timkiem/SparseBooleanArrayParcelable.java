/*
 * Extends Android's SparseBooleanArray so a set of int-keyed boolean flags can be written into a
 * Parcel, for example inside a Bundle or Intent extra. writeToParcel and CREATOR share one layout:
 * the entry count, then all keys, then all values, in index order. Both sides must keep that order
 * for the data to round-trip.
 */
package garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

    public SparseBooleanArrayParcelable(){}

    /**
     * Copies each key and value of the given array through put, so later changes to either array
     * do not affect the other.
     */
    public SparseBooleanArrayParcelable(SparseBooleanArray other) {

        for(int i=0;i<other.size();i++)
        {
            put(other.keyAt(i),other.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];

        for(int index = 0;index<size();index++)
        {
            keys[index] = keyAt(index);
            values[index] = valueAt(index);
        }

        parcel.writeInt(size());
        parcel.writeIntArray(keys);
        parcel.writeBooleanArray(values);
    }

    public static Parcelable.Creator<SparseBooleanArrayParcelable> CREATOR =  new Parcelable.Creator<SparseBooleanArrayParcelable>(){

        @Override
        public SparseBooleanArrayParcelable createFromParcel(Parcel parcel) {

            SparseBooleanArrayParcelable p = new SparseBooleanArrayParcelable();

            // The count written first sizes both arrays, which the read calls then fill. Reading
            // keys before values matches the write order.
            int size = parcel.readInt();
            int [] keys = new int[size];
            boolean [] values = new boolean[size];

            parcel.readIntArray(keys);
            parcel.readBooleanArray(values);

            for(int i =0;i<size;i++)
            {
                p.put(keys[i],values[i]);
            }

            return p;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };
}
