/*
 * Hosts one settings-style fragment, chosen by the integer extra "fragment_holder_intent_data",
 * with the toolbar title taken from "toolbar_title". A "boolean" extra is passed to setupToolbar
 * and also governs back presses and city changes. Fragments report user actions through the
 * listener interfaces this activity implements, and each action is forwarded to the presenter,
 * which validates input, calls the network and calls back into the view. Showing a fragment is a
 * round trip: initFragments asks the presenter, and the presenter calls setRequestedFragment,
 * which replaces the container content.
 */
package com.dallavel.mutterfly.activities.fragmentholderscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.fragments.settingsfragment.AboutUsFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.ChangeAddressFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.ChangeCityFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.ChangePasswordFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.FeedbackFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.OTPFragment;
import com.dallavel.mutterfly.fragments.settingsfragment.SettingWebViewFragment;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class FragmentHolderActivity extends BaseActivity<FragmentHolderPresenter> implements FragmentHolderActivityContract.SettingFragmentView, ChangeAddressFragment.ChangeAddressListener, ChangePasswordFragment.ChangePasswordListener, OTPFragment.OTPListener, ChangeCityFragment.ChangeCityListener, FeedbackFragment.FeedBackListener
{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Kept from onCreate so initFragments can read the fragment code.
     */
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        presenter = new FragmentHolderPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_fragment_holder);
        ButterKnife.bind(this);
        // Crashlytics is started through Fabric each time this screen is created.
        final io.fabric.sdk.android.Kit[] kits = {new Crashlytics()};
        Fabric.with(this, kits);
        intent = getIntent();
        // With no intent, the toolbar and fragment setup are both skipped and the container stays
        // empty.
        if (intent==null)
            return;
        setupToolbar(toolbar, getIntent().getBooleanExtra("boolean", true), intent.getStringExtra("toolbar_title"));

        initFragments();
    }

    @Override
    public void onBackPressed()
    {
        // When "boolean" is false the back press is swallowed and the screen stays open; the
        // default is true.
        if (getIntent().getBooleanExtra("boolean", true))
        {
            // A screen opened for result closes with the slide-down animation; otherwise it closes
            // with the default transition.
            if (getCallingActivity()!=null)//to check whether this is opened for result or not
            {
                super.onBackPressed();
                overridePendingTransition(R.anim.no_change, R.anim.slide_down_screen);
            }
            else
                super.onBackPressed();
        }
    }

    private void initFragments()
    {
        // The value is -1 when the extra is absent; that value, or any code with no case, shows no
        // fragment. The web view fragment and its bundle are created up front but only used by
        // codes 4, 5, 8 and 9.
        int func = intent.getIntExtra("fragment_holder_intent_data", -1);
        Fragment webViewFragment = new SettingWebViewFragment();
        Bundle bundle = new Bundle();
        switch (func)
        {
            case 1:// change password fragment
                Fragment changePasswordFragment = new ChangePasswordFragment();
                presenter.requestFragment(changePasswordFragment);
                break;

            case 2:// change address fragment
                Fragment changeAddressFragment = new ChangeAddressFragment();
                presenter.requestFragment(changeAddressFragment);
                break;
            case 3:
                Fragment changeCityFragment = new ChangeCityFragment();
                presenter.requestFragment(changeCityFragment);
                break;
            case 4:
            // Codes 4 and 5 share the FAQ page; FaqActivityPresenter sends 5.
            case 5:
                bundle.putString("webview_link", "https://blog.app.example/faq/");
                webViewFragment.setArguments(bundle);
                presenter.requestFragment(webViewFragment);
                break;

            case 6:
                Fragment feedbackFragment = new FeedbackFragment();
                presenter.requestFragment(feedbackFragment);
                break;

            // Code 111 shows the OTP fragment, which onOTPCallSuccessfull later looks up in the
            // container.
            case 111:
                Fragment otpFragment = new OTPFragment();
                presenter.requestFragment(otpFragment);
                break;
        case 7:
            Fragment aboutUsFragment = new AboutUsFragment();
            presenter.requestFragment(aboutUsFragment);
            break;
            case 8:
                bundle.putString("webview_link", "https://stage.app.example/api/terms");
                webViewFragment.setArguments(bundle);
                presenter.requestFragment(webViewFragment);
                break;
            case 9:
                bundle.putString("webview_link", "https://stage.app.example/api/privacypolicy");
                webViewFragment.setArguments(bundle);
                presenter.requestFragment(webViewFragment);
                break;

        }
    }

    @Override
    public void setRequestedFragment(Fragment fragment)
    {
        setFragment(fragment);
    }

    private void setFragment(Fragment fragment)
    {
        // replace drops whatever fragment was in the container, so the screen holds one fragment
        // at a time; commit is carried out asynchronously.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    public void onSaveAddressButtonClicked(String line1, String line2, String landmark, String pincode, String city)
    {
        presenter.callChangeAddressApi(line1, line2, landmark, pincode, city);
    }

    @Override
    public void onChangePasswordButtonClicked(String oldPassword, String newPassword, String newPassword1)
    {
        presenter.callChangePasswordApi(oldPassword, newPassword, newPassword1);
    }

    @Override
    public void onConfirmButtonClicked(String otpCode, String phoneNo)
    {
        presenter.callVerifyOtpApiCall(otpCode, phoneNo);
    }

    @Override
    public void onSendOtpClicked(String emailText, boolean phoneNotAvailable)
    {
        presenter.callSendOrResendOtpApi(emailText, phoneNotAvailable);
    }

    @Override
    public void callGetAllCitiesApi()
    {
        presenter.callGetAllCitiesApi();
    }

    @Override
    public void setCityData(List<City> cityList)
    {
        // Expects the container to hold the ChangeCityFragment shown for code 3, whose request
        // through callGetAllCitiesApi produced this list.
        findCityFragment().setCiyData(cityList);
    }

    private ChangeCityFragment findCityFragment()
    {
        return (ChangeCityFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onOTPCallSuccessfull()
    {
        // Does nothing when the container is empty; otherwise the container is expected to hold
        // the OTP fragment shown for code 111.
        if (findOTPFragment()!=null)
        {
            findOTPFragment().switchViewAndStartTimer();
        }
    }

    @Override
    public void onSendFeedBackClicked(String feedback)
    {
        presenter.callFeedbackApi(feedback);
    }

    @Override
    public void onChangeCityOrAutoDetectClicked(City city)
    {
        // The "boolean" extra is forwarded as defaultScreen. RESULT_OK is set as soon as a city is
        // picked, so a caller that started this screen for result sees success on return.
        presenter.changeCityAndCallProductsApi(city, getIntent().getBooleanExtra("boolean", true));
        setResult(Activity.RESULT_OK);
    }

    private OTPFragment findOTPFragment()
    {
        return (OTPFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

}
