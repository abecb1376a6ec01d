/*
 * Shows a summary of a product listing: daily, weekly and monthly totals, a collapsible
 * three-column grid of the options the user selected, an approval checkbox and an action button.
 * onCreateView hides the whole layout, reads the user product from AddProductsActivity and asks
 * the host to fetch product details. The layout is shown again only when setPricingData is called
 * with a FilterResponse. For an approved product the button only navigates back. Otherwise it
 * submits the checkbox state through the listener. The host must implement
 * ProductListSummaryListener, which onAttach enforces.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.adapters.ProductListWhatsIncludeAdapter;
import com.dallavel.mutterfly.data.network.model.filtermodels.FilterResponse;
import com.dallavel.mutterfly.data.network.model.filtermodels.ProductFilter;
import com.dallavel.mutterfly.data.network.model.filtermodels.ValueObject;
import com.dallavel.mutterfly.data.network.model.userproductsmodel.UserProduct;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductListingSummaryFragment extends Fragment {

    /**
     * Assigned in onAttach. initFragment and every click handler call through it.
     */
    public ProductListSummaryListener mListsner;

    @BindView(R.id.product_split_recyclerview)
    public RecyclerView splitRecyclerview;
    @BindView(R.id.total_daily_value)
    public MfTextView totalDailyValue;
    @BindView(R.id.total_weekly_value)
    public MfTextView totalWeeklyValue;
    @BindView(R.id.total_monthly_value)
    public MfTextView totalMonthlyValue;
    @BindView(R.id.split_text)
    public MfTextView splitText;
    @BindView(R.id.recycler_end_divider)
    public View endDivider;
    @BindView(R.id.collapse_text)
    public MfTextView collapseText;
    @BindView(R.id.item_approval_checkbox)
    public CheckBox itemApprovalCheckBox;
    @BindView(R.id.list_item_button)
    public MfTextView listItemButton;
    @BindView(R.id.earnings_content_text)
    public MfTextView earningsContentText;
    @BindView(R.id.main_layout)
    public ConstraintLayout mainLayout;

    /**
     * An isApproved() value of 1 is treated as approved in both initFragment and
     * onClickListItemButton.
     */
    public UserProduct userProductObject;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_listing_summary, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The layout stays hidden until setPricingData fills in the totals and the grid.
        mainLayout.setVisibility(View.GONE);
        userProductObject = ((AddProductsActivity) getActivity()).getUserProductObject();
        // Without a user product the fragment returns no view, and initFragment is skipped.
        if(userProductObject == null) return null;
        initFragment();
        return view;
    }

    private void initFragment() {
        // The request is only started here. This fragment becomes visible only when setPricingData
        // is called.
        mListsner.callUserProductDetailsApi();

        // An approved product gets a "Back" button and no checkbox. An unapproved one keeps the
        // checkbox, whose state is sent on submit.
        if (userProductObject.isApproved() == 1) {
            listItemButton.setText("Back");
            itemApprovalCheckBox.setVisibility(View.GONE);
        } else {
            listItemButton.setText("Make my item live");
        }

        // The last 11 characters of the text link to the FAQ
        SpannableString ss = new SpannableString(getString(R.string.pricing_list_summary_text));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                mListsner.redirectToFaq(0);
            }
        };
        // For a 100-character string the span covers indexes 89 to 100. The string must be at
        // least 11 characters long for these bounds to be valid.
        ss.setSpan(clickableSpan, ss.length() - 11, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        earningsContentText.setText(ss);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        earningsContentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the three totals, then flattens the value objects of every product filter into one
     * list. Each object's name gets its filter's hint as a prefix. A name is kept when its answer
     * id equals any entry in the user's filter list. For example, hint "Size" and option "Large"
     * become "Size - Large" if that option's id is in the user list. A duplicate id in the user
     * list adds the same name twice.
     */
    public void setPricingData(FilterResponse filterResponse){
        List<ValueObject> allValueObjectList = new ArrayList<>();
        List<String> selectedValueObjectList = new ArrayList<>();
        totalDailyValue.setText(String.valueOf(filterResponse.getDaily()));
        totalWeeklyValue.setText(String.valueOf(filterResponse.getWeekly()));
        totalMonthlyValue.setText(String.valueOf(filterResponse.getMonthly()));
        for(ProductFilter productFilter : filterResponse.getProductFilterList()){
            for(ValueObject valueObject : productFilter.getValueObjectList()) {
                // Prepend the filter hint to the option name
                valueObject.setName(productFilter.getHint()+" - "+valueObject.getName());
                allValueObjectList.add(valueObject);
            }
        }
        for(int i = 0; i < allValueObjectList.size(); i++){
            for(int j = 0; j < filterResponse.getUserProductFilterList().size(); j++){
                // The nested loop compares every option with every user entry, so the work grows
                // with the product of the two list sizes.
                if(allValueObjectList.get(i).getAnswerId().equals(filterResponse.getUserProductFilterList().get(j))){
                    selectedValueObjectList.add(String.valueOf(allValueObjectList.get(i).getName()));
                }
            }
        }
        splitRecyclerview.setHasFixedSize(true);
        // The grid has three columns.
        splitRecyclerview.setLayoutManager(new GridLayoutManager(getContext(),3));
        splitRecyclerview.setAdapter(new ProductListWhatsIncludeAdapter(getContext(), selectedValueObjectList));
        // Shown only now, after every view holds the pricing data.
        mainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProductListSummaryListener) {
            mListsner = (ProductListSummaryListener) context;
        } else {
            throw new RuntimeException(context.toString() + "must implement ProductListSummaryListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.list_item_button)
    public void onClickListItemButton() {
        // Uses the same approval test as initFragment, so the button's label always matches what
        // it does.
        if (userProductObject.isApproved() == 1) {
            mListsner.backPressed();
        } else {
            mListsner.callLenderItemApprovalApi(itemApprovalCheckBox.isChecked());
        }
    }

    @OnClick(R.id.faq_text)
    public void onClickFaqText() {
        mListsner.redirectToFaq(0);
    }

    /**
     * Expands the split section: the tapped "split" text hides, and the grid, the divider and the
     * collapse text appear.
     */
    @OnClick(R.id.split_text)
    public void onClickSplitText(View view) {
        view.setVisibility(View.GONE);
        splitRecyclerview.setVisibility(View.VISIBLE);
        endDivider.setVisibility(View.VISIBLE);
        collapseText.setVisibility(View.VISIBLE);
    }

    /**
     * Reverses onClickSplitText by hiding the grid, the divider and this text and showing the
     * split text again.
     */
    @OnClick(R.id.collapse_text)
    public void onClickCollapseText(View view) {
        view.setVisibility(View.GONE);
        splitRecyclerview.setVisibility(View.GONE);
        endDivider.setVisibility(View.GONE);
        splitText.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks to the host: submit approval with the checkbox state, fetch product details,
     * navigate back, and open the FAQ. Both FAQ links in this class pass 0.
     */
    public interface ProductListSummaryListener{
        void callLenderItemApprovalApi(boolean isApproved);

        void callUserProductDetailsApi();

        void backPressed();

        void redirectToFaq(int faqLinkType);
    }
}
