/*
 * Declares the profile screen's pairing: the presenter fetches a profile by id, and the view
 * receives the user info through setUserProfile.
 */
package com.dallavel.mutterfly.activities.profilescreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.userinfomodel.UserInfo;

public class ProfileActivityContract {

    public interface ProfileView extends IBaseView{
            void setUserProfile(UserInfo userInfo);
    }

    public interface ProfilePresenter extends IBasePresenter{
        void callGetUserProfileApi(String profile_id);
    }
}
