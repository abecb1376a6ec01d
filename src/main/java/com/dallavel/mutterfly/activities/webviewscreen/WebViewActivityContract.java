/*
 * Pairs the web page screen's view and presenter interfaces; neither adds anything to the base
 * interfaces.
 */
package com.dallavel.mutterfly.activities.webviewscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class WebViewActivityContract {

    public interface WebViewView extends IBaseView{

    }

    public interface WebViewPresenter extends IBasePresenter{

    }
}
