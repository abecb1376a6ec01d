/*
 * Presenter for the search screen. It keeps no state of its own, and its one request simply calls
 * the view's setCategoryFragment, which performs the fragment transaction.
 */
package com.dallavel.mutterfly.activities.productsearchscreen;

import android.content.Context;

import com.dallavel.mutterfly.base.BasePresenter;

public class ProductSearchActivityPresenter extends BasePresenter<ProductSearchActivityContract.ProductSearchView> implements ProductSearchActivityContract.ProductSearchPresenter {

    public ProductSearchActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestSetCategoryFragment() {
        view.setCategoryFragment();
    }
}
