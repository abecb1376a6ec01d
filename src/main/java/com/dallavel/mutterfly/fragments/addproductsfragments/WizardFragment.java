/*
 * Builds one step of a product filter questionnaire in code from a ProductFilter passed in the
 * arguments. It shows a title and a hidden error line, then, depending on the filter type, a set
 * of check boxes, a radio group or a multi-line notes field, all in a vertical layout inside a
 * ScrollView. The answer ids already chosen for the product arrive as a string list. loadData
 * pre-sets the widgets from that list, and each later change by the user is written back into the
 * same list and marks the filter as edited on AddProductsActivity. onCreateView must run
 * initFragment before loadData, because loadData finds the widgets by tag in rootView.
 */
package com.dallavel.mutterfly.fragments.addproductsfragments;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.addproductscreen.AddProductsActivity;
import com.dallavel.mutterfly.data.network.model.filtermodels.ProductFilter;
import com.dallavel.mutterfly.data.network.model.filtermodels.ValueObject;
import com.dallavel.mutterfly.widgets.MfCheckBox;
import com.dallavel.mutterfly.widgets.MfEditText;
import com.dallavel.mutterfly.widgets.MfRadioButton;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

public class WizardFragment extends Fragment {
    
    /**
     * Root of the built UI. It stays unset when the arguments carry no filter, and onCreateView
     * then returns it as it is.
     */
    public View             rootView;
    /**
     * Answer ids chosen for the product, read from the arguments and changed in place by the
     * widget listeners.
     */
    public List<String>     userProductFilterList;
    public ProductFilter    productFilterObject;
    public Context          mContext;
    /**
     * Hidden until setError is called. Any answer change hides it again.
     */
    public MfTextView            errorText;

    public WizardFragment() {
        // Required empty public constructor
    }
    
    private void initFragment() {
        //get the arguments
        productFilterObject = getArguments().getParcelable("parcelable_object");
        userProductFilterList = getArguments().getStringArrayList("string_list");
        
        //the needed filter object is found
        if (productFilterObject != null) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(mContext, R.style.MfWidgetStyleDemiBold);
            ContextThemeWrapper fieldsThemeWrapper = new ContextThemeWrapper(mContext, R.style.MfWidgetStyle);
            ContextThemeWrapper checkBoxThemeWrapper = new ContextThemeWrapper(mContext, R.style.MfCheckBoxStyle);
            
            // 16dp converted to pixels for the current screen, for example 32 px at density 2.0.
            // Widgets below use half of it, which is 16 px in that example.
            int paddingInDp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources()
                                                                                                         .getDisplayMetrics());
            // MATCH_PARENT in both directions together with fillViewport makes the content fill at
            // least the whole visible area, even when there are few answers.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ScrollView scrollView = new ScrollView(mContext);
            scrollView.setLayoutParams(params);
            scrollView.setFillViewport(true);
            
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(paddingInDp8, paddingInDp8, paddingInDp8, paddingInDp8);
            linearLayout.setLayoutParams(params);
            // Animates children as they appear or disappear, such as the error text when its
            // visibility changes.
            LayoutTransition layoutTransition = new LayoutTransition();
            linearLayout.setLayoutTransition(layoutTransition);
            
            //add a title text view
            MfTextView mfTextView = new MfTextView(contextThemeWrapper);
            mfTextView.setText(productFilterObject.getTitle());
            mfTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            mfTextView.setLineSpacing(0, 1.5f);
            
            mfTextView.setPadding(0, paddingInDp8, 0, paddingInDp8);
            linearLayout.addView(mfTextView);
            
            //add an error text view
            errorText = new MfTextView(fieldsThemeWrapper);
            errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            errorText.setLineSpacing(0, 1.2f);
            errorText.setPadding(0, 0, 0, paddingInDp8);
            errorText.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary));
            errorText.setVisibility(View.GONE);
            errorText.setTag("ErrorTextView");
            linearLayout.addView(errorText);
            
            // A type other than these three adds no answer widgets, leaving only the title and the
            // error text.
            switch (productFilterObject.getType()) {
                case "checkbox":
                    //one check box per value; remember the values already selected for the product
                    List<String> localSelectedCheckBoxesValues = new ArrayList<>();
                    if (productFilterObject.getValueObjectList() != null && !productFilterObject.getValueObjectList()
                                                                                                .isEmpty()) {
                        for (final ValueObject object : productFilterObject.getValueObjectList()) {
                            CheckBox checkBox = new MfCheckBox(checkBoxThemeWrapper);
                            checkBox.setPadding(paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2);
                            
                            if (object.getName() != null) {
                                checkBox.setText(object.getName()
                                                        .toString());
                            }
                            // loadData finds this box again by its answer id tag.
                            checkBox.setTag(object.getAnswerId());
                            
                            //remember the values already selected for the product
                            if (userProductFilterList.contains(object.getAnswerId())) {
                                localSelectedCheckBoxesValues.add(object.getAnswerId());
                            }
                            
                            // Keeps both lists in step with the box: checking adds the id once,
                            // and unchecking removes it. For example, starting from [a], checking
                            // b gives [a, b], checking b again adds nothing, and unchecking a
                            // gives [b]. The contains checks prevent duplicates.
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    errorText.setVisibility(View.GONE);
                                    
                                    if (getActivity() != null) {
                                        ((AddProductsActivity) getActivity()).setFilterEdited(true);
                                    }
                                    
                                    if (isChecked) {
                                        if (!userProductFilterList.contains(object.getAnswerId())) {
                                            localSelectedCheckBoxesValues.add(object.getAnswerId());
                                            userProductFilterList.add(object.getAnswerId());
                                        }
                                    }
                                    else {
                                        if (userProductFilterList.contains(object.getAnswerId())) {
                                            localSelectedCheckBoxesValues.remove(object.getAnswerId());
                                            userProductFilterList.remove(object.getAnswerId());
                                        }
                                    }
                                    // The same list instance is passed again after every change.
                                    productFilterObject.setLocalSelectedFieldsList(localSelectedCheckBoxesValues);
                                }
                            });
                            linearLayout.addView(checkBox);
                        }
                    }
                    
                    break;
                case "radio":
                    //Retrieving the single possible selection out of a group of Radio Buttons
                    List<String> localSelectedRadioValues = new ArrayList<>();
                    // The group allows only one checked button, and its single listener replaces
                    // the previous choice in both lists.
                    RadioGroup radioGroup = new RadioGroup(mContext);
                    radioGroup.setOrientation(RadioGroup.VERTICAL);
                    if (productFilterObject.getValueObjectList() != null) {
                        for (ValueObject valueObject : productFilterObject.getValueObjectList()) {
                            RadioButton radioButton = new MfRadioButton(checkBoxThemeWrapper);
                            radioButton.setPadding(paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2);
                            if (valueObject.getName() != null) {
                                radioButton.setText(valueObject.getName()
                                                               .toString());
                            }
                            radioButton.setTag(valueObject.getAnswerId());
                            radioGroup.addView(radioButton);
                            
                            //remember the values already selected for the product
                            if (userProductFilterList.contains(valueObject.getAnswerId())) {
                                localSelectedRadioValues.add(valueObject.getAnswerId());
                            }
                        }
                    }
                    
                    // Runs whenever the checked button changes, including when loadData checks
                    // one. The old selection is removed from the product's list before the new id
                    // is added, so only one id from this group remains. For example, with [x, a]
                    // and a selected, choosing b gives [x, b].
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            errorText.setVisibility(View.GONE);
                            
                            if (getActivity() != null) {
                                ((AddProductsActivity) getActivity()).setFilterEdited(true);
                            }
                            
                            userProductFilterList.removeAll(localSelectedRadioValues);
                            localSelectedRadioValues.clear();
                            
                            // The tag set above is the answer id, so its string is what goes into
                            // both lists.
                            RadioButton selectedRadioButton = group.findViewById(checkedId);
                            localSelectedRadioValues.add(selectedRadioButton.getTag()
                                                                            .toString());
                            userProductFilterList.add(selectedRadioButton.getTag()
                                                                         .toString());
                        }
                    });
                    // Passes the preselected ids now. The listener later changes this same list
                    // instance.
                    productFilterObject.setLocalSelectedFieldsList(localSelectedRadioValues);
                    linearLayout.addView(radioGroup);
                    
                    break;
                case "text":
                    //a single free-text field for additional notes
                    final MfEditText additionalNotesEditText = new MfEditText(mContext);
                    additionalNotesEditText.setLineSpacing(0, 1.2f);
                    additionalNotesEditText.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_grey_background));
                    additionalNotesEditText.setPadding(paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2, paddingInDp8 / 2);
                    additionalNotesEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    additionalNotesEditText.setMinLines(8);
                    additionalNotesEditText.setGravity(Gravity.TOP);
                    additionalNotesEditText.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_dark_grey));
                    additionalNotesEditText.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_opaque));
                    additionalNotesEditText.setTypeface(ResourcesCompat.getFont(mContext, R.font.avenirnextltpro_regular));
                    // loadData looks the field up by this exact tag, so the two strings must
                    // match.
                    additionalNotesEditText.setTag("AddtitionalTextInfo");
                    
                    //Query for the hint parameter
                    if (productFilterObject.getValueObjectList() == null || productFilterObject.getValueObjectList()
                                                                                               .isEmpty()) {
                        additionalNotesEditText.setHint("Optional.");
                    }
                    else {
                        ValueObject additionalNotes = productFilterObject.getValueObjectList()
                                                                         .get(0);
                        if (additionalNotes != null && additionalNotes.getName() != null) {
                            additionalNotesEditText.setHint(additionalNotes.getName()
                                                                           .toString());
                        }
                    }
                    
                    //set up a TextWatcher to save the filterEdited property and the notes in the AddProductsActivity
                    additionalNotesEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            
                        }
                        
                        // Each edit marks the filter as edited and stores the trimmed text on the
                        // activity, so the activity always holds the latest notes. For example,
                        // typing "  red  " stores "red".
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            errorText.setVisibility(View.GONE);
                            
                            if (getActivity() != null) {
                                ((AddProductsActivity) getActivity()).setFilterEdited(true);
                                
                                ((AddProductsActivity) getActivity()).setAdditionalNotes(additionalNotesEditText.getText()
                                                                                                                .toString()
                                                                                                                .trim());
                            }
                        }
                        
                        @Override
                        public void afterTextChanged(Editable s) {
                            
                        }
                    });
                    
                    linearLayout.addView(additionalNotesEditText);
                    
                    break;
            }
            
            scrollView.addView(linearLayout);
            // Set only when a filter exists.
            rootView = scrollView;
        }
    }
    
    /**
     * Restores the widgets from the answer ids, or for a text filter from the activity's notes. It
     * must run after initFragment, because views are found by tag in rootView.
     */
    public void loadData() {
        // Loops over a copy because checking a radio button fires the group listener, which
        // removes and adds ids in userProductFilterList while the loop is running.
        List<String> userProductSafeCopy = new ArrayList<>(userProductFilterList);
        
        // An empty list restores no answer ids, but the notes for a "text" filter are still
        // restored.
        if (productFilterObject != null && (!userProductSafeCopy.isEmpty() || "text".equals(productFilterObject.getType()))) {
            switch (productFilterObject.getType()) {
                case "checkbox":
                    for (String localSelectedCheckBoxesValue : userProductSafeCopy) {
                        // Ids that belong to other filters find no view here and are skipped.
                        CheckBox checkBox = rootView.findViewWithTag(localSelectedCheckBoxesValue);
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                    }
                    
                    break;
                case "radio":
                    // Each match fires the group listener, so if several ids match this group, the
                    // last one checked stays selected. For example, a copy of [a, b] ends with b
                    // checked.
                    for (String localSelectedRadioValue : userProductSafeCopy) {
                        RadioButton selectedRadioButton = rootView.findViewWithTag(localSelectedRadioValue);
                        if (selectedRadioButton != null) {
                            selectedRadioButton.setChecked(true);
                        }
                    }
                    
                    break;
                case "text":
                    final MfEditText additionalNotesEditText = rootView.findViewWithTag("AddtitionalTextInfo");
                    if (getActivity() != null && additionalNotesEditText != null) {
                        // Setting the text fires the TextWatcher, which writes the trimmed text
                        // back to the activity.
                        additionalNotesEditText.setText(((AddProductsActivity) getActivity()).getAdditionalNotes());
                    }
                    
                    break;
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext must be set before initFragment, because every widget is built with it.
        mContext = getContext();
        
        initFragment();
        loadData();
        return rootView;
    }
    
    /**
     * Works only after onCreateView has built the UI for a filter, because errorText is created
     * nowhere else.
     */
    public void setError(String errorMessage) {
        errorText.setText(errorMessage);
        errorText.setVisibility(View.VISIBLE);
    }
}
