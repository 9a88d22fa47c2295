/*
 * Fills a list of sites with one row each, showing its logo and title. On every bind, a row
 * compares its site's pref key with the active-site preference read from Prefs. A case-insensitive
 * match appends a check mark to the title and paints the row with the clicked background color;
 * any other row is white.
 */
package garrilio.com.garrilio_freeanimevietsub.adapter.change_website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.change_website.ItemWebsite;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;

/**
 * The rows of the change-website dialog: logo and title; the active site is marked.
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
        // The row id is the site's own id, not its position in the list.
        return listWebsite.get(position).getIdWebsite();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; otherwise item_website is inflated without
        // attaching it, because the list attaches the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_website, parent, false);
        ItemWebsite item = listWebsite.get(position);
        boolean active = item.getPrefWebsite().equalsIgnoreCase(Prefs.getString(PrefConfigValueUtils.ACTIVE_WEBSITE_KEY, PrefConfigValueUtils.ACTIVE_WEBSITE_DEFAULT));
        ((ImageView) row.findViewById(R.id.img_logo)).setImageResource(item.getAvatar());
        ((TextView) row.findViewById(R.id.tv_title)).setText(active ? item.getTitle() + "  \u2713" : item.getTitle());
        // Both colors are set on every bind, so a recycled row that was once active does not keep
        // the highlight.
        row.setBackgroundColor(context.getResources().getColor(active ? R.color.colorBgClicked : R.color.white));
        return row;
    }
}
