/*
 * Lists filter hints as a side menu in which one row at a time is highlighted. bindHint draws each
 * row from three sources: the adapter's items give the names, the modified list shows whether a
 * hint already has chosen values, and selectedPosition sets the highlight. A tap runs
 * onHintSelected, which highlights the row at once, tells the listener, records the new position
 * and rebinds every row so the old highlight clears.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.filtermodels.UserProductFilterModel;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class FilterHintAdapter extends BaseAdapter<UserProductFilterModel, FilterHintAdapter.FilterHintViewHolder> {

    /**
     * This list runs parallel to the item list by position, so entry pos decides the bullet of row
     * pos.
     */
    public List<UserProductFilterModel> newUserFilterModelList;
    public FilterHintAdapterListener filterHintAdapterListener;
    /**
     * All holders share this value. -1 means no row is highlighted, which holds until the first
     * tap.
     */
    public int selectedPosition = -1;

    public FilterHintAdapter(Context context, List<UserProductFilterModel> items, List<UserProductFilterModel> modifiedList, FilterHintAdapterListener filterHintAdapterListener) {
        super(context, items);
        this.newUserFilterModelList = modifiedList;
        this.filterHintAdapterListener = filterHintAdapterListener;
    }

    @Override
    public FilterHintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHintViewHolder(parent, R.layout.filter_hint_layout);
    }

    public interface FilterHintAdapterListener {
        void onHintClicked(UserProductFilterModel userProductFilterModel, int position);
    }

    public class FilterHintViewHolder extends BaseViewHolder {

        @BindView(R.id.hint_name_text)
        public MfTextView hintName;

        @BindView(R.id.bullet_text)
        public MfTextView bullet;


        public FilterHintViewHolder(ViewGroup itemView, int layoutRes) {
            super(itemView, layoutRes);
        }

        @Override
        public void bind(Object item, int pos) {
            UserProductFilterModel userProductFilterModel = (UserProductFilterModel) item;
            this.bindHint(userProductFilterModel, pos);
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View view, Object item) {
            UserProductFilterModel userProductFilterModel = (UserProductFilterModel) item;
            onHintSelected(view, userProductFilterModel);
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        public void bindHint(UserProductFilterModel hint, int pos) {

            hintName.setText(hint.getHint());

            // The bullet marks hints that already have selected values
            if (newUserFilterModelList != null && !newUserFilterModelList.isEmpty() && !newUserFilterModelList.get(pos).getValueObjectList().isEmpty())
                bullet.setVisibility(View.VISIBLE);
            else
                bullet.setVisibility(View.INVISIBLE);


            // The selected row gets a white background and primary-coloured text; the others get
            // the activity background and dark text. Both branches set the colours because holders
            // are reused.
            if (pos == selectedPosition) {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
                hintName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary));
            } else {
                itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_activity_bg));
                hintName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_opaque));
            }
        }

        public void onHintSelected(View view, UserProductFilterModel productFilterModel) {
            // The cast expects a ColorDrawable background, which bindHint's setBackgroundColor
            // supplies once the row has been bound.
            ColorDrawable viewColor = (ColorDrawable) view.getBackground();
            // The row is repainted only when it is not already white, which gives feedback before
            // the rebind below runs.
            if (viewColor.getColor() != getContext().getResources().getColor(R.color.color_white)) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
                hintName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_primary));
            }

            if (filterHintAdapterListener != null) {
                // The listener gets the position read at tap time, before selectedPosition
                // changes.
                filterHintAdapterListener.onHintClicked(productFilterModel, getAdapterPosition());
            }

            selectedPosition = getAdapterPosition();
            // A full rebind lets every row compare itself with the new selectedPosition, so the
            // previous highlight returns to the normal colours.
            notifyDataSetChanged();
        }
    }
}
