package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Catalogue products to pick from by name while listing an item; the list narrows to the names
 * that contain the typed text.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    public interface ProductAdapterListener {
        void showNoProductUI();

        void hideNoProductUI();

        void onProductClicked(Products product);
    }

    private final Context context;
    private final List<Products> allProducts;
    private final List<Products> shownProducts;
    private final ProductAdapterListener listener;

    public ProductsAdapter(Context context, List<Products> products, ProductAdapterListener listener) {
        this.context = context;
        this.allProducts = products;
        this.shownProducts = new ArrayList<>(products);
        this.listener = listener;
    }

    public void setFilter(String query) {
        String text = query.trim().toLowerCase();
        shownProducts.clear();
        for (Products product : allProducts) {
            if (product.getResourceName() != null && product.getResourceName().toLowerCase().contains(text))
                shownProducts.add(product);
        }
        notifyDataSetChanged();
        if (shownProducts.isEmpty())
            listener.showNoProductUI();
        else
            listener.hideNoProductUI();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_name, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.productName.setText(shownProducts.get(position).getResourceName());
    }

    @Override
    public int getItemCount() {
        return shownProducts.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public MfTextView productName;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.product_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                listener.onProductClicked(shownProducts.get(position));
        }
    }
}
