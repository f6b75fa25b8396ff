package cn.raltedor.baopinche.modul;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from one JSON object. Each key is read in its own try, so one bad value never stops the
 * others. A missing key leaves strings null and numbers 0; a key with the wrong type gives "" or 0
 * instead.
 */
public class CarOwnerModel implements Serializable
{

	private String id;
	private String pwd;
	private String mail;
	private long birthday;
	private String idUrl;
	private String idCard;
	private String mobile;
	private String nickName;
	private String userName;
	private String name;
	private String faviconUrl;
	private long regtime;
	private String weixin;
	private String qq;
	private String channel;
	private String maritialStatus; // 婚姻状况

	/**
	 * Not read from JSON and has no setter, so it stays 0.
	 */
	private int countSuccess = 0; // 成功订单
	private int sex = 0;
	/**
	 * Not read from JSON; filled only through setLineNum.
	 */
	private int lineNum = 0; // 行程数量
	private int orderNum = 0; // 订单数量
	private int isauth; // 是否身份认证
	double balance = 0.00; // 账户余额

	public CarOwnerModel(JSONObject json)
	{
		try
		{
			if (json.has("mail"))
			{
				this.mail = json.getString("mail");
			}
		}
		catch (JSONException e)
		{
			this.mail = "";
		}
		try
		{
			if (json.has("birthday"))
			{
				this.birthday = json.getLong("birthday");
			}
		}
		catch (JSONException e)
		{
			this.birthday = 0;
		}
		try
		{
			if (json.has("idurl"))
			{
				this.idUrl = json.getString("idurl");
			}
		}
		catch (JSONException e)
		{
			this.idUrl = "";
		}
		try
		{
			if (json.has("id"))
			{
				this.id = json.getString("id");
			}
		}
		catch (JSONException e)
		{
			this.id = "";
		}
		try
		{
			if (json.has("sex"))
			{
				this.sex = json.getInt("sex");
			}
		}
		catch (JSONException e)
		{
			this.sex = 0;
		}
		try
		{
			if (json.has("idcard"))
			{
				this.idCard = json.getString("idcard");
			}
		}
		catch (JSONException e)
		{
			this.idCard = "";
		}
		try
		{
			if (json.has("maritialStatus"))
			{
				this.maritialStatus = json.getString("maritialStatus");
			}
		}
		catch (JSONException e)
		{
			this.maritialStatus = "";
		}
		// Unlike the other keys, this one is read without has(), so a missing "balance" also ends
		// in the catch and gives 0.00.
		try
		{
			this.balance = json.getDouble("balance");
		}
		catch (JSONException e)
		{
			this.balance = 0.00;
		}
		try
		{
			if (json.has("mobile"))
			{
				this.mobile = json.getString("mobile");
			}
		}
		catch (JSONException e)
		{
			this.mobile = "";
		}
		try
		{
			if (json.has("nickname"))
			{
				this.nickName = json.getString("nickname");
			}
		}
		catch (JSONException e)
		{
			this.nickName = "";
		}
		try
		{
			if (json.has("username"))
			{
				this.userName = json.getString("username");
			}
		}
		catch (JSONException e)
		{
			this.userName = "";
		}
		try
		{
			if (json.has("name"))
			{
				this.name = json.getString("name");
			}
		}
		catch (JSONException e)
		{
			this.name = "";
		}
		try
		{
			if (json.has("faviconUrl"))
			{
				this.faviconUrl = json.getString("faviconUrl");
			}
		}
		catch (JSONException e)
		{
			this.faviconUrl = "";
		}
		try
		{
			if (json.has("regtime"))
			{
				this.regtime = json.getLong("regtime");
			}
		}
		catch (JSONException e)
		{
			this.regtime = 0;
		}
		try
		{
			if (json.has("weixin"))
			{
				this.weixin = json.getString("weixin");
			}
		}
		catch (JSONException e)
		{
			this.weixin = "";
		}
		try
		{
			if (json.has("qq"))
			{
				this.qq = json.getString("qq");
			}
		}
		catch (JSONException e)
		{
			this.qq = "";
		}

		try
		{
			if (json.has("channel"))
			{
				this.channel = json.getString("channel");
			}
		}
		catch (JSONException e)
		{
			this.channel = "";
		}
		try
		{
			if (json.has("isauth"))
			{
				this.isauth = json.getInt("isauth");
			}
		}
		catch (JSONException e)
		{
			this.isauth = 0;
		}
	}

	
	public int getIsAuth()
	{
		return this.isauth;
	}

	public double getBalance()
	{
		return this.balance;
	}

	public int getCountSuccess()
	{
		return this.countSuccess;
	}

	public int getLineNum()
	{
		return this.lineNum;
	}

	public int getOrderNum()
	{
		return this.orderNum;
	}

	/**
	 * Never filled from JSON; only setPwd sets it, so this is null until then.
	 */
	public String getPwd()
	{
		return this.pwd;
	}

	public String getUserName()
	{
		return this.userName;
	}

	public String getNickName()
	{
		return this.nickName;
	}

	public int getSex()
	{
		return this.sex;
	}

	/**
	 * A JSON null can come back from getString as the text "null". This check turns both that and
	 * a missing value into "", and stores the result so later calls skip the check.
	 */
	public String getFaviconUrl()
	{
		if (this.faviconUrl == null || this.faviconUrl.equals("null"))
		{
			this.faviconUrl = "";
		}
		return this.faviconUrl;
	}

	public String getName()
	{
		return this.name;
	}

	public String getMobile()
	{
		return this.mobile;
	}

	public long getBirthday()
	{
		return this.birthday;
	}

	/**
	 * Reads and writes the field filled from the "maritialStatus" key.
	 */
	public String getEmotion()
	{
		return this.maritialStatus;
	}

	public String getWeixin()
	{
		return this.weixin;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setBirthday(long birthday)
	{
		this.birthday = birthday;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}

	public void setEmotion(String emotion)
	{
		this.maritialStatus = emotion;
	}

	public void setWeiXin(String weixin)
	{
		this.weixin = weixin;
	}

	public void setLineNum(int num)
	{
		this.lineNum = num;
	}

	public void setOrderNum(int num)
	{
		this.orderNum = num;
	}

	public void setPwd(String pwd)
	{
		this.pwd = pwd;
	}

	/**
	 * Returns the value of the "id" key.
	 */
	public String getOwnerId()
	{
		return this.id;
	}
}
