/*
 * Declares the two sides of the FAQ screen: the view receives a FAQ list to display, and the
 * presenter fetches it by audience code and can open the full FAQ screen.
 */
package com.dallavel.mutterfly.activities.faqscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;
import com.dallavel.mutterfly.data.network.model.faqmodel.Faq;

import java.util.List;

public class FaqActivityContract
{
    public interface FaqView extends IBaseView
    {
        void setData(List<Faq> list);
    }

    public interface FaqPresenter extends IBasePresenter
    {
        void callFaqApi(int profileRequestData);

        void lauchFragmentFaqActivity();
    }
}
