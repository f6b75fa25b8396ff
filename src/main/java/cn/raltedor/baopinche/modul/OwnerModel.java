package cn.raltedor.baopinche.modul;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the success count from the top level; every other field comes from the nested "carOwner"
 * object.
 */
public class OwnerModel implements Serializable
{

	private RouteModel routeModel;
	private int countSuccess = 0; // 成功订单
	private String id;
	private String mobile;
	private String nickName;
	private String name;
	private String userName;
	private String faviconUrl;
	private int sex = 0;

	public OwnerModel(JSONObject json)
	{

		try
		{
			// The key is matched exactly as written here; changing its spelling changes which
			// value is read.
			if (json.has("countSussess"))
			{
				this.countSuccess = json.getInt("countSussess");
			}
		}
		catch (JSONException e)
		{

		}

		// Without a "carOwner" object, every field except the count stays null or 0.
		if (json.optJSONObject("carOwner") != null)
		{
			JSONObject userJson = null;
			try
			{
				userJson = json.getJSONObject("carOwner");
			}
			catch (JSONException e)
			{

			}

			// A wrong type for id or sex keeps the default, while the string fields below fall
			// back to "".
			try
			{
				if (userJson.has("id"))
				{
					this.id = userJson.getString("id");
				}
			}
			catch (JSONException e)
			{

			}

			try
			{
				if (userJson.has("sex"))
				{
					this.sex = userJson.getInt("sex");
				}
			}
			catch (JSONException e)
			{

			}

			try
			{
				if (userJson.has("mobile"))
				{
					this.mobile = userJson.getString("mobile");
				}
			}
			catch (JSONException e)
			{
				this.mobile = "";
			}

			try
			{
				if (userJson.has("nickname"))
				{
					this.nickName = userJson.getString("nickname");
				}
			}
			catch (JSONException e)
			{
				this.nickName = "";
			}

			try
			{
				if (userJson.has("username"))
				{
					this.userName = userJson.getString("username");
				}
			}
			catch (JSONException e)
			{
				this.userName = "";
			}

			try
			{
				if (userJson.has("name"))
				{
					this.name = userJson.getString("name");
				}
			}
			catch (JSONException e)
			{
				this.name = "";
			}

			try
			{
				if (userJson.has("faviconUrl"))
				{
					this.faviconUrl = userJson.getString("faviconUrl");
				}
			}
			catch (JSONException e)
			{
				this.faviconUrl = "";
			}

		}

	}

	public int getCountSuccess()
	{
		return this.countSuccess;
	}

	public String getMobile()
	{
		return this.mobile;
	}

	public int getSex()
	{
		return this.sex;
	}

	public String getNickName()
	{
		return this.nickName;
	}

	public String getName()
	{
		return this.name;
	}

	public String getFaviconUrl()
	{
		return this.faviconUrl;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public String getOwnerId()
	{
		return this.id;
	}

	/**
	 * Route is never read from JSON; it is null until set here.
	 */
	public void setRoute(RouteModel route)
	{
		this.routeModel = route;
	}

	public RouteModel getRoute()
	{
		return this.routeModel;
	}

}
