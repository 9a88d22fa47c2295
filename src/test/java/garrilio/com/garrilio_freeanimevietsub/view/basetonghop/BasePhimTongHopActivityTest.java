/*
 * Tests BasePhimTongHopActivity, the category listing opened from a home shortcut. The first test
 * opens it for two sites and checks the toolbar title, the spinner label, the film grid and the
 * page buttons; a page click or a spinner choice reloads the grid, and the test waits for the
 * grid's adapter to be replaced before reading it. The second test binds
 * BasePhimTongHopPageAdapter directly to a page list parsed with Gson, checking the colour,
 * enabled state and text each activeType gives a button, and that a reused holder is enabled again
 * once rebound.
 */
package garrilio.com.garrilio_freeanimevietsub.view.basetonghop;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop.BasePhimTongHopPageAdapter;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListPageItem;
import garrilio.com.garrilio_freeanimevietsub.view.home.HomeFragment;

import static android.os.Looper.getMainLooper;
import static garrilio.com.garrilio_freeanimevietsub.Screens.assertOpensFilm;
import static garrilio.com.garrilio_freeanimevietsub.Screens.awaitNewAdapter;
import static garrilio.com.garrilio_freeanimevietsub.Screens.row;
import static garrilio.com.garrilio_freeanimevietsub.Screens.texts;
import static garrilio.com.garrilio_freeanimevietsub.view.home.HomeFragmentTest.openHome;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A home shortcut's category listing, by spinner label and page. */
@RunWith(RobolectricTestRunner.class)
public class BasePhimTongHopActivityTest extends WithServers {

    @Before
    public void signIn() throws Exception {
        // A token sign-in is needed because the listing's requests are only answered for issued
        // tokens.
        Users.signInWithToken("listing@garrilio.test");
    }

    /** Clicks the home shortcut of the site and opens the listing it starts, once its first page shows. */
    private static BasePhimTongHopActivity openFromHome(String site, int shortcut) {
        HomeFragment home = openHome(site);
        home.getView().findViewById(shortcut).performClick();
        BasePhimTongHopActivity listing = Robolectric.buildActivity(BasePhimTongHopActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        // Passing null as the earlier adapter lets the first adapter set count as the first page
        // loaded.
        awaitNewAdapter(listing.findViewById(R.id.recyclerview), null);
        return listing;
    }

    /**
     * The grid's adapter is captured before the click so the wait ends only on the reload this
     * click caused; position 1 is the button for page "2".
     */
    private static void clickPage(BasePhimTongHopActivity listing, int position) {
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> before = grid.getAdapter();
        row(listing.findViewById(R.id.recyclerview_page), position).performClick();
        awaitNewAdapter(grid, before);
    }

    @Test
    public void aShortcutListsItsCategoryByLabelAndPage() {
        // The animetvn season shortcut opens a listing whose spinner starts on the current season
        // label.
        BasePhimTongHopActivity listing = openFromHome("animetvn", R.id.goToAnimeMuaAnimetvn);
        RecyclerView grid = listing.findViewById(R.id.recyclerview);
        MaterialSpinner spinner = listing.findViewById(R.id.spinner);
        assertEquals("Anime Mùa", ((TextView) listing.findViewById(R.id.tv_toolbar)).getText());
        assertEquals("Mùa Hè 2018", spinner.getText().toString());
        assertEquals(asList("Học Viện Phép Thuật", "Đội Bóng Mùa Hè"), texts(grid, R.id.tv_name));
        assertEquals(asList("1", "2"), texts(listing.findViewById(R.id.recyclerview_page), R.id.tv_ep));
        clickPage(listing, 1);
        assertEquals(asList("Cô Gái Ngân Hà"), texts(grid, R.id.tv_name));
        // After moving to page 2 its button takes the text_empty background, the same colour the
        // adapter test below expects for an active page.
        assertEquals(listing.getColor(R.color.text_empty), ((CardView) row(listing.findViewById(R.id.recyclerview_page), 1))
                .getCardBackgroundColor().getDefaultColor());

        // the drop-down leaves out the chosen label: its first row is the second label
        RecyclerView.Adapter<?> before = grid.getAdapter();
        spinner.expand();
        // Position 0 in the drop-down is the first row shown, so the label becomes "Mùa Xuân 2018"
        // and the grid reloads with that season.
        spinner.getListView().performItemClick(null, 0, 0);
        awaitNewAdapter(grid, before);
        assertEquals("Mùa Xuân 2018", spinner.getText().toString());
        assertEquals(asList("Thám Tử Sương Mù"), texts(grid, R.id.tv_name));
        row(grid, 0).performClick();
        assertOpensFilm(listing, "http://animetvn.tv/thong-tin-phim/f104-tham-tu-suong-mu.html", "Thám Tử Sương Mù");

        // The same helper on animehaytv shows a listing whose spinner is not shown, yet paging
        // still reloads the grid.
        listing = openFromHome("animehaytv", R.id.goToAnimeMoiCapNhatAnimehaytv);
        grid = listing.findViewById(R.id.recyclerview);
        assertFalse(listing.findViewById(R.id.spinner).isShown());
        assertEquals(asList("Kiếm Sĩ Bóng Đêm", "Tiên Kiếm Kỳ Duyên"), texts(grid, R.id.tv_name));
        clickPage(listing, 1);
        assertEquals(asList("Chú Mèo Phiêu Lưu", "Tình Yêu Tuổi Học Trò"), texts(grid, R.id.tv_name));
    }

    @Test
    public void pageButtonsShowTheirState() {
        // The three entries cover every activeType the colour checks below expect: active,
        // deactive and disabled.
        List<ListPageItem> pages = new Gson().fromJson("[{'activeType':'active','name':'1'},{'activeType':'deactive','name':'2'},"
                + "{'activeType':'disabled','name':'...'}]", new TypeToken<List<ListPageItem>>() { }.getType());
        BasePhimTongHopPageAdapter adapter = new BasePhimTongHopPageAdapter(RuntimeEnvironment.getApplication(), pages);
        List<CardView> buttons = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            // Each page gets a new holder with a FrameLayout as parent, so no binding can leave
            // state on another button.
            BasePhimTongHopPageAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            buttons.add((CardView) holder.itemView);
        }
        // The colours follow the page order: active gets text_empty, deactive gets
        // dayBackgroundPage, disabled gets gray.
        int[] colours = {R.color.text_empty, R.color.dayBackgroundPage, R.color.gray};
        for (int i = 0; i < colours.length; i++) {
            assertEquals(RuntimeEnvironment.getApplication().getColor(colours[i]), buttons.get(i).getCardBackgroundColor().getDefaultColor());
        }
        assertTrue(buttons.get(1).isEnabled());
        // Only the disabled "..." button is turned off, and it keeps its "..." label.
        assertFalse(buttons.get(2).isEnabled());
        assertEquals("...", ((TextView) buttons.get(2).findViewById(R.id.tv_ep)).getText());

        // the "..." button, recycled for page 2 while the row scrolls, can be clicked again
        BasePhimTongHopPageAdapter.MyViewHolder recycled = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 2 first leaves the holder disabled, so the check after rebinding to
        // position 1 shows that binding sets the enabled state again.
        adapter.onBindViewHolder(recycled, 2);
        adapter.onBindViewHolder(recycled, 1);
        assertTrue(recycled.itemView.isEnabled());
    }
}
