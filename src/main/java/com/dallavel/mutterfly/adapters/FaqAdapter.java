/*
 * Shows a numbered list of questions whose answers expand and collapse. Each row starts collapsed
 * when it is bound. A tap on the main layout leads to toggleAnswer, which flips the answer's
 * visibility and swaps the arrow icon. The open state lives only in the row's views, so it is lost
 * when a holder is rebound to another item.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.faqmodel.Faq;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class FaqAdapter extends BaseAdapter<Faq, FaqAdapter.FaqViewHolder> {

    public FaqAdapter(Context context, List<Faq> items) {
        super(context, items);
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new FaqAdapter.FaqViewHolder(parent, R.layout.faq_recycler_layout);
    }

    public class FaqViewHolder extends BaseViewHolder {

        @BindView(R.id.q_no)
        public MfTextView questionNumber;

        @BindView(R.id.question)
        public MfTextView question;

        @BindView(R.id.answer)
        public MfTextView answer;

        @BindView(R.id.expand_image)
        public ImageView expandImage;

        @BindView(R.id.answer_layout)
        public LinearLayout answerLayout;

        @BindView(R.id.main_layout)
        public RelativeLayout mainLayout;

        public FaqViewHolder(ViewGroup itemView, int layoutRes) {
            super(itemView, layoutRes);
            // The holder listens to the main layout, whose id is the only one toggleAnswer acts
            // on.
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void bind(Object item, int pos) {
            Faq faq = (Faq) item;
            this.bindFaq(faq);
        }

        @Override
        public boolean onItemLongClick(View view, Object item) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View view, Object item) {
            Faq faq = (Faq) item;
            this.toggleAnswer(view);
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        public void bindFaq(Faq faq) {
            // Numbering counts from 1 using the adapter position: position 0 shows "1." and
            // position 4 shows "5.".
            questionNumber.setText(String.valueOf(getAdapterPosition() + 1) + ".");
            question.setText(faq.getQuestion());
            // Newlines become <br/> because Html.fromHtml treats a plain newline as whitespace;
            // with this change, an answer with one newline shows on two lines. The answer must not
            // be null.
            String message = faq.getAnswer().replaceAll("\n", "<br/>");
            answer.setText(Html.fromHtml(message));
            // Every bind collapses the row, so a recycled holder never shows an earlier item's
            // answer open.
            answerLayout.setVisibility(View.GONE);
            expandImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more));

        }

        public void toggleAnswer(View view) {
            // Any view id other than main_layout is ignored.
            switch (view.getId()) {
                case R.id.main_layout:

                    // GONE means collapsed: a tap then opens the answer and shows the collapse
                    // arrow. Otherwise the tap closes it and shows the expand arrow.
                    if (answerLayout.getVisibility() == View.GONE) {
                        expandImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_less));
                        answerLayout.setVisibility(View.VISIBLE);
                    } else {
                        expandImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_more));
                        answerLayout.setVisibility(View.GONE);

                    }
                    break;
            }
        }
    }
}
