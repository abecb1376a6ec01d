/*
 * Lists cities for the user to pick and reports the chosen one to the host activity. When the view
 * is created, it asks the host to load the cities through ChangeCityListener.callGetAllCitiesApi.
 * setCiyData takes the resulting list, orders it and installs a ChangeCityAdapter. Taps come back
 * from the adapter through onClickedCity and are forwarded while the fragment is attached.
 */
package com.dallavel.mutterfly.fragments.settingsfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.adapters.ChangeCityAdapter;
import com.dallavel.mutterfly.data.network.model.citymodels.City;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityFragment extends Fragment implements ChangeCityAdapter.CityAdapterListsner {
    public ChangeCityListener changeCityListener;
    public ChangeCityAdapter adapter;
    public Context context;
    @BindView(R.id.city_recyclerview)
    public RecyclerView cityRecyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeCityListener) {
            changeCityListener = (ChangeCityListener) context;
        } else {
            throw new RuntimeException(context + " must implement ChangeCityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_city, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        // The load request fires each time the view is created, so recreating the view fetches the
        // cities again.
        changeCityListener.callGetAllCitiesApi();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        changeCityListener = null;
    }

    @Override
    public void onClickedCity(City city) {
        // The null check drops taps that arrive after onDetach has cleared the listener.
        if (changeCityListener != null) {
            changeCityListener.onChangeCityOrAutoDetectClicked(city);
        }
    }

    // Enabled cities are listed before disabled ones.
    public void setCiyData(List<City> listOfAllCities) {
        List<City> mergeList = new ArrayList<>();
        List<City> activeCities = new ArrayList<>();
        List<City> inactivecities = new ArrayList<>();
        // A stable partition: for [A enabled, B disabled, C enabled] the result is A, C, B, and
        // each group keeps its input order.
        for (City city : listOfAllCities) {
            if (city.isEnabled()) {
                activeCities.add(city);
            } else {
                inactivecities.add(city);
            }
        }
        mergeList.addAll(activeCities);
        mergeList.addAll(inactivecities);
        // Each call replaces any earlier adapter. It uses the context and recycler view set in
        // onCreateView, so it must run after the view is created.
        adapter = new ChangeCityAdapter(context, mergeList, this);
        cityRecyclerView.setHasFixedSize(true);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityRecyclerView.setAdapter(adapter);
    }

    public interface ChangeCityListener {
        void onChangeCityOrAutoDetectClicked(City city);

        void callGetAllCitiesApi();


    }
}
