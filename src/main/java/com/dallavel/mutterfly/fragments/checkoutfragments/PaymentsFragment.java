/*
 * Shows the payment method choices and the total payable amount at checkout, and turns each choice
 * into calls on the attached host. onAttach requires the Context to implement the nested listener
 * interface, and onDetach drops it. onCreateView binds the views, reads the total and a
 * cash-on-delivery flag from the host activity's Intent, then shows the COD row if needed and
 * writes the amount. Each click handler asks the host to call the add-order API with COD and Paytm
 * flags, and every handler except the Paytm one then records a payment method string.
 */
package com.dallavel.mutterfly.fragments.checkoutfragments;

import text.format.message.util.MessageBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.widgets.MfTextView;

public class PaymentsFragment extends Fragment {

    /**
     * Non-null only between onAttach and onDetach; every click handler calls it without a check.
     */
    public PaymentFragmentListener mListener;

    @BindView(R.id.cod_layout)
    public View codLayout;
    @BindView(R.id.cod_text)
    public MfTextView codTextView;
    @BindView(R.id.cod_arrow)
    public MfTextView codArrow;
    @BindView(R.id.cod_divider)
    public View codDivider;
    @BindView(R.id.total_payable_value)
    public MfTextView totalPayableValue;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentFragmentListener) {
            mListener = (PaymentFragmentListener) context;
        } else {
            throw new RuntimeException(MessageBuilder.buildMessage(context, new StringBuilder(), " must implement PaymentFragmentListener"));
        }

    }

    @OnClick(R.id.card_layout)
    public void onClickCardLayout() {
        // callAddOrderApi is invoked before setPaymentMethod, so the host gets the method string
        // after the order call is made; false, false means neither COD nor Paytm.
        mListener.callAddOrderApi(false, false);
        mListener.setPaymentMethod("card");
    }

    @OnClick(R.id.cod_layout)
    public void onClickCodButton() {
        // The only handler that passes isCod as true.
        mListener.callAddOrderApi(true, false);
        mListener.setPaymentMethod("cod");
    }

    @OnClick(R.id.netbanking_layout)
    public void onClickNetbankingLayout() {
        mListener.callAddOrderApi(false, false);
        mListener.setPaymentMethod("netbanking");
    }

    @OnClick(R.id.pay_button)
    public void onClickPayButton() {
        mListener.callAddOrderApi(false, false);
        // Passes an empty method string, while the other handlers that set a method name one.
        mListener.setPaymentMethod("");
    }

    @OnClick(R.id.paytm_layout)
    public void onClickPaytmButton() {
        // The only handler with isPaytm true, and the only one that sets no payment method.
        mListener.callAddOrderApi(false, true);
    }

    @OnClick(R.id.upi_layout)
    public void onClickUpiLayout() {
        mListener.callAddOrderApi(false, false);
        mListener.setPaymentMethod("upi");
    }

    @OnClick(R.id.wallets_layout)
    public void onClickWalletsLayout() {
        mListener.callAddOrderApi(false, false);
        mListener.setPaymentMethod("wallet");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments, container, false);
        ButterKnife.bind(this, view);
        // A missing "Total payable" extra gives 0, and a missing "Cod" extra gives false.
        double txt_payableAmout = this.getActivity().getIntent().getDoubleExtra("Total payable", 0);

        boolean isCodEnabled = getActivity().getIntent().getBooleanExtra("Cod",false);
        // The COD views are only ever made visible here, never hidden, so when the flag is false
        // they keep whatever visibility the layout gives them.
        if(isCodEnabled) {
            codLayout.setVisibility(View.VISIBLE);
            codTextView.setVisibility(View.VISIBLE);
            codArrow.setVisibility(View.VISIBLE);
            codDivider.setVisibility(View.VISIBLE);
        }

        // MessageBuilder receives the amount, a prefix made of the currency symbol string plus a
        // space, and the text view to fill.
        MessageBuilder.formatAmount(txt_payableAmout, new StringBuilder().append(getString(R.string.rs_sysmbol)).append(" "), totalPayableValue);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Writes the symbol, a space and the raw string, with no number formatting. Call it only after
     * onCreateView, because totalPayableValue is bound there.
     */
    public void setTotalPayableValue(String value) {
        this.totalPayableValue.setText(getString(R.string.rs_sysmbol) + " " + value);
    }

    public interface PaymentFragmentListener {
        void callAddOrderApi(boolean isCod, boolean isPaytm);

        void setPaymentMethod(String type);
    }
}
