/*
 * Feeds a list of menu entries into a list view. Each row shows an entry's title and subtitle,
 * plus an icon looked up from a fixed table by the entry's icon number. Rows whose entry is not
 * marked visible collapse to GONE. The list lives in a static field, so constructing a new adapter
 * replaces the list that every instance reads for counts and rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import bramevik.prophet.astrology.english.MainMenu;
import bramevik.prophet.astrology.english.R;

public final class MenuAdapter extends BaseAdapter {
    /**
     * Shared by all instances and only assigned in the constructor; while it is still null,
     * getCount throws a NullPointerException.
     */
    public static ArrayList items = null;
    /**
     * Indexed by iconNumber minus one, so an entry with iconNumber 1 shows the first drawable and
     * valid icon numbers run from 1 to 18.
     */
    public final Integer[] ICONS = {
            R.drawable.ic_launcher,
            R.drawable.match1,
            R.drawable.text,
            R.drawable.register,
            R.drawable.about,
            R.drawable.rasi_ch,
            R.mipmap.ic_sharing,
            R.drawable.earthclock,
            R.drawable.setting,
            R.drawable.saturn,
            R.drawable.backup,
            R.drawable.restore,
            R.drawable.hourglass,
            R.drawable.database,
            R.mipmap.ic_customer,
            R.mipmap.ic_astrologer,
            R.mipmap.ic_messaging,
            R.mipmap.ic_shoping

    };
    public final LayoutInflater inflater;

    public MenuAdapter(MainMenu mainMenu, ArrayList arraylist) {
        items = arraylist;
        inflater = LayoutInflater.from(mainMenu);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the entry, if the list is
        // reordered.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        MenuItemHolder ed;
        // A null view means there is no recycled row, so one is inflated and its child views are
        // cached in a holder tag; later reuse of that row skips the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_details_view, null);
            ed = new MenuItemHolder();
            ed.name = (TextView) view.findViewById(R.id.name);
            ed.cityState = (TextView) view.findViewById(R.id.cityState);
            ed.photo = (ImageView) view.findViewById(R.id.photo);
            ed.badge = (TextView) view.findViewById(R.id.notification_badge);
            view.setTag(ed);
        } else {
            // A recycled row carries the holder that was attached to it when it was first inflated
            // above.
            ed = (MenuItemHolder) view.getTag();
        }
        ed.name.setText(((MenuEntry) items.get(i)).title);
        ed.cityState.setText(((MenuEntry) items.get(i)).subtitle);

        // iconNumber is 1-based; a value of 0 or above 18 throws ArrayIndexOutOfBoundsException.
        ed.photo.setImageResource(ICONS[((MenuEntry) items.get(i)).iconNumber - 1]);
        ((MenuEntry) items.get(i)).getClass();

        // The badge is hidden on every row in both branches below, so a reused row never shows a
        // badge.
        ed.badge.setVisibility(View.GONE);

        // Hidden entries still occupy a position in the adapter and only collapse visually; each
        // branch sets the row and all three children, so a reused row from the other branch keeps
        // no stale visibility.
        if (((MenuEntry) items.get(i)).visible) {
            view.setVisibility(View.VISIBLE);
            ed.name.setVisibility(View.VISIBLE);
            ed.photo.setVisibility(View.VISIBLE);
            ed.cityState.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            ed.name.setVisibility(View.GONE);
            ed.photo.setVisibility(View.GONE);
            ed.cityState.setVisibility(View.GONE);
            ed.badge.setVisibility(View.GONE);
        }
        return view;
    }
}
