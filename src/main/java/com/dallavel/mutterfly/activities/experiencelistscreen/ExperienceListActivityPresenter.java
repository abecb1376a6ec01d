/*
 * Supplies the experience list screen with data read synchronously from stored preferences, with
 * no network call, answering in the same call that asked.
 */
package com.dallavel.mutterfly.activities.experiencelistscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.List;

public class ExperienceListActivityPresenter
    extends BasePresenter<ExperienceListActivityContract.ExperienceListView>
    implements ExperienceListActivityContract.ExperienceListPresenter {

  public ExperienceListActivityPresenter(Context context) {
    super(context);
  }

  @Override
  public void requestExperienceRecyclerView() {
    // Reads the list saved under the "experience_list" key and passes the result straight to the
    // view, with no null or empty check.
    List<ExperienceModel> experienceModels = AppUtils
        .deserializeAndGetExperienceListFromPreference(context, "experience_list");
    view.setExperienceRecyclerView(experienceModels);
  }
}
