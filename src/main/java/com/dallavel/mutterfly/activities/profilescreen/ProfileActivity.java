/*
 * Shows a user's profile. onCreate hides the content, reads the profile id from the launching
 * intent and asks the presenter to fetch it. The presenter later calls setUserProfile, which fills
 * the fields and only then reveals the content.
 */
package com.dallavel.mutterfly.activities.profilescreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseActivity;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfo;
import com.dallavel.mutterfly.widgets.MfTextView;

public class ProfileActivity extends BaseActivity<ProfileActivityPresenter> implements ProfileActivityContract.ProfileView{


    @BindView(R.id.toolbar)           public Toolbar   toolbar;
    @BindView(R.id.work)              public MfTextView work;
    @BindView(R.id.education)         public MfTextView education;
    @BindView(R.id.name)              public MfTextView name;
    @BindView(R.id.profile_image)     public ImageView profileImage;

    @BindView(R.id.main_layout)         public View      mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter=new ProfileActivityPresenter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // The content stays hidden so that empty fields never show before data arrives, and a null
        // profile leaves it hidden.
        mainLayout.setVisibility(View.GONE);
        // This is null if the extra was not set, and the presenter then shows a message instead of
        // calling the network.
        String profile_id=getIntent().getStringExtra("profile_id");
        presenter.callGetUserProfileApi(profile_id);
    }

    @Override
    public void setUserProfile(UserInfo userInfo) {
        setupToolbar(toolbar,true,"");
        if (userInfo!=null){
            // The null check comes first so equalsIgnoreCase is never called on null. "NA" in any
            // case, or an empty string, shows the fallback, so work "na" becomes "Work is
            // private".
            work.setText((userInfo.getWork()!=null&&!userInfo.getWork().equalsIgnoreCase("na")&&!userInfo.getWork().isEmpty())?userInfo.getWork():"Work is private");
            education.setText((userInfo.getEducation()!=null&&!userInfo.getEducation().equalsIgnoreCase("na")&&!userInfo.getEducation().isEmpty())?userInfo.getEducation():"Education is private");
            name.setText((userInfo.getFirstName()!=null && !userInfo.getFirstName().isEmpty())?userInfo.getFirstName():"");
            // The primary colour fills the image while the picture loads and if it fails to load.
            Glide.with(this).load(userInfo.getProfilePic())
                    .placeholder(R.color.color_primary)
                    .error(R.color.color_primary)
                    .crossFade()
                    .into(profileImage);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

}
