/*
 * Supplies one WizardFragment per product filter to a fragment pager. getItem packs the filter at
 * that position, together with the user's filter strings, into a fresh arguments Bundle. Each
 * fragment therefore reads its data from its arguments rather than from the adapter.
 */
package com.dallavel.mutterfly.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallavel.mutterfly.data.network.model.filtermodels.ProductFilter;
import com.dallavel.mutterfly.fragments.addproductsfragments.WizardFragment;

import java.util.ArrayList;
import java.util.List;

public class WizardFragmentAdapter extends FragmentPagerAdapter {

    public List<ProductFilter> productFilterList;
    /**
     * Holds only the fragment made by the latest getItem call, which need not be the page on
     * screen.
     */
    public WizardFragment wizardFragment;
    public List<String> userProductFilterList;
    public String additionalNotes;

    public WizardFragmentAdapter(FragmentManager fm , List<ProductFilter> productFilterList,
                                 List<String> userProductFilterList) {
        super(fm);
        this.productFilterList = productFilterList;
        this.userProductFilterList = userProductFilterList;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // The page count follows productFilterList, so the pager asks only for positions within
        // its size.
        return productFilterList.size();
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable_object", productFilterList.get(position));
        // The cast requires userProductFilterList to be an ArrayList. Any other List type throws
        // ClassCastException here.
        bundle.putStringArrayList("string_list", (ArrayList<String>)userProductFilterList);
        wizardFragment = new WizardFragment();
        wizardFragment.setArguments(bundle);
        return wizardFragment;

    }
}
