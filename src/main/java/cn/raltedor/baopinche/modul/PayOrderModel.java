package cn.raltedor.baopinche.modul;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment order built from a JSON object. Every catch is empty, so a missing key or one with the
 * wrong type keeps the default: null for strings, 0 for numbers. A status of 0 therefore also
 * stands for "not given".
 */
public class PayOrderModel implements Serializable
{
	private String orderId;
	private int status = 0;
	private String remark;
	private String productNo;
	/**
	 * Kept apart from the int status; both are read from separate keys.
	 */
	private String state;
	private long orderCreateTime;
	private String orderNo;
	private String otherPlatformNo;
	private int orderType;
	private String iuId;
	private double amount;
	private String otherPlatformType;
	private String destiuId;
	/**
	 * Both amounts are kept as double, as getDouble returns them.
	 */
	private double insAmount;

	public PayOrderModel(JSONObject json)
	{
		try
		{
			if(json.has("status"))
			{
				this.status = json.getInt("status");
			}
		}
		catch(JSONException e)
		{
			
		}

		try
		{
			if(json.has("remark"))
			{
				this.remark = json.getString("remark");
			}
		}
		catch(JSONException e)
		{
			
		}

		// 产品编号
		try
		{
			if(json.has("productno"))
			{
				this.productNo = json.getString("productno");
			}
		}
		catch(JSONException e)
		{

		}

		try
		{
			if(json.has("state"))
			{
				this.state = json.getString("state");
			}
		}
		catch(JSONException e)
		{

		}

		// 订单创建时间
		try
		{
			if(json.has("ordercreatetime"))
			{
				this.orderCreateTime = json.getLong("ordercreatetime");
			}
		}
		catch(JSONException e)
		{

		}

		// 订单编号
		try
		{
			if(json.has("orderno"))
			{
				this.orderNo = json.getString("orderno");
			}
		}
		catch(JSONException e)
		{

		}

		// 第三方平台订单号
		try
		{
			if(json.has("otherplatformno"))
			{
				this.otherPlatformNo = json.getString("otherplatformno");
			}
		}
		catch(JSONException e)
		{

		}

		// 订单类型
		try
		{
			if(json.has("ordertype"))
			{
				this.orderType = json.getInt("ordertype");
			}
		}
		catch(JSONException e)
		{

		}

		try
		{
			if(json.has("iuid"))
			{
				this.iuId = json.getString("iuid");
			}
		}
		catch(JSONException e)
		{

		}

		// 订单金额
		try
		{
			if(json.has("amount"))
			{
				this.amount = json.getDouble("amount");
			}
		}
		catch(JSONException e)
		{

		}

		// 第三方平台类型
		try
		{
			if(json.has("otherplatformtype"))
			{
				this.otherPlatformType = json.getString("otherplatformtype");
			}
		}
		catch(JSONException e)
		{

		}

		try
		{
			if(json.has("destiuid"))
			{
				this.destiuId = json.getString("destiuid");
			}
		}
		catch(JSONException e)
		{

		}

		// 订单id
		try
		{
			// Each key is read on its own, so reading this one last does not affect the others.
			if(json.has("orderid"))
			{
				this.orderId = json.getString("orderid");
			}
		}
		catch(JSONException e)
		{

		}

		try
		{
			if(json.has("insamount"))
			{
				this.insAmount = json.getDouble("insamount");
			}
		}
		catch(JSONException e)
		{

		}
	}

	public double getAmount()
	{
		return this.amount;
	}

	public String getDestiuId()
	{
		return this.destiuId;
	}

	public double getInsAmount()
	{
		return this.insAmount;
	}

	public String getIuId()
	{
		return this.iuId;
	}

	public long getOrderCreateTime()
	{
		return this.orderCreateTime;
	}

	public String getOrderId()
	{
		return this.orderId;
	}

	public String getOrderNo()
	{
		return this.orderNo;
	}

	public int getOrderType()
	{
		return this.orderType;
	}

	public String getOtherPlatformNo()
	{
		return this.otherPlatformNo;
	}

	public String getOtherPlatformType()
	{
		return this.otherPlatformType;
	}

	public String getProductNo()
	{
		return this.productNo;
	}

	public String getRemark()
	{
		return this.remark;
	}

	public int getStatus()
	{
		return this.status;
	}
}
