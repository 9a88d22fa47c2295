/*
 * Tests for two animetvn screens: the airing schedule opened from the home shortcut, and the
 * ranking tab in MainActivity's pager. Each signs in with a token, then waits for a RecyclerView's
 * adapter to be replaced, which is how a finished server load shows; it then reads row texts by
 * view id and clicks rows, page buttons or tabs. Page and tab clicks go through click, which
 * records the adapter before clicking so the wait ends only once the reload it triggered has set a
 * new one.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top.AnimetvnTopPageAdapter;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.ListPage;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim.AnimetvnLichChieuPhimActivity;
import garrilio.com.garrilio_freeanimevietsub.view.home.HomeFragment;
import garrilio.com.garrilio_freeanimevietsub.view.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static garrilio.com.garrilio_freeanimevietsub.Screens.assertOpensFilm;
import static garrilio.com.garrilio_freeanimevietsub.Screens.awaitNewAdapter;
import static garrilio.com.garrilio_freeanimevietsub.Screens.row;
import static garrilio.com.garrilio_freeanimevietsub.Screens.texts;
import static garrilio.com.garrilio_freeanimevietsub.view.home.HomeFragmentTest.openHome;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The airing schedule and the ranking tab, both on animetvn. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndRankingTest extends WithServers {

    @Before
    public void signIn() throws Exception {
        // Signing in with a token lets the data requests get answers, since the servers accept
        // only tokens they issued.
        Users.signInWithToken("animetvn@garrilio.test");
    }

    @Test
    public void theScheduleShowsTheFilmsOfEachDay() {
        HomeFragment home = openHome("animetvn");
        home.getView().findViewById(R.id.goToLichChieuPhimAnimetvn).performClick();
        AnimetvnLichChieuPhimActivity schedule = Robolectric.buildActivity(AnimetvnLichChieuPhimActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView days = schedule.findViewById(R.id.recyclerview);
        // A null previous adapter makes the first adapter set count as the loaded schedule.
        awaitNewAdapter(days, null);
        assertEquals(asList("THỨ TƯ", "THỨ BẢY", "CHỦ NHẬT"), texts(days, R.id.tv_title));
        // Row 1 is the second day, whose nested list holds that day's films and air times.
        RecyclerView saturday = row(days, 1).findViewById(R.id.recyclerview);
        assertEquals(asList("Học Viện Phép Thuật", "Cô Gái Ngân Hà"), texts(saturday, R.id.tv_name));
        assertEquals(asList("22:00", "23:30"), texts(saturday, R.id.tv_timer));
        // Row 1 of that nested list is the second film, whose link is checked on the opened
        // screen.
        row(saturday, 1).performClick();
        assertOpensFilm(schedule, "http://animetvn.tv/thong-tin-phim/f105-co-gai-ngan-ha.html", "Cô Gái Ngân Hà");
    }

    /**
     * The adapter is taken before the click; taken after, a reload that had already finished would
     * leave the wait with nothing new to see.
     */
    private static void click(View button, RecyclerView list) {
        RecyclerView.Adapter<?> before = list.getAdapter();
        button.performClick();
        awaitNewAdapter(list, before);
    }

    @Test
    public void theRankingTabRanksByViewsGloballyAndBySeason() {
        // The active site has to be set before MainActivity is built so its tabs load animetvn
        // data.
        Prefs.putString("active_website", "animetvn");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Idling after the page switch lets the pager create tab 1 and inflate its view.
        shadowOf(getMainLooper()).idle();
        View top = ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).getView();
        RecyclerView ranking = top.findViewById(R.id.recyclerview);
        RecyclerView pages = top.findViewById(R.id.recyclerview_page);
        awaitNewAdapter(ranking, null);
        assertEquals(asList("Học Viện Phép Thuật", "Cô Gái Ngân Hà"), texts(ranking, R.id.tv_name));
        assertEquals(asList("15200", "12000"), texts(ranking, R.id.tv_viewed));
        assertEquals(asList("1", "2", "3"), texts(pages, R.id.tv_ep));
        // Row 2 of the page buttons is page "3", which holds a single film.
        click(row(pages, 2), ranking);
        assertEquals(asList("Thám Tử Sương Mù"), texts(ranking, R.id.tv_name));
        // a "..." page button recycled for a numbered page while the row scrolls can be clicked again
        List<ListPage> folded = new Gson().fromJson("[{'activeType':'disabled','name':'...'},{'activeType':'deactive','name':'4'}]",
                new TypeToken<List<ListPage>>() { }.getType());
        // The adapter gets its own page list with main as context, so its binding is checked with
        // no request.
        AnimetvnTopPageAdapter adapter = new AnimetvnTopPageAdapter(main, folded);
        AnimetvnTopPageAdapter.MyViewHolder button = adapter.onCreateViewHolder(pages, 0);
        adapter.onBindViewHolder(button, 0);
        adapter.onBindViewHolder(button, 1);
        assertTrue(button.itemView.isEnabled());

        // the current season (q3 2018)
        click(top.findViewById(R.id.layout_bxhtheomua), ranking);
        // The season ranking has two pages; row 1 below is page "2".
        assertEquals(asList("1", "2"), texts(pages, R.id.tv_ep));
        click(row(pages, 1), ranking);
        assertEquals(asList("Đội Bóng Mùa Hè"), texts(ranking, R.id.tv_name));
        row(ranking, 0).performClick();
        assertOpensFilm(main, "http://animetvn.tv/thong-tin-phim/f103-doi-bong-mua-he.html", "Đội Bóng Mùa Hè");
        // four loads, one divider
        assertEquals(1, ranking.getItemDecorationCount());
    }
}
