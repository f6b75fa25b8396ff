package cn.raltedor.baopinche.modul;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One message built from a JSON object. A missing key leaves strings null and numbers 0; a key
 * with the wrong type gives "" or 0.
 */
public class ModelChildMessage implements Serializable
{

	public ModelChildMessage(JSONObject json)
	{

		try
		{
			// The body text arrives under the "context" key, not "content".
			if (json.has("context"))
			{
				this.content = json.getString("context");
			}
		}
		catch (JSONException e)
		{
			this.content = "";
		}

		try
		{
			if (json.has("sender"))
			{
				this.sender = json.getString("sender");
			}
		}
		catch (JSONException e)
		{
			this.sender = "";
		}
		try
		{
			if (json.has("id"))
			{
				this.messageId = json.getString("id");
			}
		}
		catch (JSONException e)
		{
			this.messageId = "";
		}
		try
		{
			if (json.has("title"))
			{
				this.title = json.getString("title");
			}
		}
		catch (JSONException e)
		{
			this.title = "";
		}
		try
		{
			if (json.has("receiver"))
			{
				this.receiver = json.getString("receiver");
			}
		}
		catch (JSONException e)
		{
			this.receiver = "";
		}

		try
		{
			if (json.has("sendtime"))
			{
				this.sendTime = json.getLong("sendtime");
			}
		}
		catch (JSONException e)
		{
			this.sendTime = 0;
		}
		try
		{
			if (json.has("isread"))
			{
				this.isRead = json.getInt("isread");
			}
		}
		catch (JSONException e)
		{
			this.isRead = 0;
		}
	}

	private String sender;
	private String messageId;
	private String title;
	private String receiver;
	private long sendTime;
	private String content;
	private int isRead;
	/**
	 * Selection state on the client only, never read from JSON. Field initializers run before the
	 * constructor body, so this is false while parsing.
	 */
	private boolean isChecked = false;

	public String getSender()
	{
		return this.sender;
	}

	public String getMessageId()
	{
		return this.messageId;
	}

	public int getIsRead()
	{
		return this.isRead;
	}

	public String getMessageTitle()
	{
		return this.title;
	}

	public long getMessageSendTime()
	{
		return this.sendTime;
	}

	public boolean getIsCheck()
	{
		return this.isChecked;
	}

	public void setChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}

	public void setIsRead(int isRead)
	{
		this.isRead = isRead;
	}

	public String getContent()
	{
		return this.content;
	}
}
