/*
 * Keeps the view's list of favourites in step with the signed-in user's node in the Firebase
 * Realtime Database. Each load attaches a persistent value listener to that user's child of the
 * favourites node. On every change, the listener rebuilds the full list from the snapshot and
 * passes it to the view. The node and the listener are stored so that removeListener, which also
 * runs at the start of each new load, can detach them.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.favourite;

import android.support.annotation.NonNull;

import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.view.favourite.FavouriteView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class FavouritePresenterImpl implements FavouritePresenter{

    private FavouriteView favouriteView;
    private DatabaseReference refFavourite;
    // The user's node and the live listener of the last load, kept so that they can be removed.
    private DatabaseReference refUserFavourite;
    private ValueEventListener favouriteListener;

    public FavouritePresenterImpl(FavouriteView favouriteView) {
        this.favouriteView = favouriteView;
        // The root favourites reference is built once; the per-user child is chosen at each load
        // from the view's current uid.
        refFavourite = FirebaseDatabase.getInstance().getReference().child(FirebaseRefUtils.FAVOURITE.getValue());
    }

    @Override
    public void loadDataFromServer() {
        if(favouriteView.isConnected()){
            favouriteView.showProgressbar();
            // addValueEventListener stays registered, so onDataChange runs again on every later
            // change; a new load first removes the listener of the previous one.
            removeListener();
            refUserFavourite = refFavourite.child(favouriteView.getUid());
            favouriteListener = refUserFavourite.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    List<FavouriteDataItem> favouriteDataItems = new ArrayList<>();
                    // Each child is converted to a FavouriteDataItem in snapshot order; a user
                    // with no favourites yields an empty list, which still goes to the view as a
                    // success.
                    for (DataSnapshot item: dataSnapshot.getChildren()){
                        FavouriteDataItem favouriteDataItem = item.getValue(FavouriteDataItem.class);
                        favouriteDataItems.add(favouriteDataItem);
                    }

                    favouriteView.onSuccessLoadDataServer(favouriteDataItems);
                    favouriteView.hideProgressbar();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    favouriteView.hideProgressbar();
                    // The database's own error message is appended to the fixed text so the cause
                    // shows in the snackbar.
                    favouriteView.onFailWithSnackbar("Xin lỗi ! Không lấy được dữ liệu. Hãy thử lại ! Reason: "+databaseError.getMessage(),true);
                }
            });
        }
        else
            favouriteView.onFailWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!",false);

    }

    @Override
    public void removeListener() {
        if (favouriteListener != null) {
            refUserFavourite.removeEventListener(favouriteListener);
            // Clearing the field makes a second call do nothing; refUserFavourite is always set
            // together with the listener, so it is non-null here.
            favouriteListener = null;
        }
    }
}
