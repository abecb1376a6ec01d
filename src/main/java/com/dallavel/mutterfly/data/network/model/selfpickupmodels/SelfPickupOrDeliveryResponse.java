/*
 * Extends BaseResponse with the data for choosing between self pickup and delivery: a warehouse
 * list, two separate time-slot string lists and an integer transport mode. Each getter returns its
 * field unchanged.
 */
package com.dallavel.mutterfly.data.network.model.selfpickupmodels;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;
import com.dallavel.mutterfly.data.network.model.warehousemodels.Warehouse;

import java.util.List;

public class SelfPickupOrDeliveryResponse extends BaseResponse {

    @SerializedName("warehouses")
    public List<Warehouse> warehouseList;

    @SerializedName("selfPickupTimeSlots")
    public List<String> selfPickupTimeSlots;

    @SerializedName("timeSlots")
    public List<String> timeSlots;

    /**
     * Read from modeOfTransport. It stays 0 when the key is missing, so a 0 from the server cannot
     * be told apart from an absent value.
     */
    @SerializedName("modeOfTransport")
    public int modeOfTranport;

    public int getModeOfTranport() {
        return modeOfTranport;
    }

    public List<String> getSelfPickupTimeSlots() {
        return selfPickupTimeSlots;
    }

    public List<String> getTimeSlots() {
        return timeSlots;
    }

    public List<Warehouse> getWarehouseList() {
        return warehouseList;
    }
}
