/*
 * Collects the current, new and confirmed passwords and passes all three to the host activity when
 * submit is tapped. onAttach checks that the host implements ChangePasswordListener. onDetach
 * drops the reference, after which submit taps do nothing.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfButton;
import com.dallavel.mutterfly.widgets.MfEditText;

public class ChangePasswordFragment extends Fragment {


    public ChangePasswordListener changePasswordListener;
    @BindView(R.id.current_pswd)
    public MfEditText currentpassword;
    @BindView(R.id.newpswd)
    public MfEditText newpassword;
    @BindView(R.id.confirmpass)
    public MfEditText confirmPassword;
    @BindView(R.id.submit)
    public MfButton submit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangePasswordListener) {
            changePasswordListener = (ChangePasswordListener) context;
        } else {
            throw new RuntimeException(context + "must implement ChangePasswordListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        changePasswordListener = null;
    }

    @OnClick(R.id.submit)
    public void onClickSubmitButton() {
        if (changePasswordListener != null) {
            // Values are sent exactly as typed, with any surrounding spaces. No comparison of the
            // new and confirmed values is made here.
            changePasswordListener.onChangePasswordButtonClicked(currentpassword.getText().toString(),
                    newpassword.getText().toString(), confirmPassword.getText().toString());
        }

    }


    public interface ChangePasswordListener {
        /**
         * The third argument carries the text of the confirm field.
         */
        void onChangePasswordButtonClicked(String currentpassword, String newpassword, String password);
    }
}
