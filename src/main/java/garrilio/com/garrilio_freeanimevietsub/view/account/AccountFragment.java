/*
 * Account tab that hands loading to an AccountPresenter and renders what it reports through the
 * AccountView callbacks. The view is inflated and its widgets looked up before the presenter is
 * created and asked to load the user, so every callback finds its widgets ready whenever the
 * presenter calls it. A successful load fills in the name, the email and, when present, the
 * avatar. A failure comes back either as a toast or as a snackbar, and the snackbar's retry action
 * runs the same load again.
 */
package garrilio.com.garrilio_freeanimevietsub.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterModel;
import garrilio.com.garrilio_freeanimevietsub.presenter.account.AccountPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.account.AccountPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.favourite.FavouriteActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.squareup.picasso.Picasso;

/**
 * The account tab of the main screen: the signed-in user read from users/{uid}, and the way to the
 * favourites list.
 */
public class AccountFragment extends Fragment implements AccountView {

    private CircleProgressBar progressbar;
    private ImageView img_avatar;
    private TextView tv_name;
    private TextView tv_email;
    private AccountPresenter accountPresenter;

    /**
     * Returns a new fragment on each call; it carries no arguments.
     */
    public static AccountFragment getInstance() {
        return new AccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        progressbar = view.findViewById(R.id.progressbar);
        img_avatar = view.findViewById(R.id.img_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_email = view.findViewById(R.id.tv_email);
        view.findViewById(R.id.layout_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FavouriteActivity.class));
                // The transition is overridden right after startActivity so that it applies to
                // that launch.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        accountPresenter = new AccountPresenterImpl(this);
        // Loading starts as soon as the view exists; the result arrives through the AccountView
        // callbacks below.
        accountPresenter.loadUserFromServer();
        return view;
    }

    @Override
    public boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public String getUid() {
        // Precondition: a user is signed in, since FirebaseAuth has no current user otherwise.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @Override
    public void showProgressbar() {
        // The color scheme is set again each time the bar is shown, cycling through four holo
        // colors.
        progressbar.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark, android.R.color.holo_red_dark);
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessLoadUser(LoginRegisterModel userModel) {
        tv_name.setText(userModel.getName());
        tv_email.setText(userModel.getEmail());
        // A null or empty avatar leaves the current image untouched; a URL that fails to load
        // shows the error drawable.
        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            Picasso.with(getActivity()).load(userModel.getAvatar()).error(R.drawable.error_loading_image).into(img_avatar);
        }
    }

    @Override
    public void onFailLoadData(String error) {
        CustomToast.errorShort(getActivity(), error);
    }

    @Override
    public void onFailLoadDataWithSnackbar(String error, boolean isFailDatabase) {
        // A database failure offers a retry; no connection only says so.
        if (isFailDatabase) {
            // The snackbar stays until its action is clicked; the click dismisses it and starts
            // the load again.
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .type(SnackbarType.MULTI_LINE)
                            .text(error == null ? "" : error)
                            .actionLabel("Thử lại")
                            .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                            .dismissOnActionClicked(true)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    // Retries through the same presenter, which again reports
                                    // through this view, so a second failure raises a new
                                    // snackbar.
                                    accountPresenter.loadUserFromServer();
                                }
                            }));
        } else {
            // Without a database failure, the message only shows in a short snackbar with no
            // retry.
            CustomToast.snackBarNormalShort(getActivity(), error);
        }
    }
}
