/*
 * Stores cars and emergency contacts in two tables of the SQLite file "smart gps", mapping rows to
 * and from Cars objects. Most methods open the database, run one statement and close it again.
 * Reads turn each row into a Cars by looking up columns by name. Car rows carry id, name, phone,
 * stop, resume, arm, disarm and default flag. Emergency rows carry only id, name and phone.
 */
package com.tordelia.smscontroller.extra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    private static int DATABASE_VERSION = 1;
    private static String DATABSE_NAME = "smart gps";
    private static String TABLE = "cars";
    /**
     * The same id column name serves as the primary key of both tables.
     */
    private static String ID = "id";
    private static String NAME="cars_name";
    private static String PHONE_NUMBER="cars_phone_number";
    private static String STOP_COMMAND="stop_command";
    private static String RESUME_COMMAND="resume_command";
    private static String ARM = "arm";
    private static String DISARM = "disarm";
    private static String DEFAULT_CARS = "default_cars";

    private static String EMERGENCY_TABLE="emergency_table";
    private static String EMERGENCY_NAME="emergency_name";
    private static String EMERGENCY_PHONE="emergency_phone";

    public DatabaseHelper(Context context) {
        super(context, DATABSE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // "INTEGER PRIMARY KEY" makes id the rowid alias, so inserts that leave it out get the
        // next rowid, e.g. 4 after rows 1–3.
        String CREATE_CARS_TABLE = "CREATE TABLE " + TABLE + "("
                + ID + " INTEGER PRIMARY KEY," + NAME + " TEXT,"
                + PHONE_NUMBER + " TEXT," + STOP_COMMAND + " TEXT,"
                + RESUME_COMMAND + " TEXT,"
                + ARM + " TEXT," + DISARM + " TEXT," + DEFAULT_CARS + " INTEGER)";

        String CREATE_EMERGENCY = "CREATE TABLE " + EMERGENCY_TABLE + "("
                + ID + " INTEGER PRIMARY KEY," + EMERGENCY_NAME + " TEXT,"
                + EMERGENCY_PHONE + " TEXT)";

        // Runs only when the database file does not exist yet, creating both tables together.
        db.execSQL(CREATE_CARS_TABLE);
        db.execSQL(CREATE_EMERGENCY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored car and emergency contact and then rebuilds empty
        // tables through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + EMERGENCY_TABLE);
        this.onCreate(db);
    }

    /**
     * The row id is left to SQLite; the new id from insert is not given back to the caller.
     */
    public void AddCars(Cars cars) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, cars.getCars_name());
        values.put(PHONE_NUMBER, cars.getPhone_number());
        values.put(STOP_COMMAND, cars.getStop_command());
        values.put(RESUME_COMMAND, cars.getResume_command());
        values.put(ARM, cars.getArm());
        values.put(DISARM, cars.getDisarm());
        values.put(DEFAULT_CARS, cars.getDefault_cars());
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * The id is bound as a ? parameter. Columns are read by name, so the projection order does not
     * matter.
     */
    public Cars getCar(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE, new String[]{ID, NAME,
                        PHONE_NUMBER, STOP_COMMAND, RESUME_COMMAND,
                        ARM,DISARM,DEFAULT_CARS}, ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        Cars cars = new Cars();
        cars.setCars_id(cursor.getInt(cursor.getColumnIndex(ID)));
        cars.setCars_name(cursor.getString(cursor.getColumnIndex(NAME)));
        cars.setPhone_number(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER)));
        cars.setStop_command(cursor.getString(cursor.getColumnIndex(STOP_COMMAND)));
        cars.setResume_command(cursor.getString(cursor.getColumnIndex(RESUME_COMMAND)));
        cars.setArm(cursor.getString(cursor.getColumnIndex(ARM)));
        cars.setDisarm(cursor.getString(cursor.getColumnIndex(DISARM)));
        cars.setDefault_cars(cursor.getInt(cursor.getColumnIndex(DEFAULT_CARS)));

        cursor.close();
        db.close();
        return cars;
    }


    /**
     * With no ORDER BY, rows come back in whatever order SQLite returns. An empty table makes
     * moveToFirst false and yields an empty list.
     */
    public ArrayList<Cars> getAllCars() {
        String selectQuery = "SELECT  * FROM " + TABLE;

        ArrayList<Cars> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Cars cars = new Cars();
                cars.setCars_id(cursor.getInt(cursor.getColumnIndex(ID)));
                cars.setCars_name(cursor.getString(cursor.getColumnIndex(NAME)));
                cars.setPhone_number(cursor.getString(cursor.getColumnIndex(PHONE_NUMBER)));
                cars.setStop_command(cursor.getString(cursor.getColumnIndex(STOP_COMMAND)));
                cars.setResume_command(cursor.getString(cursor.getColumnIndex(RESUME_COMMAND)));
                cars.setArm(cursor.getString(cursor.getColumnIndex(ARM)));
                cars.setDisarm(cursor.getString(cursor.getColumnIndex(DISARM)));
                cars.setDefault_cars(cursor.getInt(cursor.getColumnIndex(DEFAULT_CARS)));
                arrayList.add(cars);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return arrayList;
    }


    /**
     * Writes all seven data columns of the row whose id matches. The returned count is 1 for an
     * existing id and 0 for an unknown one, since id is unique.
     */
    public int Update_Cars(Cars cars) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, cars.getCars_name());
        values.put(PHONE_NUMBER, cars.getPhone_number());
        values.put(STOP_COMMAND, cars.getStop_command());
        values.put(RESUME_COMMAND, cars.getResume_command());
        values.put(ARM,cars.getArm());
        values.put(DISARM,cars.getDisarm());
        values.put(DEFAULT_CARS,cars.getDefault_cars());
        return db.update(TABLE, values, ID + " = ?",
                new String[]{String.valueOf(cars.getCars_id())});
    }


    /**
     * Deleting an id that has no row changes nothing.
     */
    public void Delete_Cars(int Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, ID + " = ?",
               new String[]{String.valueOf(Id)});
        db.close();
    }


    /**
     * Only the emergency name and phone are stored; the id comes from SQLite.
     */
    public void AddEmergency(Cars cars){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMERGENCY_NAME,cars.getEmergency_name());
        values.put(EMERGENCY_PHONE,cars.getEmergency_phone());
        db.insert(EMERGENCY_TABLE,null,values);
        db.close();
    }
    public ArrayList<Cars> getAllEmergency(){
        String selectQuery = "SELECT  * FROM " + EMERGENCY_TABLE;

        ArrayList<Cars> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Each row fills only emergency fields, leaving the car fields of that Cars null or 0.
        if (cursor.moveToFirst()) {
            do {
                Cars cars = new Cars();
                cars.setEmergency_id(cursor.getInt(cursor.getColumnIndex(ID)));
                cars.setEmergency_name(cursor.getString(cursor.getColumnIndex(EMERGENCY_NAME)));
                cars.setEmergency_phone(cursor.getString(cursor.getColumnIndex(EMERGENCY_PHONE)));
                arrayList.add(cars);
            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        // Logs the row count, e.g. "2 " for two contacts.
        Log.e("data",arrayList.size()+" ");
        return arrayList;
    }
    public void Delete_Emergency(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(EMERGENCY_TABLE,ID+" = ?",new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Same lookup pattern as getCar, applied to emergency_table and keyed on the emergency id.
     */
    public Cars getEmergency(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(EMERGENCY_TABLE,
                new String[]{ID, EMERGENCY_NAME, EMERGENCY_PHONE},ID+"=?",
                new String[]{String.valueOf(id)},null,null,null,null);
        if (cursor!=null){
            cursor.moveToFirst();
        }
        Cars cars = new Cars();
        cars.setEmergency_id(cursor.getInt(cursor.getColumnIndex(ID)));
        cars.setEmergency_name(cursor.getString(cursor.getColumnIndex(EMERGENCY_NAME)));
        cars.setEmergency_phone(cursor.getString(cursor.getColumnIndex(EMERGENCY_PHONE)));
        cursor.close();
        db.close();
        return cars;
    }


    /**
     * Rewrites name and phone of the row whose id equals getEmergency_id, not getCars_id.
     */
    public void UpdateEmergency(Cars cars){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(EMERGENCY_NAME,cars.getEmergency_name());
        values.put(EMERGENCY_PHONE,cars.getEmergency_phone());
        db.update(EMERGENCY_TABLE,values,ID+" = ?",new String[]{String.valueOf(cars.getEmergency_id())});
    }

}
