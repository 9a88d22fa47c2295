package garrilio.com.garrilio_freeanimevietsub.view.account;

import android.support.v4.app.Fragment;

/**
 * The account tab of the main screen.
 */
public class AccountFragment extends Fragment {

    public static AccountFragment getInstance() {
        return new AccountFragment();
    }
}
