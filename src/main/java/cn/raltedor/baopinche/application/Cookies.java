package cn.raltedor.baopinche.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.raltedor.baopinche.modul.CarOwnerModel;

import core.util.CryptoUtil;

import java.io.Serializable;
import java.security.SecureRandom;

public class Cookies implements Serializable {

    public static String infoName = "INFO_COOKIES";


    /**
     * 获取用户身份证号和台数
     */
    public static String[] getPassenerIdCardAndNum(){
        String[] passnerInfo = new String[2];
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        passnerInfo[0] = sp.getString("value_d", "");
        passnerInfo[1] = sp.getString("value_e", "");
        return passnerInfo;
    }


    /**
     * 存贮用户选择的身份证号和台数
     */
    public static void savePassenerIdCardAndNum(String idCard, String date){

        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_d", idCard);
        editor.putString("value_e", date);
        editor.commit();

    }

    /**
     * 获取用户ID
     */
    public static String getUid() {


        try {
            String uid = "";
            // 得到sharedPreferences
            Context context = BaoPinCheApplication.getInstance();
            SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

            uid = sp.getString("value_a", "");
            return uid;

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

        String userTel = sp.getString("value_b", "");
        return userTel;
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

        String userTel = sp.getString("value_c", "");
        return userTel;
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

    public static void saveUerInfo(String uid, String name, String mobile){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("value_a", uid);
        editor.putString("value_c", name);
        editor.putString("value_b", mobile);
        editor.commit();
    }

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

        String userNick = sp.getString("value_f", "");
        return userNick;
    }

    public static String getUerIconUrl(){
        // 得到sharedPreferences
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);

        String iconRul = sp.getString("value_g", "");
        return  iconRul;
    }

    public static String getPwd(){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        String pwd = sp.getString("value_p", "");
        String decryptPwd = CryptoUtil.decrypt(getPwdKey(sp), pwd);
        return decryptPwd;
    }

    /**
     * The key of the stored password: random for each install, made on first use and kept in the
     * app's private preferences, so the app itself holds no key.
     */
    private static String getPwdKey(SharedPreferences sp){
        String key = sp.getString("value_k", "");
        if(key.length() == 0){
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            sp.edit().putString("value_k", key).commit();
        }
        return key;
    }

    public static void clearUserData(){
        Context context = BaoPinCheApplication.getInstance();
        SharedPreferences sp = context.getSharedPreferences(infoName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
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
