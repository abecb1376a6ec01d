/*
 * Wraps one private SharedPreferences file behind typed save, read and remove calls, plus the
 * access-token and city lookups of IPreferenceHelper. The constructor opens the file once and
 * keeps a single Editor that every write and remove reuses. Each write commits at once, so the
 * value is on disk before the call returns. Doubles are kept as the long bit pattern of the value,
 * and the city is read from a serialized object through AppUtils.
 */
package com.dallavel.mutterfly.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.utils.AppUtils;

public class PreferenceManager implements IPreferenceHelper {

    public Context context;
    public SharedPreferences sharedPreferences;
    public String SHARED_PREFERENCES_FILE = "mutterfly_shared_preferences";
    /**
     * Shared by every save and remove in this class; since each change is committed straight away,
     * no edit waits on another call.
     */
    public SharedPreferences.Editor editor;
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USER_DATA = "user_data";
    public static final String USER_PROFILE_PIC = "u_prof_pic";
    public static final String WALKTHROUGH_SHOWN = "walkthrough";
    public static final String EXPERIENCE_LIST = "experience_list";
    public static final String PRODUCT_LIST = "product_list";
    public static final String IS_VERIFICATION_WALKTHROUGH_SHOWN =
            "verification_walkthrough";
    public static final String PRODUCT_VERSION = "product_version";


    public PreferenceManager(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, the same mode getFloatForKey uses when it reopens the
        // file.
        sharedPreferences = context.getSharedPreferences(
                SHARED_PREFERENCES_FILE, 0);
        this.context = context;
        editor = sharedPreferences.edit();
    }

    /**
     * Stores a string under any key, with the same effect as saveStringForKey.
     */
    public void SaveSelecteditemlist(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getSelectedItemlist(String key, String DefValue) {

        return sharedPreferences.getString(key, DefValue);
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }


    public void saveIntForKey(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * The value is an int and is stored with putInt, so it is read back with getIntForKey or
     * getFloatForKey, which both call getInt.
     */
    public void saveFloatForKey(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getFloatForKey(Context context, String key,
                              int defaultValue) {
        // Reopens the same file through the passed context instead of the stored instance, so it
        // returns what getIntForKey would for the same key.
        SharedPreferences settings = context.getSharedPreferences(
                SHARED_PREFERENCES_FILE,
                Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    public int getIntForKey(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void saveDoubleForKey(String key, double value) {
        // The raw bit pattern is stored as a long, so 1.5 is kept as 0x3FF8000000000000 and comes
        // back as exactly 1.5.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        editor.commit();
    }



    public double getDoubleForKey(String key, double defaultValue) {
        // The default is turned into bits as well, so a missing key returns defaultValue
        // unchanged.
        return Double.longBitsToDouble(sharedPreferences.getLong(
                key, Double.doubleToLongBits(defaultValue)));
    }

    public void saveStringForKey(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringForKey(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void saveBooleanForKey(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBooleanForKey(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void removeStringForKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void removeIntForKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void removeFloatForKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void removeBooleanForKey(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * Wipes every key in the file, including the access token and the stored city.
     */
    public void clearPreference() {

        editor.clear();
        editor.commit();
    }


    /**
     * Removes only these five keys, each committed on its own; any other key in the file stays.
     */
    public void clearUserPreference() {

        removeIntForKey("order_count");
        removeStringForKey(ACCESS_TOKEN);
        removeStringForKey(USER_DATA);
        removeStringForKey("current_date");
        removeStringForKey("scheduled_notification_type");
        String access_token = sharedPreferences.getString(ACCESS_TOKEN, "");
    }


    @Override
    public String getAccessToken() {
        // Returns an empty string, not null, when no token is stored.
        return sharedPreferences.getString(ACCESS_TOKEN, "");
    }

    @Override
    public void setAccessToken(String accessToken) {
        editor.putString(ACCESS_TOKEN, accessToken);
        editor.commit();
    }


    @Override
    public String getCity() {
        // Reads the City stored under "city_object"; when it is missing or its id is null or
        // empty, the fixed fallback "MUM" is returned instead.
        City city = (City) AppUtils.deserializeAndGetFromPreference(context, "city_object", City.class);
        if (city != null && city.getCityId() != null && !city.getCityId().isEmpty())
            return city.getCityId();

        return "MUM";
    }

}
