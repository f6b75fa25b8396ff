/*
 * Backs the message list with an untyped list of ModelChildMessage objects and renders each as an
 * icon, single-line content and a formatted send time. Pages arrive through setMessages, which
 * replaces the list on page 1 and appends otherwise. In edit mode the time is hidden and a
 * checkbox is shown. Check state lives on each message, so getCheckedIds can join the checked ids,
 * and checkAll or setEditMode can reset them all before a redraw.
 */
package cn.raltedor.baopinche.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltedor.baopinche.R;
import cn.raltedor.baopinche.modul.ModelChildMessage;

import core.util.DateFormatter;

import java.util.ArrayList;

class MessageListAdapter extends BaseAdapter {
    final MessageActivity activity;
    /**
     * Holds ModelChildMessage objects only; every read casts to that type.
     */
    private ArrayList messages;
    private LayoutInflater inflater;
    private Context context;
    private boolean editMode = false;

    public MessageListAdapter(MessageActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        messages = new ArrayList();
        // 实例化 inflater
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public ModelChildMessage getMessage(int position){
		return (ModelChildMessage)messages.get(position);
	}

	/**
	 * Builds a comma-separated id list. For example, checked ids 5 and 9 first give "5,9,", and
	 * the trailing comma is then cut to give "5,9". With nothing checked, the result is the empty
	 * string.
	 */
	public String getCheckedIds(){
		String ids = "";

		for(int i = 0; i < messages.size(); i++){
			if(((ModelChildMessage)messages.get(i)).getIsCheck()){
				ids = ids + ((ModelChildMessage)messages.get(i)).getMessageId() + "," ;
			}
		}

		if(ids != null && ids.endsWith(",")){
			ids = ids.substring(0, ids.length() - 1);
		}

		return ids;
	}

	/**
	 * Changes model state only and requests no redraw, since the checkbox that fired the change
	 * already shows the new state.
	 */
	public void setItemChecked(int position, boolean checked){
		((ModelChildMessage)messages.get(position)).setChecked(checked);
	}

	/**
	 * pageNum 1 makes the adapter hold pageMessages itself as its list; any other value appends.
	 * An empty page 1 clears the list; null input, or an empty other page, changes nothing and does not redraw.
	 */
	public void setMessages(ArrayList pageMessages, int pageNum){
		if(pageMessages != null && (pageMessages.size() > 0 || pageNum == 1)){
			if(pageNum == 1){
				//重载
				messages.clear();
				messages = pageMessages;
			}else{
				for(int i = 0 ; i < pageMessages.size(); i++){
					messages.add(pageMessages.get(i));
				}
			}

			notifyDataSetChanged();
		}
	}

	/**
	 * Switching mode in either direction clears every check mark and redraws through checkAll.
	 */
	public void setEditMode(boolean value){
		editMode = value;
		checkAll(false);
	}

	public void checkAll(boolean checked){
		for(int j = 0; j < messages.size(); j++){
			((ModelChildMessage)messages.get(j)).setChecked(checked);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;

		// A recycled view without a holder tag is inflated anew rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			holder = new MessageViewHolder(this);
			convertView = this.inflater.inflate(
					R.layout.list_paragraph_message, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.list_paragraph_message_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.list_paragraph_message_title);
			holder.title.setSingleLine(true);
			holder.time = (TextView) convertView
					.findViewById(R.id.list_paragraph_message_time);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.list_paragraph_message_check);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		ModelChildMessage message = (ModelChildMessage)messages.get(position);
		int isRead = message.getIsRead();
		long ts = message.getMessageSendTime();
		String titleStr = message.getContent();

		// isRead 0 selects the unread icon; any other value shows the read one.
		if(isRead == 0){
			holder.icon.setImageResource(R.drawable.newmessage);
		}else{
			holder.icon.setImageResource(R.drawable.message);
		}
		holder.title.setText(titleStr);
		holder.time.setText(DateFormatter.format(ts));

		//如果在编辑状态下， 呈现checkbox并且禁用时间label
		if(editMode){
			boolean check = message.getIsCheck();
			holder.time.setVisibility(TextView.GONE);
			holder.checkBox.setVisibility(CheckBox.VISIBLE);
			// The listener is replaced before setChecked. A recycled row still carries the
			// listener for its old position, and setting the state first would write it into that
			// other message.
			holder.checkBox.setOnCheckedChangeListener(new MessageCheckListener(this, position));
			holder.checkBox.setChecked(check);
		}else{//非编辑状态
			holder.time.setVisibility(TextView.VISIBLE);
			holder.checkBox.setVisibility(CheckBox.GONE);
		}

		return convertView;
	}
}
