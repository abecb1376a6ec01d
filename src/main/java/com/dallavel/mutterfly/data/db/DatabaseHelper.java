/*
 * Caches product records in a local SQLite file and reads them back as Products objects. A single
 * shared helper comes from getInstance. Each data method first calls open(), which fetches the
 * writable database from that shared instance into the database field, and ends with close(), so
 * the field points at an open database only between those two calls. addOrUpdateResources upserts
 * each product by res_id into mf_resources, and the Products getters rebuild objects from rows,
 * each filling the same set of fields. onCreate writes the version-4 schema for fresh installs,
 * while onUpgrade adds the columns that older installs lack and then records a preference flag.
 */
package com.dallavel.mutterfly.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Duration;
import com.dallavel.mutterfly.data.network.model.mutterflyproductmodel.Products;
import com.dallavel.mutterfly.data.pref.PreferenceManager;
import com.dallavel.mutterfly.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQL fragments concatenated in onCreate and onUpgrade. The ones ending in a comma separate
     * columns, and the bare ones end the last column or an ALTER statement, so swapping them
     * breaks the generated SQL.
     */
    public String createTablePrefix = "CREATE TABLE IF NOT EXISTS ";
    public String integerColumn = " INTEGER, ";
    public String integerType = " INTEGER ";
    public String textType = " TEXT ";
    public String textColumn = " TEXT, ";
    public String booleanColumn = " BOOLEAN, ";
    public String autoIncrementColumn = " AUTOINCREMENT ," ;
    public String primaryKeyClause = " PRIMARY KEY";

    /**
     * Passed to the SQLiteOpenHelper constructor. Raising it makes the framework call onUpgrade
     * with the stored version as oldVersion, so any new column needs a matching step there and in
     * onCreate.
     */
    public static int DB_VERSION = 4;

    /**
     * Set by open() and closed by close(). It is shared by all methods, so it points at an open
     * database only between those calls.
     */
    public SQLiteDatabase database;

    /**
     * Holds the single instance handed out by getInstance. open() reads it, so getInstance must
     * have run before any data method is used.
     */
    public static DatabaseHelper mInstance = null;
    /**
     * Written once in getInstance and used by onUpgrade to store the upgrade flag.
     */
    public static PreferenceManager pf;

    public DatabaseHelper(Context context) {
        super(context, "mutterfly.db", null, DB_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create only one helper. The helper keeps the
     * application context, while the preference manager gets the context passed in. Later calls
     * ignore their argument and return the first instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseHelper(context.getApplicationContext());
            pf = new PreferenceManager(context);
        }
        return mInstance;
    }

    /**
     * Uses mInstance rather than this, so every helper object works on the singleton's database.
     * The first call on a new or older file is where the framework runs onCreate or onUpgrade.
     */
    private void open() {
        database = mInstance.getWritableDatabase();
    }

    /**
     * Upserts each product into mf_resources by res_id, opening the database once and closing it
     * after the whole list. Columns left out of values keep their stored contents on update and
     * stay NULL on insert. This happens for subtype, subscription price, image, min and max
     * prices, and keywords whenever their source is null or empty.
     */
    public void addOrUpdateResources(List<Products> resources) {
        open();

        for (Products resource : resources) {
            Cursor cursor = null;
            ContentValues values = new ContentValues();
            values.put("res_id", resource.getResourceId());
            values.put("res_name", resource.getResourceName());
            values.put("res_description", resource.getResourceDescription());
            values.put("res_delivery_charge", resource.getDeliveryCharge());
            values.put("res_security_deposit", resource.getSecurityDeposit());

            // The subtype is stored only when it is present and non-empty.
            if(resource.getProductSubType()!=null){
                if(!resource.getProductSubType().getType().isEmpty()){
                    values.put("res_subtype", resource.getProductSubType().getType());
                }
            }

            // Only "Subscription" products, in any letter case, get a subscription min price,
            // formatted from the last element of the intervals list; with three intervals, count
            // is 3 and index 2 is used.
            if(resource.getProductSubType()!=null){
                if(!resource.getProductSubType().getType().isEmpty() &&
                        resource.getProductSubType().getType().equalsIgnoreCase("Subscription")){

                    if(resource.getIntervals()!=null){
                        int count = resource.getIntervals().size();
                        values.put("res_subscription_min_price", AppUtils.getFormattedSubscriptionMinPrice(resource.getIntervals().get(count-1)));
                    }


                }
            }

            if (resource.getResourceImage() != null) {
                if (!resource.getResourceImage().isEmpty()){
                    values.put("res_image", resource.getResourceImage());
                }
            }


            values.put("res_visiblity", resource.isVisiblity());
            values.put("res_parent_id", resource.getParent());

            if(resource.getMinPrice()!=null){
                values.put("res_min_price_daily", resource.getMinPrice().getDailyPrice());
                values.put("res_min_price_weekly", resource.getMinPrice().getWeeklyPrice());
                values.put("res_min_price_monthly", resource.getMinPrice().getMonthlyPrice());
            }

            if(resource.getMaxPrice()!=null) {
                values.put("res_max_price_daily", resource.getMaxPrice().getDailyPrice());
                values.put("res_max_price_weekly", resource.getMaxPrice().getWeeklyPrice());
                values.put("res_max_price_monthly", resource.getMaxPrice().getMonthlyPrice());
            }

            // Keywords are joined with single spaces and the trailing space is trimmed, so ["red",
            // "bike"] becomes "red bike". getAllProductsBasedOnQuery searches this text.
            if(resource.getKeywordsList()!=null && !resource.getKeywordsList().isEmpty()){
                StringBuilder keywords = new StringBuilder();

                for(String keyword : resource.getKeywordsList()){
                    keywords.append(keyword).append(" ");
                }

                values.put("res_keywords", keywords.toString().trim());

                String product = resource.getResourceName() + " KEYWORD";
            }

            // This existence check by res_id decides between insert and update. The id is bound as
            // a ? argument rather than concatenated into the SQL.
            String[] columns = {"res_id"};
            String selection = "res_id = ?";
            String[] selectionArgs = {resource.getResourceId()};

            cursor = database.query(
                    "mf_resources",  // The table to query
                    columns,                               // The array of columns to return (pass null to get all)
                    selection,                             // The columns for the WHERE clause
                    selectionArgs,                         // The values for the WHERE clause
                    null,                                 // don't group the rows
                    null,                                  // don't filter by row groups
                    null                                 // The sort order
            );

            // When no row exists yet, a new one is inserted and _id autoincrements. Otherwise
            // every row carrying this res_id is updated with the new values.
            if(cursor.getCount()<=0){
                database.insert("mf_resources", null, values);
            }else{
                database.update("mf_resources",
                        values,
                        "res_id= ?", new String[]{resource.getResourceId()});
            }

            // Closed inside the loop so each product's cursor is released before the next query.
            cursor.close();

        }
        close();
    }

    /**
     * Empties the named table after counting its rows, and runs the delete only when the count is
     * nonzero. The name is concatenated into the SQL text, so it must be an exact table name such
     * as mf_resources or mf_user_resources.
     */
    public void clearTable(String tableName){
        open();
        String query = "SELECT count(*) FROM "+ tableName;

        Cursor cursor = database.rawQuery(query, null);
        // count(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
        // count, which is 0 for an empty table.
        cursor.moveToFirst();

        int count = cursor.getInt(0);

        if(count!=0){
            database.execSQL("delete from "+ tableName);
            String msg = count + " number of rows deleted from table " + tableName;
        }


        cursor.close();
        close();

    }


    /**
     * Overrides the helper's close to close only the database field set by open(). Each data
     * method calls it last, so the next method has to call open() again before using the field.
     */
    @Override
    public void close() {
        database.close();
    }

    /**
     * Reads every row of mf_resources into Products, building new Duration objects for the min and
     * max prices of each row. An empty table gives an empty list, because moveToFirst then returns
     * false and the loop never runs.
     */
    public List<Products> getAllMutterflyProducts(){
        open();
        List<Products> resources = new ArrayList<>();
        Cursor cursor = null;

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                null,                             // The columns for the WHERE clause
                null,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        if (cursor.moveToFirst()) {
            do {
                // New Duration objects are created for each row so that every product has its own
                // min and max price objects.
                Duration duration = new Duration();
                Duration priceMax = new Duration();
                Products product = new Products();
                // Values are looked up by column name, so this mapping does not depend on the
                // column order in the table.
                product.setResourceId(cursor.getString(cursor.getColumnIndex("res_id")));
                product.setParent(cursor.getString(cursor.getColumnIndex("res_parent_id")));
                product.setResourceName(cursor.getString(cursor.getColumnIndex("res_name")));
                product.setResourceDescription(cursor.getString(cursor.getColumnIndex("res_description")));
                product.setDeliveryCharge(cursor.getDouble(cursor.getColumnIndex("res_delivery_charge")));
                product.setSecurityDeposit(cursor.getDouble(cursor.getColumnIndex("res_security_deposit")));

                product.setSubType(cursor.getString(cursor.getColumnIndex("res_subtype")));
                product.setSubscriptionMinPrice(cursor.getString(cursor.getColumnIndex("res_subscription_min_price")));

                duration.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_daily")));
                duration.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_weekly")));
                duration.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_monthly")));

                priceMax.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_daily")));
                priceMax.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_weekly")));
                priceMax.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_monthly")));

                product.setResourceImage(cursor.getString(cursor.getColumnIndex("res_image")));
                product.setMinPrice(duration);
                product.setMaxPrice(priceMax);

                resources.add(product);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return resources;
    }

    /**
     * Returns res_name from every row, keeping duplicates and any null names. An empty table gives
     * an empty list.
     */
    public List<String> getAllProductNames(){
        open();
        List<String> resources = new ArrayList<>();
        Cursor cursor = null;

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                null,                             // The columns for the WHERE clause
                null,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        if (cursor.moveToFirst()) {
            do {
                resources.add(cursor.getString(cursor.getColumnIndex("res_name")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return resources;
    }

    /**
     * Returns products whose res_keywords contain queryText anywhere, because the text is wrapped
     * as %queryText%; for example, "bike" matches "red bike". Rows with NULL keywords never match,
     * since NULL LIKE anything is not true. SQLite's LIKE ignores ASCII case by default, and any %
     * or _ inside queryText acts as a wildcard.
     */
    public List<Products> getAllProductsBasedOnQuery(String queryText){
        open();
        List<Products> resources = new ArrayList<>();
        Cursor cursor = null;
        String query = "%"+ queryText +"%";
        String[] selectionArgs = {query};
        String selection = "res_keywords LIKE ? ";

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                selection,                             // The columns for the WHERE clause
                selectionArgs,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        // When nothing matches, the list is returned empty.
        if(cursor.getCount()!=0){
            if (cursor.moveToFirst()) {
                do {
                    Duration duration = new Duration();
                    Duration priceMax = new Duration();
                    Products product = new Products();
                    product.setResourceId(cursor.getString(cursor.getColumnIndex("res_id")));
                    product.setParent(cursor.getString(cursor.getColumnIndex("res_parent_id")));
                    product.setResourceName(cursor.getString(cursor.getColumnIndex("res_name")));
                    product.setResourceDescription(cursor.getString(cursor.getColumnIndex("res_description")));
                    product.setDeliveryCharge(cursor.getDouble(cursor.getColumnIndex("res_delivery_charge")));
                    product.setSecurityDeposit(cursor.getDouble(cursor.getColumnIndex("res_security_deposit")));

                    product.setSubType(cursor.getString(cursor.getColumnIndex("res_subtype")));
                    product.setSubscriptionMinPrice(cursor.getString(cursor.getColumnIndex("res_subscription_min_price")));

                    duration.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_daily")));
                    duration.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_weekly")));
                    duration.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_monthly")));

                    priceMax.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_daily")));
                    priceMax.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_weekly")));
                    priceMax.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_monthly")));

                    product.setResourceImage(cursor.getString(cursor.getColumnIndex("res_image")));
                    product.setMinPrice(duration);
                    product.setMaxPrice(priceMax);

                    resources.add(product);
                } while (cursor.moveToNext());
            }
        }


        cursor.close();
        close();
        return resources;
    }

    /**
     * Returns all products whose res_parent_id equals parentId exactly, using the same
     * row-to-Products mapping as getAllMutterflyProducts. No match gives an empty list.
     */
    public List<Products> getProductsBasedOnParentId(String parentId){
        open();
        List<Products> resources = new ArrayList<>();
        Cursor cursor = null;
        String selection = "res_parent_id = ? ";
        String[] selectionArgs = {parentId};

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                selection,                             // The columns for the WHERE clause
                selectionArgs,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        if (cursor.moveToFirst()) {
            do {
                Duration duration = new Duration();
                Duration priceMax = new Duration();
                Products product = new Products();
                product.setResourceId(cursor.getString(cursor.getColumnIndex("res_id")));
                product.setParent(cursor.getString(cursor.getColumnIndex("res_parent_id")));
                product.setResourceName(cursor.getString(cursor.getColumnIndex("res_name")));
                product.setResourceDescription(cursor.getString(cursor.getColumnIndex("res_description")));
                product.setDeliveryCharge(cursor.getDouble(cursor.getColumnIndex("res_delivery_charge")));
                product.setSecurityDeposit(cursor.getDouble(cursor.getColumnIndex("res_security_deposit")));

                product.setSubType(cursor.getString(cursor.getColumnIndex("res_subtype")));
                product.setSubscriptionMinPrice(cursor.getString(cursor.getColumnIndex("res_subscription_min_price")));

                duration.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_daily")));
                duration.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_weekly")));
                duration.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_monthly")));

                priceMax.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_daily")));
                priceMax.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_weekly")));
                priceMax.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_monthly")));

                product.setResourceImage(cursor.getString(cursor.getColumnIndex("res_image")));
                product.setMinPrice(duration);
                product.setMaxPrice(priceMax);

                resources.add(product);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return resources;
    }

    /**
     * Looks up by exact res_name and maps only the first matching row. When nothing matches it
     * still returns a new, unfilled Products object rather than null, so callers have to check its
     * fields.
     */
    public Products getSingleProductBasedOnName(String name){
        open();
        Products product;
        Cursor cursor = null;
        String selection = "res_name = ?";
        String[] selectionArgs = {name};

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                selection,                             // The columns for the WHERE clause
                selectionArgs,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        product = new Products();

        if (cursor.moveToFirst()) {
            Duration duration = new Duration();
            Duration priceMax = new Duration();

            product.setResourceId(cursor.getString(cursor.getColumnIndex("res_id")));
            product.setParent(cursor.getString(cursor.getColumnIndex("res_parent_id")));
            product.setResourceName(cursor.getString(cursor.getColumnIndex("res_name")));
            product.setResourceDescription(cursor.getString(cursor.getColumnIndex("res_description")));
            product.setDeliveryCharge(cursor.getDouble(cursor.getColumnIndex("res_delivery_charge")));
            product.setSecurityDeposit(cursor.getDouble(cursor.getColumnIndex("res_security_deposit")));

            product.setSubType(cursor.getString(cursor.getColumnIndex("res_subtype")));
            product.setSubscriptionMinPrice(cursor.getString(cursor.getColumnIndex("res_subscription_min_price")));

            duration.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_daily")));
            duration.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_weekly")));
            duration.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_monthly")));

            priceMax.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_daily")));
            priceMax.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_weekly")));
            priceMax.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_monthly")));

            product.setResourceImage(cursor.getString(cursor.getColumnIndex("res_image")));
            product.setMinPrice(duration);
            product.setMaxPrice(priceMax);

        }

        cursor.close();
        close();

        return product;
    }

    /**
     * Looks up by res_id and maps the first matching row. Unlike the name lookup, it returns null
     * when no row exists.
     */
    public Products getSingleProductBasedOnProductId(String id){
        open();
        Products product;
        Cursor cursor = null;
        String selection = "res_id = ?";
        String[] selectionArgs = {id};

        cursor = database.query(
                "mf_resources",  // The table to query
                null,                               // The array of columns to return (pass null to get all)
                selection,                             // The columns for the WHERE clause
                selectionArgs,                         // The values for the WHERE clause
                null,                                 // don't group the rows
                null,                                  // don't filter by row groups
                null                                 // The sort order
        );

        product = new Products();

        // The early return closes the cursor and the database itself, because the close calls at
        // the end are skipped.
        if(cursor.getCount()<=0){
            cursor.close();
            close();
            return null;
        }

        if (cursor.moveToFirst()) {
            Duration duration = new Duration();
            Duration priceMax = new Duration();

            product.setResourceId(cursor.getString(cursor.getColumnIndex("res_id")));
            product.setParent(cursor.getString(cursor.getColumnIndex("res_parent_id")));
            product.setResourceName(cursor.getString(cursor.getColumnIndex("res_name")));
            product.setResourceDescription(cursor.getString(cursor.getColumnIndex("res_description")));
            product.setDeliveryCharge(cursor.getDouble(cursor.getColumnIndex("res_delivery_charge")));
            product.setSecurityDeposit(cursor.getDouble(cursor.getColumnIndex("res_security_deposit")));

            product.setSubType(cursor.getString(cursor.getColumnIndex("res_subtype")));
            product.setSubscriptionMinPrice(cursor.getString(cursor.getColumnIndex("res_subscription_min_price")));

            duration.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_daily")));
            duration.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_weekly")));
            duration.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_min_price_monthly")));

            priceMax.setDailyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_daily")));
            priceMax.setWeeklyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_weekly")));
            priceMax.setMonthlyPrice(cursor.getDouble(cursor.getColumnIndex("res_max_price_monthly")));

            product.setResourceImage(cursor.getString(cursor.getColumnIndex("res_image")));
            product.setMinPrice(duration);
            product.setMaxPrice(priceMax);

        }

        cursor.close();
        close();

        return product;
    }

    /**
     * Creates mf_resources and mf_user_resources for a new file at version 4, so it must include
     * every column that onUpgrade adds. IF NOT EXISTS makes running it again harmless.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statement comes out roughly as "CREATE TABLE IF NOT EXISTS mf_resources(_id INTEGER
        // PRIMARY KEY AUTOINCREMENT ,res_id TEXT, ..." and ends with "res_subscription_min_price
        // TEXT );". Only the last column uses a type fragment without a trailing comma.
        String CREATE_MUTTERFLY_RESOURCES_TABLE = createTablePrefix + "mf_resources" + "("+"_id"+ integerType + primaryKeyClause + autoIncrementColumn
                + "res_id" + textColumn +
                "res_name" + textColumn +
                "res_description" + textColumn +
                "res_image" + textColumn +
                "res_parent_id" + textColumn +
                "res_visiblity" + booleanColumn +

                "res_min_price_daily" + integerColumn +
                "res_min_price_weekly" + integerColumn +
                "res_min_price_monthly" + integerColumn +

                "res_max_price_daily" + integerColumn +
                "res_max_price_weekly" + integerColumn +
                "res_max_price_monthly" + integerColumn +

                "res_delivery_charge" + integerColumn +
                "res_security_deposit" + integerColumn +
                "res_keywords" + textColumn +

                "res_subtype" + textColumn +
                "res_subscription_min_price" + textType + ");";


        // mf_user_resources is only created here. None of this class's methods read or write it,
        // except clearTable when given its name.
        String CREATE_USER_MUTTERFLY_RESOURCE_TABLE = createTablePrefix + "mf_user_resources" +
                "(" + "_id" + integerType + primaryKeyClause + autoIncrementColumn +
                "user_res_id" + textColumn +
                "user_res_name" + textColumn +
                "user_res_description" + textColumn +
                "user_res_image" + textColumn +
                "user_res_parent_id" + textColumn +
                "user_res_charge_per_day" + integerColumn +
                "user_res_price_weekly" + integerColumn +
                "user_res_price_monthly" + integerColumn +
                "user_res_security_deposit" + integerType + ");";



        db.execSQL(CREATE_MUTTERFLY_RESOURCES_TABLE);

        /*Create user resource table*/
        db.execSQL(CREATE_USER_MUTTERFLY_RESOURCE_TABLE);

    }

    /**
     * Applies each missing ALTER step in order for an older file. Each step is guarded by
     * oldVersion, so the steps fall through: version 1 gets all three columns, version 2 gets
     * security deposit and keywords, and version 3 gets keywords only.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String addDeliveryCharge = "ALTER TABLE mf_resources ADD COLUMN res_delivery_charge";
        String addSecurityDeposit = "ALTER TABLE mf_resources ADD COLUMN res_security_deposit";
        String addKeywords = "ALTER TABLE mf_resources ADD COLUMN res_keywords";


        // The column type is appended here, giving for example "ALTER TABLE mf_resources ADD
        // COLUMN res_delivery_charge INTEGER ;".
        String addDeliveryChargeQuery = addDeliveryCharge + integerType + ";";

        String addSecurityDepositQuery = addSecurityDeposit + integerType + ";";

        String addKeywordsQuery = addKeywords + textType + ";";



        if(oldVersion <= 1){
            db.execSQL(addDeliveryChargeQuery);
        }

        if(oldVersion <= 2){
            db.execSQL(addSecurityDepositQuery);
        }

        if(oldVersion <= 3){
            db.execSQL(addKeywordsQuery);
        }

        // pf is already set at this point, because getInstance assigns it before open() can
        // trigger this upgrade through mInstance.
        pf.saveBooleanForKey("is_table_altered", true);

    }

}
