/*
 * Reads a user's id, username and mobile from JSON, either into a serializable object or straight
 * into Cookies, where missing keys become empty strings.
 */
package cn.raltedor.baopinche.modul;

import cn.raltedor.baopinche.application.Cookies;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Serializable
{
	public static final String USER_TEL = "value_b";
	public static final String USER_NAME = "value_c";
	public static final String USER_IDCARD_NAME = "value_d";
	public static final String USER_IDCARD_NUM = "value_e";
	public static final String USER_ID = "value_a";

	private String name;
	private String tel;
	private String id;
	/**
	 * Absent keys leave a field null; a JSONException is swallowed, so fields after the failing
	 * key also stay null.
	 */
	public UserInfo(JSONObject json)
	{
		super();
		try
		{
			if (json.has("id"))
			{

				id = json.getString("id");
			}
			if (json.has("username"))
			{
				name = json.getString("username");
			}
			if (json.has("mobile"))
			{
				tel = json.getString("mobile");
			}
		} catch (JSONException e)
		{
		}
	}
	
	public static void saveUserInfoCookies(JSONObject userInfo) throws JSONException
	{
		// Order is id, username, mobile; unlike the constructor, getString failures propagate
		// here.
		Cookies.saveUerInfo(
				userInfo.has("id") ? userInfo.getString("id") : "",
				userInfo.has("username") ? userInfo.getString("username") : "",
				userInfo.has("mobile") ? userInfo.getString("mobile") : "");
	}

}
