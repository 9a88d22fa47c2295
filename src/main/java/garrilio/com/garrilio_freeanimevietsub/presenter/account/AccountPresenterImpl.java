/*
 * Loads the signed-in user's record from Firebase Realtime Database and reports the outcome to an
 * AccountView. The constructor resolves the users node once. loadUserFromServer then checks
 * connectivity, shows progress, reads the child keyed by the view's uid a single time, maps it to
 * LoginRegisterModel, and calls back with success or a failure message.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.account;

import android.support.annotation.NonNull;

import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterModel;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.view.account.AccountView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AccountPresenterImpl implements AccountPresenter {
    private AccountView accountView;
    private DatabaseReference refUser;
    public AccountPresenterImpl(AccountView accountView){
        this.accountView=accountView;
        // The node is resolved once per presenter, so every load reads under the same users
        // reference.
        refUser = FirebaseDatabase.getInstance().getReference().child(FirebaseRefUtils.USERS.getValue());
    }

    @Override
    public void loadUserFromServer() {
        if(accountView.isConnected()) {
            accountView.showProgressbar();
            // This reads once and then detaches. Later changes to the record are not pushed to the
            // view unless loadUserFromServer is called again.
            refUser.child(accountView.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // A uid with no stored node still arrives here, not in onCancelled. It is
                    // reported through onFailLoadData instead of a snackbar.
                    if(dataSnapshot.exists()){
                        LoginRegisterModel userModel = dataSnapshot.getValue(LoginRegisterModel.class);
                        accountView.onSuccessLoadUser(userModel);
                    }else{
                        accountView.onFailLoadData("Không lấy được thông tin người dùng!Reason: Tài khoản không tồn tại !");
                    }
                    // This runs after either branch, so the progress bar is hidden whether or not
                    // the record exists.
                    accountView.hideProgressbar();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    accountView.hideProgressbar();
                    // A cancelled read passes true as the second argument. The offline case below
                    // passes false.
                    accountView.onFailLoadDataWithSnackbar("Không lấy được thông tin người dùng!Reason: "+error.getMessage(),true);
                }
            });
        }else{
            accountView.onFailLoadDataWithSnackbar("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!",false);
        }
    }
}
