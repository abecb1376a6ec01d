/*
 * Runs a step-by-step filter wizard in a view pager that cannot be swiped. Its steps come from a
 * ProductFilter list and a list of strings passed in the arguments. The next button hides the
 * keyboard and validates the current step against that step's first validator. If the step passes,
 * the pager moves one page, or the host is told once the wizard runs past either end. If it fails,
 * the current WizardFragment shows the validator's error. The host must implement
 * FilterFragmentListener, which onAttach enforces. A page index is used directly as an index into
 * productFilterList.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.adapters.WizardFragmentAdapter;
import com.dallavel.mutterfly.data.network.model.filtermodels.ProductFilter;
import com.dallavel.mutterfly.data.network.model.filtermodels.ValidatorObject;
import com.dallavel.mutterfly.utils.AppUtils;
import com.dallavel.mutterfly.utils.KeyboardUtils;
import com.dallavel.mutterfly.widgets.MfTextView;
import com.dallavel.mutterfly.widgets.MfViewPager;

import java.util.List;

public class FilterFragment extends Fragment{

    @BindView(R.id.next_button)
    public MfTextView nextButton;
    @BindView(R.id.wizard_viewpager)
    public MfViewPager wizardViewPager;


    public WizardFragmentAdapter wizardFragmentAdapter;
    public List<ProductFilter> productFilterList;
    public List<String> userProductFilterList;
    public FilterFragmentListener filterFragmentListener;
    private Unbinder unbinder;

    public MfViewPager getWizardViewPager() {
        return wizardViewPager;
    }

    /**
     * Returns the page at the pager's current position as a WizardFragment, so validation errors
     * appear on the visible step.
     */
    private WizardFragment getCurrentFragment() {
        return (WizardFragment) wizardFragmentAdapter.instantiateItem(wizardViewPager, wizardViewPager.getCurrentItem());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes the fragment fail on attach instead of
        // at the first callback.
        if (context instanceof FilterFragmentListener) {
            filterFragmentListener = (FilterFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + "must implement FilterFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With paging disabled, pages in this class change only through the setCurrentItem calls
        // in moveToNextPageOrCallApi.
        wizardViewPager.setPagingEnabled(false);
        if (getArguments() != null) {
            // Reads the keys "parcelable_list" and "string_list". Without arguments both lists
            // stay null.
            productFilterList = getArguments().getParcelableArrayList("parcelable_list");
            userProductFilterList = getArguments().getStringArrayList("string_list");
        }
        // The adapter is created only for a non-empty filter list. Otherwise the pager has no
        // pages, and onNextButtonClicked does nothing.
        if ((getActivity() != null && productFilterList != null) && !productFilterList.isEmpty()) {
            wizardFragmentAdapter = new WizardFragmentAdapter(getChildFragmentManager(), productFilterList, userProductFilterList);
            wizardViewPager.setAdapter(wizardFragmentAdapter);
            // The jump to page 0 is posted, so it runs after the pager is laid out, and it is made
            // without animation.
            wizardViewPager.post(new Runnable() {
                @Override
                public void run() {
                    wizardViewPager.setCurrentItem(0, false);
                }
            });
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check together with the reset makes a second onDestroyView skip unbind, which
        // would otherwise throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        filterFragmentListener = null;
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClicked() {
        KeyboardUtils.hideSoftInput(getActivity());
        int currentItem = wizardViewPager.getCurrentItem();
        if (productFilterList != null && !productFilterList.isEmpty()) {
            validateObject(currentItem, productFilterList.get(currentItem), false);
        }
    }

    /**
     * Validates one step using only the first ValidatorObject of productFilter. "min_selection"
     * passes when the number of locally selected fields is at least the validator's numeric value:
     * with value 2, three selections advance and one selection shows the error. "is_blank" passes
     * when the activity's additional notes are non-empty, or when the value is Boolean true. A
     * null filter, a null first validator or any other type does nothing. isBackButtonClicked
     * picks the direction of travel.
     */
    public void validateObject(int layoutPosition, ProductFilter productFilter, boolean isBackButtonClicked) {
        if (productFilter != null) {
            List<ValidatorObject> validatorObjectList = productFilter.getValidatorObjectList();
            ValidatorObject validatorObject = validatorObjectList.get(0);
            if (validatorObject != null) {
                List<String> localSelectedFieldsList = productFilter.getLocalSelectedFieldsList();
                switch (validatorObject.getType()) {
                    case "min_selection":
                        // An empty or null selection list fails here whatever the value is. A
                        // non-numeric value also always fails.
                        if (localSelectedFieldsList != null && !localSelectedFieldsList.isEmpty()
                                && validatorObject.getValue() instanceof Number
                                && localSelectedFieldsList.size() >= AppUtils.toInt(validatorObject.getValue())) {
                            moveToNextPageOrCallApi(layoutPosition, isBackButtonClicked);
                        } else {
                            getCurrentFragment().setError(validatorObject.getError());
                        }
                        break;
                    case "is_blank":
                            // This case requires the host activity to be an AddProductsActivity.
                            String additionalNotes = ((AddProductsActivity) getActivity()).getAdditionalNotes();
                            if (additionalNotes != null && !additionalNotes.isEmpty()) {
                                moveToNextPageOrCallApi(layoutPosition, isBackButtonClicked);
                            } else {
                                // With empty notes, only a Boolean value of true lets the step
                                // pass. A missing or non-Boolean value shows the error.
                                if (validatorObject.getValue() instanceof Boolean && (boolean) validatorObject.getValue()) {
                                    moveToNextPageOrCallApi(layoutPosition, isBackButtonClicked);
                                } else {
                                    getCurrentFragment().setError(validatorObject.getError());
                                }
                            }
                        break;
                }
            }
        }
    }

    /**
     * Going back moves one page down, or calls the listener when already on page 0. Going forward
     * moves one page up, or calls the listener on the last page. With three filters, a forward
     * step from position 2 calls onNextButtonClicked(false) instead of paging.
     */
    private void moveToNextPageOrCallApi(int layoutPosition, boolean isBackButtonClicked) {
        if (isBackButtonClicked) {
            if (layoutPosition > 0) {
                wizardViewPager.setCurrentItem(layoutPosition - 1);
            } else filterFragmentListener.onNextButtonClicked(isBackButtonClicked);
        } else {
            if (layoutPosition < productFilterList.size() - 1) {
                wizardViewPager.setCurrentItem(layoutPosition + 1);
            } else filterFragmentListener.onNextButtonClicked(isBackButtonClicked);
        }
    }

    /**
     * Told when the wizard steps past its first page (true) or its last page (false).
     */
    public interface FilterFragmentListener {
        void onNextButtonClicked(boolean isBackButtonClicked);
    }
}
