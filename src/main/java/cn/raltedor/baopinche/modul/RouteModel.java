package cn.raltedor.baopinche.modul;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One route built from a JSON object. has() is checked before each try, so a missing key never
 * reaches a catch. A missing key or one with the wrong type leaves the default: null for strings,
 * 0 for numbers.
 */
public class RouteModel implements Serializable
{
	private long routeId; // 路线id

	private long accountId; // 账号id

	private int sprovinceId; // 出发地省id

	private int scityId; // 出发地市id

	/**
	 * Filled from the "scountyid" key.
	 */
	private int scountyId; // 出发地县（区）id

	private String saddress; // 出发地详细地址

	private int eprovinceId; // 目的地省id

	private int ecityId; // 目的地市id

	/**
	 * Filled from the "ecountyid" key.
	 */
	private int ecountyId; // 目的地县（区）id

	private String eaddress; // 目的地详细地址

	private long startTime; // 起始时间

	private long putTime; // 发布时间

	private int state; // 状态

	private double startLon; // 出发地经度

	private double startLat; // 出发地纬度

	private double endLon; // 目的地经度

	private double endLat; // 目的地纬度

	private long wayTime; // 在途时间

	private int type;
	private double price; // 价格
					      
	private double insurance; // 保险

	/**
	 * Kept as the raw string from JSON, with no number parsing.
	 */
	private String distance;

	private String des;

	public RouteModel(JSONObject json)
	{

		// Only id and accountid log a failed read and reset to 0. The other keys fail without a
		// trace.
		if(json.has("id"))
		{
			try
			{
				this.routeId = json.getLong("id");
			}
			catch(JSONException e)
			{
				Log.d("routemodel_error", "id");
				this.routeId = 0;
			}
		}
		if(json.has("accountid"))
		{
			try
			{
				this.accountId = json.getLong("accountid");
			}
			catch(JSONException e)
			{
				Log.d("routemodel_error", "accountid");
				this.accountId = 0;
			}

		}

		if(json.has("sprovinceid"))
		{
			try
			{
				this.sprovinceId = json.getInt("sprovinceid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("scityid"))
		{
			try
			{
				this.scityId = json.getInt("scityid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("scountyid"))
		{
			try
			{
				this.scountyId = json.getInt("scountyid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("saddress"))
		{
			try
			{
				this.saddress = json.getString("saddress");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("eprovinceid"))
		{
			try
			{
				this.eprovinceId = json.getInt("eprovinceid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("ecityid"))
		{
			try
			{
				this.ecityId = json.getInt("ecityid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("ecountyid"))
		{
			try
			{
				this.ecountyId = json.getInt("ecountyid");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("eaddress"))
		{
			try
			{
				this.eaddress = json.getString("eaddress");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("starttime"))
		{
			try
			{
				this.startTime = json.getLong("starttime");
				// Logs every start time read, at debug level.
				Log.d("json_time", Long.toString(startTime));
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("des"))
		{
			try
			{
				this.des = json.getString("des");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("puttime"))
		{
			try
			{
				this.putTime = json.getLong("puttime");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("state"))
		{
			try
			{
				this.state = json.getInt("state");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("startlon"))
		{
			try
			{
				this.startLon = json.getDouble("startlon");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("startlat"))
		{
			try
			{
				this.startLat = json.getDouble("startlat");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("endlon"))
		{
			try
			{
				this.endLon = json.getDouble("endlon");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("endlat"))
		{
			try
			{
				this.endLat = json.getDouble("endlat");
			}
			catch(JSONException e)
			{

			}
		}
		if(json.has("distance"))
		{
			try
			{
				this.distance = json.getString("distance");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("waytime"))
		{
			try
			{
				this.wayTime = json.getLong("waytime");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("insurance"))
		{
			try
			{
				this.insurance = json.getDouble("insurance");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("type"))
		{
			try
			{
				this.type = json.getInt("type");
			}
			catch(JSONException e)
			{

			}
		}

		if(json.has("price"))
		{
			try
			{
				this.price = json.getDouble("price");
			}
			catch(JSONException e)
			{

			}
		}

	}

	/**
	 * Only these fields have getters. The rest are kept for serialization only.
	 */
	public String getEndAddress()
	{
		return this.eaddress;
	}

	public String getStartAddress()
	{
		return this.saddress;
	}

	public long getStartTime()
	{
		return this.startTime;
	}

	public double getPrice()
	{
		return this.price;
	}

	public long getRouteId()
	{
		return this.routeId;
	}

	public int getState()
	{
		return this.state;
	}
}
