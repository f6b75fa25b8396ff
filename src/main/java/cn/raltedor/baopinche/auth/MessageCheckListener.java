/*
 * Writes a message row's checkbox state into the message at the position captured when the row was
 * bound, through the adapter's setItemChecked.
 */
package cn.raltedor.baopinche.auth;

import android.widget.CompoundButton;

class MessageCheckListener implements  CompoundButton.OnCheckedChangeListener{
	final MessageListAdapter adapter;
	final int position;

	MessageCheckListener(MessageListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.setItemChecked(this.position, isChecked);
	}

}
