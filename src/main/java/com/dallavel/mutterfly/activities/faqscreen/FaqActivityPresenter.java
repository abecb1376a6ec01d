/*
 * Fetches FAQs for the FAQ screen and hands one of two lists back to the view, and opens the
 * holder screen to show all FAQs. The request is queued asynchronously. Its callbacks return early
 * while isViewAttached() is false; otherwise they hide the spinner and update the view.
 */
package com.dallavel.mutterfly.activities.faqscreen;

import android.content.Context;
import android.content.Intent;

import com.dallavel.mutterfly.activities.fragmentholderscreen.FragmentHolderActivity;
import com.dallavel.mutterfly.base.BasePresenter;
import com.dallavel.mutterfly.data.network.RemoteCallback;
import com.dallavel.mutterfly.data.network.RetroClient;
import com.dallavel.mutterfly.data.network.model.faqmodel.FaqResponse;

public class FaqActivityPresenter extends BasePresenter<FaqActivityContract.FaqView> implements FaqActivityContract.FaqPresenter
{
    public FaqActivityPresenter(Context context)
    {
        super(context);
    }

    @Override
    public void callFaqApi(int profileRequestData)
    {
        // Kept in a final local so the anonymous callback below can read it.
        final int _profileRequestData = profileRequestData;
        if (profileRequestData==-1)
            return;
        try
        {
            view.showLoading();
            RetroClient.getRetroClientWithInterceptor(RetroClient.getOkHttpClient(context)).doFaqApiCall().enqueue(new RemoteCallback<FaqResponse>()
            {
                @Override
                public void onFailed(Throwable errorMsg)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    view.showLongMessage(errorMsg.getMessage());
                }

                @Override
                public void onSuccess(FaqResponse body)
                {
                    if (!isViewAttached())
                        return;
                    view.hideLoading();
                    // When the response flags an error nothing is shown and the list stays empty.
                    // Code 0 selects the sharer list; any other code, for example 1, selects the
                    // requester list.
                    if (!body.isError())
                    {
                        if (_profileRequestData==0)
                            view.setData(body.getSharerFaqList());
                        else
                            view.setData(body.getRequesterFaqList());
                    }
                }
            });
        } catch (RetroClient.NotConnectedToInternetException e)
        {
            // This is thrown before anything is queued; the spinner is hidden and the user sees a
            // message.
            view.hideLoading();
            view.showMessage("No internet connection");
            e.printStackTrace();
        }
    }

    @Override
    public void lauchFragmentFaqActivity()
    {
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        // Code 5 makes FragmentHolderActivity show its web view fragment with the FAQ page, the
        // same page as code 4; the title extra becomes that screen's toolbar title.
        intent.putExtra("fragment_holder_intent_data", 5);
        intent.putExtra("toolbar_title", "FAQ's");
        context.startActivity(intent);
    }
}
