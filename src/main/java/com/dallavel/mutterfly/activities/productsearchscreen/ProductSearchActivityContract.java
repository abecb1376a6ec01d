/*
 * Declares both sides of the search screen's view and presenter pairing: the view places the
 * category fragment, and the presenter asks it to.
 */
package com.dallavel.mutterfly.activities.productsearchscreen;

import com.dallavel.mutterfly.base.IBasePresenter;
import com.dallavel.mutterfly.base.IBaseView;

public class ProductSearchActivityContract {
    public interface ProductSearchView extends IBaseView{
        void setCategoryFragment();
    }

    public interface ProductSearchPresenter extends IBasePresenter{
        void requestSetCategoryFragment();
    }
}
