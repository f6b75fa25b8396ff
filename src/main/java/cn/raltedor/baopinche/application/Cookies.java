/*
 * Keeps the signed-in user's profile, the chosen passenger details and an encrypted password in
 * one private SharedPreferences file named by infoName. Each static method opens that file from
 * the application instance. Values sit under opaque keys: value_a user id, value_b phone, value_c
 * name, value_d and value_e passenger name and ID number, value_f nickname, value_g icon URL,
 * value_p encrypted password, value_k the password key. saveUerInfo(CarOwnerModel) encrypts with
 * the key from getPwdKey and getPwd decrypts with the same key, so value_k must stay in place
 * between the two calls.
 */
package cn.raltedor.baopinche.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.raltedor.baopinche.modul.CarOwnerModel;

import core.util.CryptoUtil;

import java.io.Serializable;
import java.security.SecureRandom;

public class Cookies implements Serializable {

    /**
     * Name of the preferences file that every method here opens; it is public and not final, so
     * reassigning it sends all later reads and writes to another file.
     */
    public static String infoName = "INFO_COOKIES";


    /**
     * 获取用户姓名和身份证号
     */
    public static String[] getPassenerIdCardAndNum(){
        // Index 0 holds the passenger name from value_d and index 1 the ID number from value_e; a
        // key that was never saved yields "".
        String[] passnerInfo = new String[2];
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        passnerInfo[0] = sp.getString("value_d", "");
        passnerInfo[1] = sp.getString("value_e", "");
        return passnerInfo;
    }


    /**
     * 存贮用户选择的姓名和身份证号
     */
    public static void savePassenerIdCardAndNum(String name, String idCard){

        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_d", name);
        editor.putString("value_e", idCard);
        // commit writes both keys in one synchronous step; its boolean result is not checked.
        editor.commit();

    }

    /**
     * 获取用户ID
     */
    public static String getUid() {


        // An absent uid gives ""; only an exception while getting the context or preferences falls
        // through to return null.
        try {
            // 得到sharedPreferences
            Context context = BaoPinCheApplication.getInstance();
            SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

            return sp.getString("value_a", "");

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 设置用户ID
     */
    public static void setUid(String uid) {

        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_a", uid);
        editor.commit();

    }

    /**
     * 获取用户电话号码
     */
    public static String getUserTel() {


        // 得到sharedPreferences
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

        return sp.getString("value_b", "");
    }

    /**
     * 设置用户电话号码
     */
    public static void setUserTel(String userTel) {

        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_b", userTel);
        editor.commit();
    }

    /**
     * 获取用户姓名
     */
    public static String getUserName() {

        // 得到sharedPreferences
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

        return sp.getString("value_c", "");
    }

    /**
     * 设置用户姓名
     */
    public static void setUserName(String userName) {

        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_c", userName);
        editor.commit();
    }

    /**
     * Writes id, name and phone in one commit; nickname, icon URL, password and passenger details
     * keep their earlier values.
     */
    public static void saveUerInfo(String uid, String name, String mobile){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_a", uid);
        editor.putString("value_c", name);
        editor.putString("value_b", mobile);
        editor.commit();
    }

    /**
     * Same as the three-argument form plus nickname (value_f) and icon URL (value_g); value_p is
     * left as it was.
     */
    public static void saveUerInfo(String uid, String name, String mobile, String userNick, String uerIconUrl){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_a", uid);
        editor.putString("value_c", name);
        editor.putString("value_b", mobile);
        editor.putString("value_f", userNick);
        editor.putString("value_g", uerIconUrl);
        editor.commit();
    }

    /**
     * Copies every profile field of the model and the encrypted password into one editor that is
     * committed once at the end.
     */
    public static void saveUerInfo(CarOwnerModel user){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_a", user.getOwnerId());
        editor.putString("value_c", user.getName());
        editor.putString("value_f", user.getNickName());
        editor.putString("value_b", user.getMobile());
        editor.putString("value_g", user.getFaviconUrl());
        String encryptPwd = "";
        // getPwdKey may first commit a new key through its own editor, so value_k is on disk
        // before value_p; if encryption throws, value_p is written as "" and overwrites any
        // earlier stored password.
        try {
            encryptPwd = CryptoUtil.encrypt(getPwdKey(sp), user.getPwd());
        } catch (Exception e) {
        }
        editor.putString("value_p", encryptPwd);
        editor.commit();
    }


    public static String getUserNick(){
        // 得到sharedPreferences
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

        return sp.getString("value_f", "");
    }

    public static String getUerIconUrl(){
        // 得到sharedPreferences
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

        return sp.getString("value_g", "");
    }

    public static String getPwd(){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        // Decryption uses the key in value_k; if that key is gone, getPwdKey makes a new one,
        // which no longer matches a value_p written earlier.
        String pwd = sp.getString("value_p", "");
        return CryptoUtil.decrypt(getPwdKey(sp), pwd);
    }

    /**
     * The key of the stored password: random for each install, made on first use and kept in the
     * app's private preferences, so the app itself holds no key.
     */
    private static String getPwdKey(SharedPreferences sp){
        String key = sp.getString("value_k", "");
        // An empty or absent key makes a new one: 16 random bytes encode in Base64 to 24
        // characters (15 bytes give 20, the last byte gives 4 ending in "=="), with NO_WRAP adding
        // no line break.
        if(key.length() == 0){
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            // Committed at once so the key is stored even if the caller's own editor is never
            // committed.
            sp.edit().putString("value_k", key).commit();
        }
        return key;
    }

    public static void clearUserData(){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each profile and passenger key is blanked rather than removed; value_k is not touched,
        // so the next saved password is encrypted with the same key.
        editor.putString("value_a", "");
        editor.putString("value_b", "");
        editor.putString("value_c", "");
        editor.putString("value_d", "");
        editor.putString("value_e", "");
        editor.putString("value_f", "");
        editor.putString("value_g", "");
        editor.putString("value_p", "");
        editor.commit();
    }

}
