/*
 * Shows a prompt asking the user to log in or sign up, with title and subtitle text picked from an
 * integer in the fragment's arguments. onAttach requires the host to implement
 * AskLoginFragmentListener. onCreateView inflates and binds the views, then fills them through
 * initFragment. The three click handlers forward taps to that host. The Unbinder kept from binding
 * is released in onDestroyView, and the listener is cleared in onDetach.
 */
package com.dallavel.mutterfly.fragments.loginsignupfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.fragments.AskLoginFragmentListener;
import com.dallavel.mutterfly.widgets.MfTextView;

public class AskLoginOrSignupFragment extends Fragment {

  @BindView(R.id.login_placeholder_image)
  public ImageView loginPlaceholder;
  @BindView(R.id.login_title)
  public MfTextView loginTitle;
  @BindView(R.id.login_subtitle)
  public MfTextView loginSubtitle;
  /**
   * Set in onAttach from the host context and reset to null in onDetach.
   */
  public AskLoginFragmentListener mListener;
  private Unbinder unbinder;

  public AskLoginOrSignupFragment() {
    // Required empty public constructor
  }

  public void initFragment() {

    Glide.with(this)
        .load(R.drawable.login_profile_place_holder)
        .placeholder(R.color.color_placeholder_grey)
        .crossFade()
        .into(loginPlaceholder);

    // With no arguments the texts stay as the layout defines them and the placeholder stays
    // visible. With arguments but no "integer" key, getInt returns 0, which reaches default and
    // blanks both texts.
    if (getArguments() != null) {
      int action = getArguments().getInt("integer");
      switch (action) {
        // This is the only case that hides the placeholder image.
        case 2:
          loginTitle.setText("login to proceed");
          loginSubtitle.setText("Use Facebook or Email to proceed.");
          loginPlaceholder.setVisibility(View.GONE);

          break;
        case 1:
          loginTitle.setText("Invite Friends & Earn");
          loginSubtitle.setText("Your Friends get Rs 100 and you get Rs 150 for every order they place.");
          break;
        // The value is compared against menu item ids as well as the plain numbers 1 and 2, so
        // callers may pass either kind of value.
        case R.id.action_bottom_my_items:
          loginTitle.setText("Rent & Earn");
          loginSubtitle.setText("Login to list your item.");
          break;
        case R.id.action_bottom_my_profile://For My profile screen
          loginTitle.setText("JOIN THE MUTTERFLY GANG!");
          loginSubtitle.setText("Login to order, invite friends and list items.");
          break;
        default:
          loginTitle.setText("");
          loginSubtitle.setText("");
          break;
      }
    }
  }

  @OnClick(R.id.signup_text)
  public void onClickSignUp() {
    // Passes 0 for the sign-up text and 1 for the login text, so the host can tell the two taps
    // apart.
    mListener.onLoginOrSignupClicked(0);
  }

  @OnClick(R.id.login_text)
  public void onClickLogin() {
    mListener.onLoginOrSignupClicked(1);
  }

  @OnClick(R.id.fb_button)
  public void onClickfbButton() {
    mListener.onFacebookLoginClicked();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Failing here makes a host without the interface crash at attach time rather than on the
    // first click.
    if (context instanceof AskLoginFragmentListener) {
      mListener = (AskLoginFragmentListener) context;
    } else {
      throw new RuntimeException(context
          + " must implement AskLoginFragmentListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_ask_login_or_signup,
        container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // initFragment must follow bind because it writes to the bound views.
    initFragment();
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and reset keep a repeated onDestroyView from calling unbind twice, which
    // would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }
}
