package com.dallavel.mutterfly.base;

import android.content.Context;

import com.dallavel.mutterfly.data.db.DatabaseHelper;
import com.dallavel.mutterfly.data.pref.PreferenceManager;

/**
 * Holds the screen's view while it is attached, with the shared preferences and database. The
 * view is attached and detached by BaseActivity.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {

    public V view;
    public Context context;
    public PreferenceManager preferences;
    public DatabaseHelper database;

    public BasePresenter(Context context) {
        this.context = context;
        this.preferences = new PreferenceManager(context);
        // getInstance must run before the database is first opened (DatabaseHelper.open).
        this.database = DatabaseHelper.getInstance(context);
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public Context getContext() {
        return context;
    }
}
