/*
 * Pairs the view and presenter roles for the experience list screen: the presenter is asked to
 * load the list and hands it back through setExperienceRecyclerView.
 */
package com.dallavel.mutterfly.activities.experiencelistscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;

import java.util.List;

public class ExperienceListActivityContract {

    public interface ExperienceListView extends IBaseView {
        void setExperienceRecyclerView(List<ExperienceModel> experienceModels);
    }

    public interface ExperienceListPresenter extends IBasePresenter {
        void requestExperienceRecyclerView();
    }
}
