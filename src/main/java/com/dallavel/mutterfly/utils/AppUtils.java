/*
 * Static helpers shared across the app: logging analytics events to Facebook and CleverTap,
 * parsing and reformatting date strings, storing objects as Gson JSON in preferences through
 * PreferenceManager, scheduling and cancelling AlarmReceiver alarms, loading and compressing
 * images, greying out views, and launching dial or share intents. Most date helpers expect
 * "yyyy-MM-dd" text and shift months between the written 1-12 and the zero-based 0-11 used by
 * Calendar, getMonth and CalendarDay. The preference helpers work in pairs:
 * serializeAndStoreInPreference writes JSON under a key and the deserialize methods read it back
 * with the same key and a matching type. scheduleNotification and cancelScheduledNotification
 * refer to the same alarm only when given the same requestID.
 */
package com.dallavel.mutterfly.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallavel.mutterfly.R;
import com.dallavel.mutterfly.data.network.model.citymodels.City;
import com.dallavel.mutterfly.data.network.model.experiencesmodel.ExperienceModel;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.network.model.productaddonsmodels.ProductInterval;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.decorators.DisableDaysDecorator;
import com.dallavel.mutterfly.sdk.datepicker.widget.CalendarDay;
import com.dallavel.mutterfly.sdk.datepicker.widget.MaterialCalendarView;
import com.dallavel.mutterfly.services.AlarmReceiver;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Global Application level Utils
 *
 */
public final class AppUtils {
    public static final String PRODUCT_LIST_CLEARED = "product_list_cleared";
    /**
     * Placeholder drawables used for profile pictures
     */
    public static int[] profilePicArray = new int[]{
            R.drawable.profile_placeholder_one,
            R.drawable.profile_placeholder_two,
            R.drawable.profile_placeholder_three,
            R.drawable.profile_placeholder_four,
            R.drawable.profile_placeholder_five,
            R.drawable.profile_placeholder_six,
            R.drawable.profile_placeholder_seven

    };

    /**
     * Method to log events to FB
     *
     * @param mLogger    Pass reference to the Appcontroller's FB app logger here
     * @param eventName  Name of the event
     * @param parameters Parameters if any
     */
    public static void addEventToFb(AppEventsLogger mLogger, String eventName, Bundle parameters) {
        // A null logger or a blank name fails fast with IllegalArgumentException instead of
        // silently dropping the event.
        if (mLogger == null) {
            throw new IllegalArgumentException("mLogger can not be null");
        }
        // else continue
        // Event name check
        if (eventName == null || "".equals(eventName)) {
            throw new IllegalArgumentException("Name can not be null or empty");
        }
        // A null Bundle selects the name-only logEvent overload.
        if (parameters != null)
            mLogger.logEvent(eventName, parameters);
        else
            mLogger.logEvent(eventName);
    }

    /**
     * Adds the stored city name and a source marker of "ANDROID" to the properties, then pushes
     * the event to CleverTap; a null map is replaced by a new one so callers may pass no
     * properties, while a map that is passed in is changed in place.
     */
    public static void addEventsToCleverTap(Context context, CleverTapAPI clevertap, String eventName, HashMap<String, Object> eventProperties) {
        City city = (City) AppUtils.deserializeAndGetFromPreference(context, "city_object", City.class);
        if (eventProperties == null) {
            eventProperties = new HashMap<String, Object>();
            // If no City could be read from the "city_object" preference, the city property is
            // left out and the event is still sent.
            if (city != null)
                eventProperties.put(context.getString(R.string.clevertap_property_city), city.getName());
            eventProperties.put(context.getString(R.string.clevertap_property_mf_source), "ANDROID");
            clevertap.pushEvent(eventName, eventProperties);
        } else {
            if (city != null)
                eventProperties.put(context.getString(R.string.clevertap_property_city), city.getName());
            eventProperties.put(context.getString(R.string.clevertap_property_mf_source), "ANDROID");
            clevertap.pushEvent(eventName, eventProperties);
        }

    }

    /**
     * Parses startDate as yyyy-MM-dd, adds the interval in whole months or weeks, and returns the
     * result in the same format. The int cast truncates intervalCount, so 1.9 adds one unit; any
     * unit other than "month" or "week" adds nothing and returns the start date. A start on the
     * 31st plus one month lands on the last day of the next month, since Calendar clamps the day.
     */
    public static String calculateEndDate(String startDate, double intervalCount, String intervalUnit) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date oDate = null;
        try {
            oDate = df.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oDate);
        switch (intervalUnit) {
            case "month":
                calendar.add(Calendar.MONTH, (int) intervalCount);
                break;
            case "week":
                calendar.add(Calendar.WEEK_OF_YEAR, (int) intervalCount);
                break;
        }
        // Calendar.MONTH is zero-based; dateStrToDecimalFromat adds the 1 back.
        return AppUtils.dateStrToDecimalFromat(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Cancels a  currently scheduled notification
     *
     * @param context   Context to be passed
     * @param requestID Set unique request ID
     */
    public static void cancelScheduledNotification(Context context, int requestID) {
        // The PendingIntent is rebuilt with the same receiver class and requestID that
        // scheduleNotification used, so it matches the scheduled one and cancel removes that
        // alarm; extras play no part in that match.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, AlarmReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestID, notificationIntent, 0);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Returns the file compressed by Compressor, or null when compression throws or when file is
     * null; in the null case a toast asks the user to pick an image, so callers must check the
     * result.
     */
    public static File compressImage(Context context, File file) {
        if (file != null) {
            try {
                File actualImage = file;
                return new Compressor(context)
                        .compressToFile(actualImage);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        } else {
            Toast.makeText(context, "Please select an Image", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    public static String dateStrToDecimalFromat(int yyyy, int month, int date) {
        // Calendar months are zero-based, so add 1 to get 01 - 12
        DecimalFormat format = new DecimalFormat("00");
        // DecimalFormat "00" sets only a minimum width, so a four-digit year passes unchanged
        // while month 0 and day 5 become "01" and "05".
        String formattedForApi = format.format(yyyy) + "-" + format.format(month + 1) + "-" + format.format(date);
        return formattedForApi;
    }

    public static Calendar dateToCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * The TypeToken keeps the element type that a raw List would lose to erasure, so Gson builds
     * ExperienceModel objects rather than generic maps.
     */
    public static List<ExperienceModel> deserializeAndGetExperienceListFromPreference(Context context, String key) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        Type type = new TypeToken<List<ExperienceModel>>() {
        }.getType();

        Gson gson = new Gson();
        List<ExperienceModel> productList = gson.fromJson(
                preferenceManager.getStringForKey(key, ""), type);
        return productList;
    }

    /**
     * Deserialize the mode and convert it back to object to use in the code
     *
     * @param context Context to be passed based on requestor
     * @param key     Key for which the json is fetched which will be passed and when storing
     * @param cls     Model class name to be passed which is changing based on requestor model class
     * @return New Object of type 'cls'
     */
    public static <T> T deserializeAndGetFromPreference(Context context, String key, Class<T> cls) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        Gson obj = new Gson();
        T object_obj = obj.fromJson(preferenceManager.getStringForKey(key, ""), cls);
        return object_obj;
    }

    /**
     * Same as the experience variant but for Products lists, read from the JSON form that
     * serializeAndStoreInPreference writes.
     */
    public static List<Products> deserializeAndGetProductListFromPreference(Context context, String key) {
        PreferenceManager preferenceManager = new PreferenceManager(context);
        Type type = new TypeToken<List<Products>>() {
        }.getType();

        Gson gson = new Gson();
        List<Products> productList = gson.fromJson(
                preferenceManager.getStringForKey(key, ""), type);
        return productList;
    }

    /**
     * Greys out a view by blocking clicks, halving opacity and setting the activity-background
     * colour; enableView reverses all three, setting the background to white rather than any
     * earlier colour.
     */
    public static void disableView(View view, Context context) {
        view.setClickable(false);
        view.setAlpha(0.5f);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_activity_bg));
    }

    public static void enableView(View view, Context context) {
        view.setClickable(true);
        view.setAlpha(1.0f);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
    }

    /**
     * Downloads and decodes an image on the calling thread, so it cannot run on the Android main
     * thread; returns null on IOException or when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            Bitmap myBitmap = null;
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            // Log exception
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Today's date as dd-MM-yyyy in the device's default locale.
     */
    public static String getCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String todaysDate = format.format(new Date());
        return todaysDate;
    }

    /**
     * Rewrites yyyy-MM-dd as day, short month name and year, keeping the day as written: month 03
     * and day 07 give "07 Mar" followed by the year. Malformed input is caught and returns null.
     */
    public static String getDate(String inputDate) {
        try {
            String[] str = inputDate.split("-");
            String month = getMonth(Integer.parseInt(str[1]) - 1);
            String date = str[2];
            String year = str[0];
            String formatedDate = date + " " + month + " " + year;
            return formatedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses yyyy-MM-dd as midnight of that day in the default time zone; text that does not parse
     * returns null.
     */
    public static Date getDateObjFromString(String date) {
        String dtStart = date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date newDate = format.parse(dtStart);
            return newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getDate without the year, but with no try/catch, so malformed input throws to the
     * caller.
     */
    public static String getDatewithoutyear(String inputDate) {
        String[] str = inputDate.split("-");
        String month = getMonth(Integer.parseInt(str[1]) - 1);
        String date = str[2];
        String formatedDate = date + " " + month;
        return formatedDate;
    }

    /**
     * Reads the platform's ANDROID_ID value for this device.
     */
    public static String getDeviceID(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Returns the days between two dates. Positive values will be  returned if dt2 > dt1, negative values will be returned if dt2 < dt1.
     */
    public static long getDifferenceInDaysFromDateObjects(Date dt1, Date dt2) {
        // TimeUnit conversion truncates toward zero, so a 47-hour gap counts as 1 day and a minus
        // 47-hour gap as -1.
        long diff = dt2.getTime() - dt1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Only "month" maps to "Monthly"; "week" and every other value fall through to "Weekly", while
     * null throws from the string switch.
     */
    public static String getFormattedSubscriptionIntervalUnit(String intervalUnit) {
        switch (intervalUnit) {
            case "month":
                return "Monthly";
            case "week":
            default:
                return "Weekly";
        }
    }

    public static String getFormattedSubscriptionMinPrice(ProductInterval productInterval) {
        return productInterval.getPrice() + "-" + productInterval.getPeriodType();
    }

    /**
     * Lowercases in the default locale and swaps each space for a hyphen, so "New Delhi" becomes
     * "new-delhi".
     */
    public static String getLowercaseString(String city) {
        return city.toLowerCase().replace(" ", "-");
    }

    /**
     * Picks one of the seven profilePicArray drawables uniformly at random.
     */
    public static int getRandomPlaceholderImage() {
        Random mRandom = new Random();
        return profilePicArray[mRandom.nextInt(profilePicArray.length)];
    }

    /**
     * Reorders yyyy-MM-dd into day, month and year joined by separator, zero-padding day and
     * month: month 3 and day 7 with "/" give "07/03/" and then the year. Malformed input returns
     * null.
     */
    public static String getSimpleDate(String inputDate, String separator) {
        try {
            String[] str = inputDate.split("-");
            int month = Integer.parseInt(str[1]);
            String date = str[2];
            String year = str[0];
            date = String.format("%02d", Integer.parseInt(str[2]));
            String formatedDate = date + separator + String.format("%02d", month) + separator + year;
            return formatedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cuts the text at the decimal point instead of rounding, so 12.99 becomes "12" and -3.5
     * becomes "-3".
     */
    public static String getStringFromDouble(double value) {
        String doubleString = String.valueOf(value);
        if (doubleString.contains(".") && !doubleString.isEmpty()) {
            return doubleString.substring(0, doubleString.indexOf("."));
        } else {
            return doubleString;
        }

    }

    /**
     * This verify if context is a live activity before loading image into target
     *
     * @param context Context of the activity or fragment
     */
    @SuppressLint("NewApi")
    public static boolean isValidContextForGlide(Context context) {
        // Returns true only for an Activity that is neither finishing nor destroyed; null and
        // every non-Activity context, such as an application context, return false.
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                } else return true;
            }

        }
        return false;

    }

    /**
     * Builds the image URL from imageName plus query parameters for size, format and fit, then
     * loads it with Glide, showing a grey colour while loading and on error.
     */
    public static void loadImage(Context context, ImageView imageView, String imageName) {
        String url = "https://images.example/Upload/feed_images/" + imageName+"?w=1000&h=1000&fm=pjpg&fit=clip&wm=webp&lossless=1";
        Log.v("ImageUrl", "https://images.example/Upload/feed_images/");
        Glide
                .with(context)
                .load(url)
                .placeholder(R.color.color_placeholder_grey)
                .error(R.color.color_placeholder_grey)
                .crossFade()
                .into(imageView);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still places the call.
     */
    public static void openCallUsIntent(final Context context, String city) {

        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        if (city.equalsIgnoreCase("BLR")) {
            callIntent.setData(Uri.parse("tel:08000000000"));
            context.startActivity(callIntent);
        } else {
            callIntent.setData(Uri.parse("tel:08000000000"));
            context.startActivity(callIntent);
        }
    }



    /**
     * Sets an exact RTC_WAKEUP alarm the given number of minutes from now that broadcasts extras
     * to AlarmReceiver; pass the same requestID to cancelScheduledNotification to remove it.
     */
    public static void scheduleNotification(Context context, int requestID, Bundle extras, int minutes) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(context, AlarmReceiver.class);
        notificationIntent.putExtras(extras);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestID, notificationIntent, 0);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, minutes);
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }



    /**
     * Stores object as JSON under key; read it back with the deserialize method that matches its
     * type.
     */
    public static void serializeAndStoreInPreference(Context context, String key, Object object) {

        PreferenceManager preferenceManager = new PreferenceManager(context);
        Gson obj1 = new Gson();
        String product = obj1.toJson(object);
        preferenceManager.saveStringForKey(key, product);
    }

    /**
     * Splits each yyyy-MM-dd entry on '-', converts the month to zero-based for CalendarDay, and
     * attaches one DisableDaysDecorator covering all entries; a non-numeric part throws
     * NumberFormatException.
     */
    public static void setDisableDates(Context context, MaterialCalendarView mCalendarView, List<String> disabledDateList) {

        List<CalendarDay> calendarDays = new ArrayList<>();

        for (int i = 0; i < disabledDateList.size(); i++) {
            String[] dayList = disabledDateList.get(i).split("-");
            CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(dayList[0]), Integer.parseInt(dayList[1]) - 1
                    , Integer.parseInt(dayList[2]));
            calendarDays.add(calendarDay);
        }

        //Add the decorator, passing the dates that should be disabled
        mCalendarView.addDecorator(new DisableDaysDecorator(context, calendarDays));

    }

    /**
     * Converts each yyyy-MM-dd string to a Calendar through getDateObjFromString and
     * dateToCalendar, then passes the whole array to the picker as disabled days.
     */
    public static void setDisableDatesForDatePicker(DatePickerDialog datePickerDialog, List<String> disabledDateList) {

        List<Calendar> calendarDays = new ArrayList<>();

        for (String disableDate : disabledDateList) {
            Calendar calendarDate = dateToCalendar(getDateObjFromString(disableDate));
            calendarDays.add(calendarDate);
        }

        //Pass the dates that should be disabled
        Calendar[] days = calendarDays.toArray(new Calendar[disabledDateList.size()]);
        datePickerDialog.setDisabledDays(days);

    }

    /**
     * Does nothing when the Facebook share dialog cannot show link content; otherwise shares a
     * fixed link with postShareContent as the quote and a fixed hashtag.
     */
    public static void shareViaFacebook(ShareDialog shareDialog, String postShareContent) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {

            ShareHashtag hashTag = new ShareHashtag.Builder().setHashtag("#RentHub").build();
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("http://www.renthub.example/"))
                    .setQuote(postShareContent)
                    .setShareHashtag(hashTag)
                    .build();

            shareDialog.show(linkContent);
        }
    }

    /**
     * Targets the WhatsApp package first; if it is not installed, startActivity throws
     * ActivityNotFoundException and the same subject and text go to the system chooser instead.
     */
    public static void shareViaWhatsapp(Context context, String postShareContent) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "RentHub - Rent & Earn");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, postShareContent);

        try {
            context.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "RentHub - Rent & Earn");
            intent.putExtra(Intent.EXTRA_TEXT, postShareContent);
            context.startActivity(Intent.createChooser(intent, "Share via"));

        }

    }

    /**
     * Numbers are narrowed with intValue, so 3.9 gives 3; strings that do not parse give 0; null
     * and any other type throw RuntimeException.
     */
    public static int toInt(Object ob) {
        if (ob instanceof Number) {
            return ((Number) ob).intValue();
        }
        if (ob instanceof String) {
            int converted = 0;
            try {
                converted = Integer.parseInt((String) ob);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return converted;
        }

        throw new RuntimeException("Object is supposed to be integer but is of other type");
    }

    /**
     * Sets the user's CleverTap profile property "Credits" to the given count.
     */
    public static void updateUserCreditsToCleverTap(CleverTapAPI clevertap, int credits) {
        HashMap<String, Object> profileUpdate = new HashMap<String, Object>();
        profileUpdate.put("Credits", credits);
        clevertap.pushProfile(profileUpdate);
    }


    /**
     * Maps a zero-based month index to a short name; any index outside 0-11 returns null.
     */
    public static String getMonth(int mnth) {
        String month = null;
        switch (mnth) {
            case 0:
                month = "Jan";
                break;

            case 1:
                month = "Feb";
                break;
            case 2:
                month = "Mar";
                break;
            case 3:
                month = "Apr";
                break;
            case 4:
                month = "May";
                break;
            case 5:
                month = "June";
                break;
            case 6:
                month = "July";
                break;
            case 7:
                month = "Aug";
                break;
            case 8:
                month = "Sep";
                break;
            case 9:
                month = "Oct";
                break;
            case 10:
                month = "Nov";
                break;
            case 11:
                month = "Dec";
                break;
        }

        return month;
    }


}
