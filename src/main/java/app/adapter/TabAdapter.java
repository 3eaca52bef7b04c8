/*
 * Binds a list of tiles to a grid: each cell is inflated from grid_item once and then reused, and
 * on every bind its icon is set from the tile's drawable resource and its label from the tile's
 * title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clarepaymoney.R;
import com.clarepaymoney.model.TabBean;

import java.util.List;

/** The cells of a home grid: each tile's icon above its title. */
public class TabAdapter extends BaseAdapter {
    public final Context context;
    public final List<TabBean> tabs;
    public final String type;

    public TabAdapter(Context context, List<TabBean> tabs, String type) {
        this.context = context;
        this.tabs = tabs;
        this.type = type;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public TabBean getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled cell keeps its views and has just its
        // icon and title replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(tabs.get(position).icon);
        ((TextView) convertView.findViewById(R.id.title)).setText(tabs.get(position).title);
        return convertView;
    }
}
