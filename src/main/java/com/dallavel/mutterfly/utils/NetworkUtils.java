package com.dallavel.mutterfly.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Class based on Utils helping to check connectivity status.
 */

public final class NetworkUtils {

    /**
     * Checks whether the device is connected to the internet or not.
     * @param context - context used to look up the connectivity service
     * @return boolean depending on the connected state
     */
    public static boolean isConnectedToInternet(Context context) {
        // The active network is the default one the system reports; null means there is none.
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A connection still being set up also counts, so true does not mean traffic will go
        // through yet.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Shows the connectivity alert dialog.
     * @param context - context used to show the dialog and open the settings screens
     */
    public static void showConnectionDialog(final Context context) {
        // The context must be able to show a window, and it also starts the settings screens.
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("We require an active connection to the internet to be able to perform this operation. Kindly get connected to the internet.")
                .setPositiveButton("WiFi", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("settings",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Neither button just dismisses; only cancelling with back or an outside
                        // touch closes the dialog without opening settings.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        context.startActivity(intent);
                    }
                })
                .setCancelable(true)
                .create().show();
    }
}
