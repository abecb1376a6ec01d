/*
 * Adds the "warehouses" array from the reply to the BaseResponse fields, parsed into Warehouse
 * objects; the list stays null when the key is missing.
 */
package com.dallavel.mutterfly.data.network.model.warehousemodels;

import com.google.gson.annotations.SerializedName;
import com.dallavel.mutterfly.data.network.model.BaseResponse;

import java.util.List;

public class WarehouseResponse extends BaseResponse {
    @SerializedName("warehouses")
    public List<Warehouse> warehouseList;

    public List<Warehouse> getWarehouseList() {
        return warehouseList;
    }
}
