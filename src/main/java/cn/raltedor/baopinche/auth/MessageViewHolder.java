/*
 * Caches a message row's icon, title, time and checkbox views, stored as the row's tag so that
 * recycled rows skip new lookups.
 */
package cn.raltedor.baopinche.auth;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder{
    final MessageListAdapter adapter;
    ImageView icon;
    TextView title;
    TextView time;
    CheckBox checkBox;

    MessageViewHolder(MessageListAdapter adapter){
        this.adapter = adapter;
    }
}
