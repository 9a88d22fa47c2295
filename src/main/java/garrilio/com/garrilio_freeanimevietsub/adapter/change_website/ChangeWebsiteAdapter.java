package garrilio.com.garrilio_freeanimevietsub.adapter.change_website;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.model.change_website.ItemWebsite;

/**
 * The rows of the change-website dialog.
 */
public class ChangeWebsiteAdapter extends BaseAdapter {
    private Context context;
    private List<ItemWebsite> listWebsite;

    public ChangeWebsiteAdapter(Context context, List<ItemWebsite> listWebsite) {
        this.context = context;
        this.listWebsite = listWebsite;
    }

    @Override
    public int getCount() {
        return listWebsite.size();
    }

    @Override
    public Object getItem(int position) {
        return listWebsite.get(position);
    }

    @Override
    public long getItemId(int position) {
        return listWebsite.get(position).getIdWebsite();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new View(context);
    }
}
