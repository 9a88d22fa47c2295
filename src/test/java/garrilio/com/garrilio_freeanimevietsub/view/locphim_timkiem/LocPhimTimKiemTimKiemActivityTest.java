/*
 * Exercises the film search screen reached from MainActivity's search button. On the animehaytv
 * key it covers keyword search with paging, the empty-result snackbar and the saved suggestion. On
 * the animetvn key it covers the filter bottom sheet with paging and stacked filters. Every action
 * is followed by awaitNewAdapter with the grid's previous adapter, because each new result is
 * expected to arrive as a new adapter. The last test calls the presenter directly to check the
 * genre query string and its Base64 round trip.
 */
package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nispok.snackbar.SnackbarManager;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.DummyDataLocPhimAnimetvn;
import garrilio.com.garrilio_freeanimevietsub.presenter.locphim_timkiem.LocPhimTimKiemPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.view.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static garrilio.com.garrilio_freeanimevietsub.Screens.assertOpensFilm;
import static garrilio.com.garrilio_freeanimevietsub.Screens.awaitNewAdapter;
import static garrilio.com.garrilio_freeanimevietsub.Screens.row;
import static garrilio.com.garrilio_freeanimevietsub.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search (animehaytv) and the filter bottom sheet (animetvn). */
@RunWith(RobolectricTestRunner.class)
public class LocPhimTimKiemTimKiemActivityTest extends WithServers {

    @Before
    public void signIn() throws Exception {
        Users.signInWithToken("search@garrilio.test");
    }

    /** MainActivity's search button on the site opens this screen. */
    private static LocPhimTimKiemTimKiemActivity openSearch(String site) {
        // The site key goes into prefs first, so the MainActivity built next, and the search
        // screen opened from it, use that site.
        Prefs.putString("active_website", site);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.goToSearch).performClick();
        // The search screen is built from the intent MainActivity would have started, so any
        // extras it carries are kept.
        return Robolectric.buildActivity(LocPhimTimKiemTimKiemActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Opens the search bar from the menu, types the keyword and presses the keyboard's search key. */
    private static void search(LocPhimTimKiemTimKiemActivity screen, String keyword) {
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // Keeps the current adapter so the wait below ends only when a new one replaces it, not on
        // results already shown.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        shadowOf(screen).clickMenuItem(R.id.action_search);
        // Child 0 of the search view is its text box and child 1 its suggestion list; the
        // suggestion check further down relies on the same layout.
        EditText box = (EditText) ((ViewGroup) screen.findViewById(R.id.search_view)).getChildAt(0);
        box.setText(keyword);
        // The search runs on the keyboard's search action, after the text is set.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitNewAdapter(grid, before);
    }

    /** Opens the filter sheet and clicks the option at position of one of its lists. */
    private static void filter(LocPhimTimKiemTimKiemActivity screen, int list, int position, int option) {
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<?> before = grid.getAdapter();
        screen.findViewById(R.id.layout_filter).performClick();
        // Idles so the sheet's fragment is added before the fragment manager is scanned.
        shadowOf(getMainLooper()).idle();
        View sheet = null;
        // Keeps the last BottomSheetFragment that is still added. A sheet from an earlier call
        // that is no longer added is skipped.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetFragment && fragment.isAdded()) sheet = fragment.getView();
        }
        // list is the id of one of the sheet's lists, and option is the control inside the row.
        // That control is a radio button for single-choice lists and a checked text view for the
        // genre list.
        row(sheet.findViewById(list), position).findViewById(option).performClick();
        awaitNewAdapter(grid, before);
    }

    private static String snackbarText() {
        return SnackbarManager.getCurrentSnackbar().getText().toString();
    }

    @Test
    public void aKeywordSearchShowsItsFilmsByPageAndIsSuggestedLater() {
        LocPhimTimKiemTimKiemActivity screen = openSearch("animehaytv");
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // The filter layout is gone on this site.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_filter).getVisibility());
        search(screen, "i");
        assertEquals("Tìm kiếm phim : i", ((TextView) screen.findViewById(R.id.tv_toolbar)).getText());
        assertEquals(asList("Kiếm Sĩ Bóng Đêm", "Tiên Kiếm Kỳ Duyên"), texts(grid, R.id.tv_name));
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // Row 1 of the page list is the second page of results for "i".
        row(screen.findViewById(R.id.recyclerview_page), 1).performClick();
        awaitNewAdapter(grid, before);
        assertEquals(asList("Chú Mèo Phiêu Lưu", "Tình Yêu Tuổi Học Trò"), texts(grid, R.id.tv_name));
        row(grid, 1).performClick();
        assertOpensFilm(screen, "http://animehay.tv/phim/tinh-yeu-tuoi-hoc-tro-f204.html", "Tình Yêu Tuổi Học Trò");

        // A keyword with no match empties the grid and shows the not-found snackbar. Only "i"
        // stays in the saved suggestions afterwards.
        search(screen, "zzz");
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("Không tìm thấy phim với từ khóa : zzz. Hãy thử lại", snackbarText());
        assertEquals(Collections.singleton("i"), Prefs.getStringSet("save_suggest_search_keyword", null));

        // on the next visit the saved keyword is offered, and tapping it searches again
        screen = openSearch("animehaytv");
        grid = screen.findViewById(R.id.recyclerview);
        shadowOf(screen).clickMenuItem(R.id.action_search);
        ListView suggestions = (ListView) ((ViewGroup) screen.findViewById(R.id.search_view)).getChildAt(1);
        assertEquals("i", suggestions.getAdapter().getItem(0));
        // performItemClick with a null view runs the list's item listener for position 0.
        suggestions.performItemClick(null, 0, 0);
        // The screen is new, so its first adapter ends the wait.
        awaitNewAdapter(grid, null);
        assertEquals(asList("Kiếm Sĩ Bóng Đêm", "Tiên Kiếm Kỳ Duyên"), texts(grid, R.id.tv_name));
    }

    @Test
    public void theFilterSheetNarrowsTheFilms() {
        LocPhimTimKiemTimKiemActivity screen = openSearch("animetvn");
        RecyclerView grid = screen.findViewById(R.id.recyclerview);
        // Quy option 3 gives two films on its first page and one on the second.
        filter(screen, R.id.recyclerview_quy, 3, R.id.radiobutton);
        assertEquals(asList("Học Viện Phép Thuật", "Đội Bóng Mùa Hè"), texts(grid, R.id.tv_name));
        RecyclerView.Adapter<?> before = grid.getAdapter();
        row(screen.findViewById(R.id.recyclerview_page), 1).performClick();
        awaitNewAdapter(grid, before);
        assertEquals(asList("Cô Gái Ngân Hà"), texts(grid, R.id.tv_name));
        // a new filter starts again from its first page
        filter(screen, R.id.recyclerview_quy, 0, R.id.radiobutton);
        assertEquals(asList("Học Viện Phép Thuật", "Học Viện Phép Thuật Movie"), texts(grid, R.id.tv_name));

        // Filters stack. With genre 14 checked, quy option 3 leaves one film instead of the two it
        // gave alone.
        filter(screen, R.id.recyclerview_theloai, 14, R.id.checked_text_view);
        assertEquals(asList("Học Viện Phép Thuật", "Học Viện Phép Thuật Movie"), texts(grid, R.id.tv_name));
        filter(screen, R.id.recyclerview_quy, 3, R.id.radiobutton);
        assertEquals(asList("Học Viện Phép Thuật"), texts(grid, R.id.tv_name));
        row(grid, 0).performClick();
        assertOpensFilm(screen, "http://animetvn.tv/thong-tin-phim/f101-hoc-vien-phep-thuat.html", "Học Viện Phép Thuật");
        // Adding kieu option 2 leaves no film. The snackbar then shows an empty keyword, because
        // no keyword was typed on this screen.
        filter(screen, R.id.recyclerview_kieu, 2, R.id.radiobutton);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("Không tìm thấy phim với từ khóa : . Hãy thử lại", snackbarText());
    }

    @Test
    public void theGenreParameterNamesEachCheckedGenre() {
        // The presenter is built with a null view, since only its string methods are called.
        LocPhimTimKiemPresenterImpl presenter = new LocPhimTimKiemPresenterImpl(null);
        SparseBooleanArray checked = new SparseBooleanArray();
        // Checked positions 0, 14 and 32 each add one theloai%5B%5D pair, in position order.
        // Position 3 is stored as false and adds nothing.
        checked.put(0, true);
        checked.put(3, false);
        checked.put(14, true);
        checked.put(32, true);
        String theLoai = presenter.getCheckBoxTheLoaiValue(checked, DummyDataLocPhimAnimetvn.getListItemsTheLoai());
        assertEquals("&theloai%5B%5D=1&theloai%5B%5D=28&theloai%5B%5D=86", theLoai);
        // base64TheLoaiEnCode must decode back to exactly the same query string.
        assertEquals(theLoai, new String(Base64.decode(presenter.base64TheLoaiEnCode(theLoai), Base64.DEFAULT)));
        // No checked genres gives an empty string.
        assertTrue(presenter.getCheckBoxTheLoaiValue(new SparseBooleanArray(), DummyDataLocPhimAnimetvn.getListItemsTheLoai()).isEmpty());
    }
}
