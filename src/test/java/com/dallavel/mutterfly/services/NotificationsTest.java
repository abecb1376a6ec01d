/*
 * Robolectric tests of how push messages and the scheduled payment reminder become system
 * notifications, and which screen a tap on one opens. push hands a RemoteMessage to a freshly
 * set-up MfFirebaseMessagingService. The reminder goes from AppUtils.scheduleNotification to an
 * alarm, then to AlarmReceiver, then to a started AlarmReceiverService. tap replays a
 * notification's content intent and builds the Activity it resolves to, and waitForText then waits
 * for that screen's text. Most tests log in first with the inherited loginAs; pushMessageRules and
 * reminderNeedsLogin check what happens without it.
 */
package com.dallavel.mutterfly.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dallavel.mutterfly.AccountTest;
import com.dallavel.mutterfly.activities.experiencescreen.ExperienceActivity;
import com.dallavel.mutterfly.activities.mutterflyproductscreen.MutterflyProductNewActivity;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications and the payment reminder. */
public class NotificationsTest extends AccountTest {

    /**
     * Prefix of the click-action strings. The tests expect APP + "MF_PRODUCT_ACTIVITY" to open
     * MutterflyProductNewActivity and APP + "EXPERIENCE_ACTIVITY" to open ExperienceActivity.
     */
    private static final String APP = "com.dallavel.mutterfly.";

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: the screen its intent resolves to, started with that intent. */
    private static Activity tap(Notification notification) {
        // The intent saved in the notification's PendingIntent may name only an action. The
        // package manager therefore resolves it to an activity class before the screen is built
        // with that same intent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            // setup() runs create, start and resume, so the screen reads its intent as it would
            // after a real tap.
            return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitForText(final Activity screen, final String text) {
        // Polls through the inherited waitFor until the text appears, because the text may arrive
        // after setup() returns.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shownText(screen).contains(text);
            }
        });
    }

    private static Intent reminderService() {
        // Looks for a started service whose component is AlarmReceiverService. null means the
        // receiver started none.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices())
            if (started.getComponent() != null && started.getComponent().getClassName().equals(AlarmReceiverService.class.getName()))
                return started;
        return null;
    }

    private static void push(Map<String, String> data, RemoteMessage.Notification notification) {
        Robolectric.setupService(MfFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data, notification));
    }

    @Test
    public void pushMessageShownAndTapOpensNamedScreen() {
        loginAs(USER);
        Map<String, String> data = new HashMap<>();
        data.put("productId", "mum-canon-dslr");
        data.put("notification_id", "n-1");
        push(data, new RemoteMessage.Notification("Back in stock", "The Canon DSLR is free this weekend", APP + "MF_PRODUCT_ACTIVITY", null));

        // getNotification(0) returns the notification posted with id 0.
        Notification shown = shadowOf(notifications()).getNotification(0);
        assertEquals("Back in stock", shadowOf(shown).getContentTitle());
        assertEquals("The Canon DSLR is free this weekend", shadowOf(shown).getContentText());
        assertEquals("777", shown.getChannelId());
        Activity product = tap(shown);
        assertTrue(product instanceof MutterflyProductNewActivity);
        // The opened screen's intent must carry is_from_notification set to true.
        assertTrue(product.getIntent().getBooleanExtra("is_from_notification", false));
        waitForText(product, "Canon EOS 200D DSLR");
    }

    @Test
    public void pushMessageRules() {
        Map<String, String> data = new HashMap<>();
        data.put("productId", "mum-canon-dslr");
        RemoteMessage.Notification text = new RemoteMessage.Notification("Hi", "For members", APP + "MF_PRODUCT_ACTIVITY", null);
        // No user is logged in and the data has no platform_type, so no notification may be
        // posted.
        push(data, text);
        assertEquals(0, shadowOf(notifications()).size());

        data.put("platform_type", "UNLOGGED ANDROID");
        // With platform_type "UNLOGGED ANDROID", a message is shown without login. A link Uri in
        // place of a click action gives an intent to the product screen that carries that link as
        // its data.
        push(data, new RemoteMessage.Notification("Hi", "See this", null, Uri.parse("https://app.example/product/mum-canon-dslr")));
        Intent link = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(MutterflyProductNewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://app.example/product/mum-canon-dslr", link.getDataString());

        loginAs(USER);
        // First a message with no notification part is pushed, then one whose data has wzrk_pn.
        // After both, the count is still the single notification from the unlogged push.
        push(data, null);
        data.put("wzrk_pn", "true");
        push(data, text);
        assertEquals(1, shadowOf(notifications()).size());

        // A token refresh has to leave a non-empty FCM_TOKEN in the preferences.
        Robolectric.setupService(MfFirebaseInstanceIdService.class).onTokenRefresh();
        assertTrue(!new PreferenceManager(RuntimeEnvironment.getApplication()).getStringForKey("FCM_TOKEN", "").isEmpty());
    }

    @Test
    public void paymentReminderOpensExperience() {
        loginAs(USER);
        Context app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("click_action", APP + "EXPERIENCE_ACTIVITY");
        extras.putString("NOTIFICATION_TITLE", "Your booking is waiting");
        extras.putString("NOTIFICATION_MESSAGE", "Pottery for beginners is still waiting for you");
        extras.putString("experienceId", "exp-pottery-mum");
        // As the experience checkout does after a gateway error.
        AppUtils.scheduleNotification(app, 101, extras, 30);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger must lie more than 29 × 60000 = 1,740,000 ms past the current time.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 29 * 60000);

        // Fires the alarm by hand. The receiver gets the intent held by the alarm's PendingIntent
        // and, with a user logged in, starts AlarmReceiverService. That service is then run with
        // the intent it was started with.
        new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Intent service = reminderService();
        Robolectric.buildService(AlarmReceiverService.class, service).create().startCommand(0, 1);

        Notification shown = shadowOf(notifications()).getNotification(100);
        assertEquals("Pottery for beginners is still waiting for you", shadowOf(shown).getContentText());
        // Showing the reminder also stores today's date under current_date.
        assertEquals(AppUtils.getCurrentDate(), new PreferenceManager(app).getStringForKey("current_date", ""));
        Activity experience = tap(shown);
        assertTrue(experience instanceof ExperienceActivity);
        assertTrue(experience.getIntent().getBooleanExtra("is_from_notification", false));
        waitForText(experience, "Two hours at the wheel in Bandra");
    }

    @Test
    public void reminderNeedsLogin() {
        Bundle extras = new Bundle();
        extras.putString("click_action", APP + "MF_PRODUCT_ACTIVITY");
        // The extras are of the same kind but no one is logged in, so the receiver must start no
        // AlarmReceiverService.
        new AlarmReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtras(extras));
        assertNull(reminderService());
    }
}
