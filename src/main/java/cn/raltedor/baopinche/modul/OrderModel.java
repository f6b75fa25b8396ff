package cn.raltedor.baopinche.modul;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Empty catches keep the default value (null or 0) for any key with the wrong type.
 */
public class OrderModel implements Serializable
{

	/**
	 * Neither route nor owner comes from the order JSON; both stay null until setRoute and
	 * setOwnerModel are called.
	 */
	private RouteModel routeModel;
	private OwnerModel mOwnerModel;

	private String orderId;
	private int status;
	private long goTime;
	private int passenerAppraise; // 乘客评价

	public OrderModel(JSONObject json)
	{
		try
		{
			if (json.has("orderid"))
			{
				this.orderId = json.getString("orderid");
			}
		}
		catch (JSONException e)
		{

		}

		try
		{
			if (json.has("status"))
			{
				this.status = json.getInt("status");
			}
		}
		catch (JSONException e)
		{

		}

		try
		{
			if (json.has("gotime"))
			{
				this.goTime = json.getLong("gotime");
			}
		}
		catch (JSONException e)
		{

		}

		try
		{
			if (json.has("passenerappraise"))
			{
				this.passenerAppraise = json.getInt("passenerappraise");
			}
		}
		catch (JSONException e)
		{

		}

	}

	public OwnerModel getOwnerModel()
	{
		return mOwnerModel;
	}

	public String getOrderId()
	{
		return this.orderId;
	}

	public int getStatus()
	{
		return this.status;
	}

	/**
	 * Returns the "gotime" value.
	 */
	public long getOrderTime()
	{
		return this.goTime;
	}

	public int getPassenerAppraise()
	{
		return this.passenerAppraise;
	}

	public RouteModel getRoute()
	{
		return this.routeModel;
	}

	public void setOwnerModel(OwnerModel ownerModel)
	{
		this.mOwnerModel = ownerModel;
	}

	public void setRoute(RouteModel routeModel)
	{
		this.routeModel = routeModel;
	}
}
