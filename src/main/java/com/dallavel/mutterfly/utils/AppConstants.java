/*
 * Holds the app's shared constants: database and preference names, table names, key strings,
 * request codes, image address pieces, action-style strings, notification keys and analytics event
 * labels. The class has no methods, so each value is read straight through the class name and
 * nothing here depends on call order.
 */
package com.dallavel.mutterfly.utils;

/**
 * Being final, the class cannot be subclassed, and every member is static, so no instance is ever
 * needed.
 */
public final class AppConstants {
    /**
     * An int code, unlike the string status values STATUS_CODE_SUCCESS and STATUS_CODE_FAILED
     * further down, so the two kinds of status cannot be compared with each other directly.
     */
    public static final int API_STATUS_CODE_LOCAL_ERROR = 0;
    public static final int ACTIVITY_REQUEST_CODE = 1000;
    /**
     * A long sentinel of -1, which can only be told apart from a real index when real indexes are
     * never negative.
     */
    public static final long NULL_INDEX = -1L;
    /**
     * Changing this or any other key string in the class changes the stored or sent name itself,
     * so anything saved under the old string no longer matches.
     */
    public static final String DB_NAME = "mutterfly.db";
    public static final String PREF_NAME = "mutterfly_pref";
    public static final String TABLE_USER_RESOURCES = "mf_user_resources";
    public static final String TABLE_RESOURCES = "mf_resources";
    /**
     * Each base string ends with a slash, so a file name can be appended directly without adding a
     * separator.
     */
    public static final String TEST_FEED_IMG_URL = "https://storage.example/Upload/feed_images/";
    public static final String LIVE_FEED_IMG_URL = "https://images.example/Upload/feed_images/";
    public static final String IMG_URL = "https://images.example/Upload/feed_images/";
    public static final Object USER_PROFILE_IMG_URL = "https://storage.example/Upload/Profile/";
    /**
     * Starts with an ampersand, so appending it gives valid query syntax only after an address
     * that already carries a question-mark query part.
     */
    public static final String IMG_END_POINT = "&fm=pjpg&fit=clip&wm=webp&lossless=1";
    public static final String KEY_ID = "_id";
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_RES_SUBSCRIPTION_MIN_PRICE = "res_subscription_min_price";
    public static final String KEY_RES_PARENT_ID = "res_parent_id";
    public static final String KEY_RES_NAME = "res_name";
    public static final String KEY_RES_DESCRIPTION = "res_description";
    public static final String KEY_RES_IMAGE = "res_image";
    public static final String KEY_RES_KEYWORDS = "res_keywords";
    public static final String KEY_USER_RES_PARENT_ID = "user_res_parent_id";
    public static final String KEY_USER_RES_ID = "user_res_id";
    public static final String KEY_USER_RES_NAME = "user_res_name";
    public static final String KEY_USER_RES_DESCRIPTION = "user_res_description";
    public static final String KEY_USER_RES_IMAGE = "user_res_image";
    public static final String KEY_USER_RES_CHARGE_PER_DAY = "user_res_charge_per_day";
    public static final String KEY_RES_SECURITY_DEPOSIT = "res_security_deposit";
    public static final String KEY_RES_MAX_PRCIE_DAILY = "res_max_price_daily";
    public static final String KEY_RES_MIN_PRCIE_DAILY = "res_min_price_daily";
    public static final String KEY_RES_MAX_PRCIE_WEEKLY = "res_max_price_weekly";
    public static final String KEY_RES_MIN_PRCIE_WEEKLY = "res_min_price_weekly";
    public static final String KEY_RES_MAX_PRCIE_MONTHLY = "res_max_price_monthly";
    public static final String KEY_RES_MIN_PRCIE_MONTHLY = "res_min_price_monthly";
    /**
     * Go by the values: these three KEY_RES_USER_ constants hold user_res_ strings, not the res_
     * strings of the neighbouring KEY_RES_ constants.
     */
    public static final String KEY_RES_USER_SECURITY_DEPOSIT = "user_res_security_deposit";
    public static final String KEY_RES_USER_WEEKLY_CHARGE = "user_res_price_weekly";
    public static final String KEY_RES_USER_MONTHLY_CHARGE = "user_res_price_monthly";
    public static final String KEY_RES_SUBTYPE = "res_subtype";
    public static final String KEY_RES_VISIBLITY = "res_visiblity";
    public static final String KEY_RES_DELIVERY_CHARGE = "res_delivery_charge";
    public static final int LOGIN_REQUEST_CODE = 555;
    /**
     * Package-prefixed strings; two pieces of code match on one only when both use the identical
     * string, case included.
     */
    public static final String INTENT_PRODUCT = "com.dallavel.mutterfly.MF_PRODUCT_ACTIVITY";
    public static final String INTENT_ADD_PRODUCT = "com.dallavel.mutterfly.ADD_PRODUCTS_ACTIVITY";
    public static final String REFER_EARN = "com.dallavel.mutterfly.INVITE_ACTIVITY";
    public static final String INTENT_HOME = "com.dallavel.mutterfly.HOME_ACTIVITY";
    public static final String INTENT_ORDER_CONFIRM = "com.dallavel.mutterfly.ORDER_CONFIRMATION_ACTIVITY";
    public static final String INTENT_ORDER_CONFIRM_NEW = "com.dallavel.mutterfly.ORDER_CONFIRM_NEW_ACTIVITY";
    public static final String INTENT_EXPERIENCE = "com.dallavel.mutterfly.EXPERIENCE_ACTIVITY";
    public static final String WEBVIEW_LINK = "webview_link";
    public static final String IS_PROFILE_ACTIVITY_SHOWN = "is_profile_activity_shown";
    public static final String CATEGORY = "category";
    public static final String TYPE = "type";
    public static final String SUB_CATEGORY = "subcategory";
    public static final String EXPERIENCE = "experience";
    public static final String EXPERIENCE_ID = "experienceId";
    /**
     * Carries no scheme, so it is not an absolute address on its own; an id appended after the
     * trailing slash forms the last path segment.
     */
    public static final String EXPERIENCE_BASE_URL = "app.example/experience/";
    public static final String ORDER = "ORDER";
    public static final String OS_TYPE = "ANDROID";
    public static final String USER_PRODUCT_ID = "user_product_id";
    public static String PRODUCT_NAME = "product_name";
    /**
     * Holds product_id, whereas PRODUCT_ID further down holds productId; the keys are distinct, so
     * writing with one and reading with the other finds nothing.
     */
    public static final String PRODUCT_UID = "product_id";
    /**
     * The same platform label appears in two spellings, uppercase with a space here and lowercase
     * with an underscore in TOPIC_TYPE, and exact string comparison treats them as different.
     */
    public static final String NOTIFICATION_TYPE = "UNLOGGED ANDROID";
    public static final String NOTIFICATION_TYPE_KEY = "platform_type";
    public static final String ORDER_COUNT = "order_count";
    public static final String TOPIC_TYPE = "android_unlogged";

    /**
     * Relative paths to JSON files, resolved against whatever root the loading code opens them
     * from.
     */
    public static final String SEED_DATABASE_QUESTIONS = "seed/questions.json";
    public static final String SEED_DATABASE_OPTIONS = "seed/options.json";
    public static final String IS_BULK_ORDER = "is_bulk_order";

    public static final String STATUS_CODE_SUCCESS = "success";
    public static final String STATUS_CODE_FAILED = "failed";
    /**
     * Lowercase hyphenated names; HTTP header names compare case-insensitively, but other lookups
     * on these strings may not.
     */
    public static final String X_ACCESS_TOKEN = "x-access-token";
    public static final String CITY_ID = "city-id";
    public static final String HOME = "home";
    public static final String CLICK_ACTION = "click_action";


    public static final String SUB_CATEGORY_ARRAY_LIST = "sub_category_array_list";

    public static final String TOOLBAR_TITLE = "toolbar_title";
    public static final String FRAGMENT_HOLDER_INTENT_DATA = "fragment_holder_intent_data";
    public static final String RESULT_INTENT_DATA = "result_intent_data";
    public static final String PARCELABLE_OBJECT = "parcelable_object";
    public static final String PARCELABLE_OBJECT_THIRD = "parcelable_object_third";
    public static final String PARCELABLE_OBJECT_SECOND = "parcelable_object_second";
    public static final String STRING_LIST = "string_list";
    public static final String PARCELABLE_LIST = "parcelable_list";
    public static final String TAB_POSITION = "tab_position";

    /**
     * Free text rather than a key, so editing it changes no lookup.
     */
    public static final String ERROR_MESSAGE = "Our best minds are working to resolve this. We shall be up and running shortly";
    public static final String SERVER_URL = "SERVER_URL";
    public static final String SERVER_TOKEN = "TOKEN";
    public static final String SERVER_RESPONSE = "SERVER_RESPONSE";
    public static final String IS_TABLE_ALTERED = "is_table_altered";
    public static final String CITY_OBJECT = "city_object";
    public static final String IS_PAYOUT_INFO_SHOWN = "is_payment_info_shown";
    public static final String TOTAL_EARNING = "total_earning";
    public static final String TOTAL_RENT = "total_rent";
    public static final String CURRENT_DATE = "current_date";
    public static final String SECURITY_DEPOSIT_BOOLEAN = "security_deposit_boolen";
    public static final String SHOW_REFERAL_CODE_DIALOG = "show_refer_code_dialog";
    public static final String SHOW_WHATS_NEW_DIALOG = "show_whats_new_dialog";
    public static final String IS_VERIFICATION_REMAINING = "is_verification_remaining";
    public static final String SHOW_CREDITS_EARNED_DIALOG = "show_credits_earned_dialog";

    public static final String SCHEDULAR_TAG = "NOTIFICATION_SCHEUDLER";
    /**
     * SimpleDateFormat-style pattern: four-digit year, two-digit month and day, an underscore,
     * then 24-hour hour, minute and second, always 15 characters, and the strings sort in time
     * order.
     */
    public static final String TIMESTAMP_FORMAT = "yyyyMMdd_HHmmss";
    /**
     * Type tag words compared as exact strings, so "integer" here does not match "int".
     */
    public static final String BOOLEAN = "boolean";
    public static final String INT = "integer";
    public static final String STRING = "string";
    public static final String COMING_FROM_ADD_BUTTON = "comming_from_add_button";
    /**
     * Go by the values: IS_FROM_SUBSCRIPTION holds subscription while TYPE_SUBSCRIPTION holds
     * is_subscription.
     */
    public static final String IS_FROM_SUBSCRIPTION = "subscription";
    public static final String TYPE_SUBSCRIPTION = "is_subscription";
    public static final String FROM_SPLASH = "from_splash";
    public static final String IS_PAYABLE_WITH_DEPOSIT = "is_payable_with_deposit";

    /*
     * Order
     */
    public static final String ORDER_ID = "order_id";

    /*
     * Notification constants
     */
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static final String NOTIFICATION_PAYLOAD = "NOTIFICATION_PAYLOAD";
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String IS_NOTIFICATION_READ = "is_notification_read";
    public static final String IS_FROM_NOTIFICATION = "is_from_notification";
    public static final String IS_FROM_IN_APP_NOTIFICATION = "is_from_in_app_notification";
    public static final String SCHEDULED_NOTIFICATION_TYPE = "scheduled_notification_type";
    public static final String IS_SCHEDULED_NOTIFICATION_SHOWN = "is_scheduled_notification_shown";
    public static final String PREVIOUS_APP_VERSION = "previous_app_version";
    public static final String PRODUCT_ID = "productId";

    /**
     * Subtype values are capitalised, so a case-sensitive equals check must use the same capitals.
     */
    public static final String PRODUCT_SUBTYPE_SINGLE = "Single";
    public static final String PRODUCT_SUBTYPE_SUBSCRIPTION = "Subscription";
    public static final String PRODUCT_SUBTYPE_STANDARD = "Standard";

    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String NAVIGATION_ID = "navigation_id";
    /**
     * ID holds profile_id, not a plain id key.
     */
    public static final String ID = "profile_id";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String SUBSCRIPTION_ID = "subscription_id";
    public static final String SUBSCRIPTION_INVOICE_DIALOG = "subscription_invoices";
    public static final String EXTEND_ORDER = "extend_order_id";


    /*
     * Analytics event keys
     */
    public static final String EVENT_REQUESTER_ID = "Requester Id";
    /**
     * Event labels contain spaces and mixed case, which become part of the key exactly as written.
     */
    public static final String EVENT_REQUESTER_NAME = "Requester name";
    public static final String EVENT_REQUESTER_EMAIL = "Requester email";
    public static final String EVENT_PRODUCT_TOTAL_PAYABLE = "Total payable";
    public static final String EVENT_START_DATE = "From date";
    public static final String EVENT_END_DATE = "To date";
    public static final String EVENT_PRODUCT_NAME = "Product name";
    public static final String EVENT_AVAILABLE_COD = "Cod";
    public static final String EVENT_ORDER_ID = "Order Id";
    public static final String EVENT_PAYMENT_ID = "Payment Id";


}
