/*
 * Shows a list of warehouses as single-choice rows and reports the chosen warehouse id to a
 * listener. seletedPosition is shared by every holder. bindWarehouse shows the tick only on the
 * row at that position, and it also notifies the listener while binding that row, so the first
 * bind of row 0 reports a default choice. A row tap stores the new position, notifies the listener
 * and rebinds the whole list to move the tick. A tap on the map link opens MapActivity with the
 * warehouse address instead.
 */
package com.dallavel.mutterfly.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.activities.mapactivityscreen.MapActivity;
import com.dallavel.mutterfly.base.BaseAdapter;
import com.dallavel.mutterfly.base.BaseViewHolder;
import com.dallavel.mutterfly.data.network.model.warehousemodels.Warehouse;
import com.dallavel.mutterfly.models.UserAddress;
import com.dallavel.mutterfly.widgets.MfTextView;

import java.util.List;

public class WareHouseAdapter extends BaseAdapter<Warehouse, WareHouseAdapter.WarehouseViewHolder> {

    public WarehouseAdapterListener warehouseAdapterListener;
    /**
     * Index of the ticked row. It starts at 0, so the first row counts as chosen before any tap.
     */
    public int seletedPosition = 0;

    /**
     * Receives the id of the warehouse that becomes selected, both on a tap and each time the
     * selected row is bound.
     */
    public interface WarehouseAdapterListener {
        void onWarehouseClicked(String id);
    }

    public WareHouseAdapter(Context context, List<Warehouse> dataList,
                            WarehouseAdapterListener warehouseAdapterListener) {
        super(context, dataList);
        this.warehouseAdapterListener = warehouseAdapterListener;
    }

    @Override
    public WarehouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new WarehouseViewHolder(parent , R.layout.warehouse_recycler_layout);
    }

    public class WarehouseViewHolder extends BaseViewHolder {

        @BindView(R.id.warehouse_address)
        public MfTextView warehouseAddressText;

        @BindView(R.id.view_on_map)
        public MfTextView viewOnMap;

        @BindView(R.id.image_selected)
        public ImageView imageSelected;

        public WarehouseViewHolder(ViewGroup parent, int layoutID) {
            super(parent, layoutID);
        }

        @Override
        public void bind(Object data, int position) {
            bindWarehouse((Warehouse) data, position);
        }

        @Override
        public boolean onItemLongClick(View itemView, Object data) {
            return isLongClickEnabled();
        }

        @Override
        public void onItemClick(View itemView, Object data) {
            handleClick(itemView, (Warehouse) data);
        }

        public boolean isLongClickEnabled() {
            return false;
        }

        public void bindWarehouse(Warehouse warehouse, int position) {

            // Holders are reused for other rows, so both visibility states are set explicitly.
            // INVISIBLE keeps the tick's space so the rows stay aligned.
            if (seletedPosition == position) {
                imageSelected.setVisibility(View.VISIBLE);
            } else {
                imageSelected.setVisibility(View.INVISIBLE);
            }

            // With no address the text view is GONE and takes no space in the row.
            if(warehouse.getWarehouseAddress() != null){

                UserAddress address = warehouse.getWarehouseAddress();
                String line1 , line2 , landmark, pincode;
                // Each non-empty part gets a trailing newline except the pincode, which ends the
                // text, and empty parts add nothing. For example, line1 A, an empty line2,
                // landmark B and pincode C give "A\nB\nC". A null part throws NullPointerException
                // here.
                line1 = (!address.getLine1().equals("") && !address.getLine1().isEmpty())?
                        address.getLine1() + "\n" : "";
                line2 = (!address.getLine2().equals("") && !address.getLine2().isEmpty())?
                        address.getLine2() + "\n" : "";
                landmark = (!address.getLandmark().equals("") && !address.getLandmark().isEmpty())?
                        address.getLandmark() + "\n" : "";
                pincode = (!address.getPincode().equals("") && !address.getPincode().isEmpty())?
                        address.getPincode() : "";
                String wholeAddress = line1 + line2 + landmark + pincode;

                warehouseAddressText.setText(wholeAddress);
                warehouseAddressText.setVisibility(View.VISIBLE);
            }else{
                warehouseAddressText.setVisibility(View.GONE);
            }

            // The map link and the whole row both use this holder as their click listener, and
            // handleClick tells them apart by the clicked view's id.
            viewOnMap.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // This runs on every bind of the selected row, so the listener can hear the same id
            // again when the list scrolls or refreshes.
            if (seletedPosition == position) {
                warehouseAdapterListener.onWarehouseClicked(warehouse.getWarehouseId());
            }

        }

        public void handleClick(View view, Warehouse warehouse){

            if(view.getId() == R.id.view_on_map){
                Intent intent = new Intent(WareHouseAdapter.this.getContext() , MapActivity.class);
                // The address travels to the map screen as an extra under the "parcelable_object"
                // key.
                intent.putExtra("parcelable_object" , warehouse.getWarehouseAddress());
                WareHouseAdapter.this.getContext().startActivity(intent);
            }

            else{
                // getAdapterPosition gives the holder's current place in the list, which can
                // differ from the position last passed to bind.
                seletedPosition = getAdapterPosition();
                imageSelected.setVisibility(View.VISIBLE);
                warehouseAdapterListener.onWarehouseClicked(warehouse.getWarehouseId());
                // Rebinding every row clears the tick from the previously selected row. When the
                // selected row is rebound, bindWarehouse calls the listener again.
                notifyDataSetChanged();
            }
        }
    }
}
