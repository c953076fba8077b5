package raltetia.android.cricketselector.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import raltetia.android.cricketselector.global.Vars;

/**
 * DatabaseCommons keeps on the device the remembered sign-in and each user's remove-ads flag
 */
public class DatabaseCommons extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cricketselector.db";

    private DatabaseCommons(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login (userid INTEGER, user_name TEXT, oldpass TEXT)");
        db.execSQL("CREATE TABLE ads (userid INTEGER PRIMARY KEY, removeads INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * @return - a salted hash of the password, "salt:hash", to keep in Vars.oldpass in place of the password
     */
    public static String hashPassword(String password) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hash(password, salt);
    }

    /**
     * @return - true where the password is the one hashPassword made the stored hash from
     */
    public static boolean checkPassword(String stored, String password) {
        return stored.equals(hash(password, Base64.decode(stored.split(":")[0], Base64.NO_WRAP)));
    }

    private static String hash(String password, byte[] salt) {
        try {
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Remembers the signed-in user (Vars.userid, user_name, oldpass)
     */
    public static void updateLoginState(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getWritableDatabase();
        db.delete("login", null, null);
        ContentValues values = new ContentValues();
        values.put("userid", Vars.userid);
        values.put("user_name", Vars.user_name);
        values.put("oldpass", Vars.oldpass);
        db.insert("login", null, values);
        db.close();
    }

    /**
     * @return - true, with Vars.userid, user_name and oldpass restored, where a sign-in is remembered
     */
    public static boolean getLoginState(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getReadableDatabase();
        Cursor cursor = db.query("login", new String[] { "userid", "user_name", "oldpass" }, null, null, null, null, null);
        boolean remembered = cursor.moveToFirst();
        if (remembered) {
            Vars.userid = cursor.getInt(0);
            Vars.user_name = cursor.getString(1);
            Vars.oldpass = cursor.getString(2);
        }
        cursor.close();
        db.close();
        return remembered;
    }

    /**
     * Keeps the remembered password in step with Vars.oldpass
     */
    public static void updatepass(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("oldpass", Vars.oldpass);
        db.update("login", values, "userid = " + Vars.userid, null);
        db.close();
    }

    /**
     * Forgets the remembered sign-in
     */
    public static void LogOffState(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getWritableDatabase();
        db.delete("login", null, null);
        db.close();
    }

    /**
     * Stores Vars.removeAds for Vars.userid
     */
    public static void Db_AddAdsPerUser(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userid", Vars.userid);
        values.put("removeads", Vars.removeAds);
        db.insertWithOnConflict("ads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    /**
     * @return - the stored remove-ads flag of Vars.userid, or Vars.removeAds where none is stored
     */
    public static int getAdsID(Context context) {
        SQLiteDatabase db = new DatabaseCommons(context).getReadableDatabase();
        Cursor cursor = db.query("ads", new String[] { "removeads" }, "userid = " + Vars.userid, null, null, null, null);
        int removeAds = cursor.moveToFirst() ? cursor.getInt(0) : Vars.removeAds;
        cursor.close();
        db.close();
        return removeAds;
    }
}
