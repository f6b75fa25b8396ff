/*
 * Caches a menu row's icon and title views, so a recycled row is rebound without new view lookups.
 */
package cn.raltedor.baopinche.auth;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder{
    final MenuAdapter adapter;
    ImageView icon;
    TextView title;

    MenuViewHolder(MenuAdapter adapter){
        this.adapter = adapter;
    }
}
