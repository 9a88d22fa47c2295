/*
 * Checks MainActivity's home tab for both site keys: the carousel, the section list and its nested
 * film rows, which shortcut layouts show, and where clicks lead. openHome writes "active_website"
 * to prefs before building a fresh MainActivity, so each call gives a home tab for that site.
 * eachShortcutOpensItsListing reads the same pref back to decide when a rebuild is needed.
 * Shortcut clicks are judged only by the intent the activity would start; no target screen is
 * built.
 */
package garrilio.com.garrilio_freeanimevietsub.view.home;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.utils.BasePhimUrlPath;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim.AnimetvnLichChieuPhimActivity;
import garrilio.com.garrilio_freeanimevietsub.view.basetonghop.BasePhimTongHopActivity;
import garrilio.com.garrilio_freeanimevietsub.view.main.MainActivity;

import static android.os.Looper.getMainLooper;
import static garrilio.com.garrilio_freeanimevietsub.Screens.assertOpensFilm;
import static garrilio.com.garrilio_freeanimevietsub.Screens.awaitNewAdapter;
import static garrilio.com.garrilio_freeanimevietsub.Screens.row;
import static garrilio.com.garrilio_freeanimevietsub.Screens.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainActivity on each site. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends WithServers {

    /**
     * Runs before every test, so the home answers are fetched with a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        Users.signInWithToken("home@garrilio.test");
    }

    /** MainActivity's home tab for the site, once the home answer shows. */
    public static HomeFragment openHome(String site) {
        // Written before the activity is built, so the new home tab loads this site.
        Prefs.putString("active_website", site);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Position 0 of the pager's FragmentPagerAdapter is the home tab, and its views are read
        // from here on.
        HomeFragment home = (HomeFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // With null as the previous adapter, the wait ends on the first adapter the section list
        // receives.
        awaitNewAdapter(home.getView().findViewById(R.id.recyclerview), null);
        return home;
    }

    private static View carouselPage(View home, int position) {
        // The carousel's first child holds its pages, and position picks one of them.
        return ((ViewGroup) ((ViewGroup) home.findViewById(R.id.carouselView)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void homeShowsTheCarouselSectionsAndShortcutsOfEachSite() {
        HomeFragment home = openHome("animetvn");
        View view = home.getView();
        assertEquals("Học Viện Phép Thuật", ((TextView) carouselPage(view, 0).findViewById(R.id.tv_name)).getText());
        RecyclerView sections = view.findViewById(R.id.recyclerview);
        // Expects two sections in this order. Row 0 is the latest-updated section, whose nested
        // list is read next.
        assertEquals(asList("ANIME MỚI CẬP NHẬT", "XEM NHIỀU NHẤT"), texts(sections, R.id.tv_title));
        RecyclerView latest = row(sections, 0).findViewById(R.id.recyclerview);
        assertEquals(asList("Học Viện Phép Thuật", "Học Viện Phép Thuật Movie", "Đội Bóng Mùa Hè", "Thám Tử Sương Mù",
                "Cô Gái Ngân Hà"), texts(latest, R.id.tv_name));
        // On each site, its own _2 shortcut layout shows and the other site's layout is gone. The
        // animehaytv half below checks the mirror case.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutGoToAnimetvn_2).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layoutGoToAnimehaytv_1).getVisibility());
        // Row 1 of the latest list is its second film, and clicking it must open that film with
        // its title.
        row(latest, 1).performClick();
        assertOpensFilm(home.getActivity(), "http://animetvn.tv/thong-tin-phim/f102-hoc-vien-phep-thuat-movie.html",
                "Học Viện Phép Thuật Movie");

        // A second MainActivity is built on the other site. The first one is not read again.
        home = openHome("animehaytv");
        view = home.getView();
        sections = view.findViewById(R.id.recyclerview);
        assertEquals(asList("Kiếm Sĩ Bóng Đêm", "Tiên Kiếm Kỳ Duyên", "Chú Mèo Phiêu Lưu", "Tình Yêu Tuổi Học Trò"),
                texts(row(sections, 0).findViewById(R.id.recyclerview), R.id.tv_name));
        assertEquals(View.GONE, view.findViewById(R.id.layoutGoToAnimetvn_1).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutGoToAnimehaytv_2).getVisibility());
        // Page 0 of this site's carousel must open the same film that heads its latest list.
        carouselPage(view, 0).performClick();
        assertOpensFilm(home.getActivity(), "http://animehay.tv/phim/kiem-si-bong-dem-f201.html", "Kiếm Sĩ Bóng Đêm");
    }

    @Test
    public void eachShortcutOpensItsListing() {
        // Each row holds a site key, a shortcut view id, the expected title constant and the
        // expected URL path. A null title marks the schedule shortcut, which opens its own
        // activity instead of the listing screen.
        Object[][] shortcuts = {
                {"animetvn", R.id.goToAnimeMuaAnimetvn, BasePhimUrlPath.TITLE_ANIMETVN_ANIMEMUA, "animemua"},
                {"animetvn", R.id.goToTheLoaiAnimetvn, BasePhimUrlPath.TITLE_ANIMETVN_THELOAI, "theloai"},
                {"animetvn", R.id.goToLoaiPhimAnimetvn, BasePhimUrlPath.TITLE_ANIMETVN_LOAIPHIM, "loaiphim"},
                {"animetvn", R.id.goToNhomDichAnimetvn, BasePhimUrlPath.TITLE_ANIMETVN_NHOMDICH, "nhomdich"},
                {"animetvn", R.id.goToLichChieuPhimAnimetvn, null, null},
                {"animehaytv", R.id.goToAnimeMoiCapNhatAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_HOME_LATEST, "homelatest"},
                {"animehaytv", R.id.goToTheLoaiAnimeAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_ANIME, "anime"},
                {"animehaytv", R.id.goToCnAnimationAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_CNANIMATION, "cnanimation"},
                {"animehaytv", R.id.goToHoatHinhAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_HOATHINH, "hoathinh"},
                {"animehaytv", R.id.goToNamPhatHanhAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_NAMPHATHANH, "namphathanh"},
                {"animehaytv", R.id.goToPhimBoAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_PHIMBO, "phimbo"},
                {"animehaytv", R.id.goToPhimLeAnimehaytv, BasePhimUrlPath.TITLE_ANIMEHAYTV_PHIMLE, "phimle"}};
        HomeFragment home = null;
        for (Object[] shortcut : shortcuts) {
            // Rebuilds only when the site changes. Because rows are grouped by site, the five
            // animetvn rows share one home tab and the seven animehaytv rows share another.
            if (home == null || !shortcut[0].equals(Prefs.getString("active_website", ""))) {
                home = openHome((String) shortcut[0]);
            }
            home.getView().findViewById((Integer) shortcut[1]).performClick();
            // Drains the looper so the click's work runs before the started intent is read.
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
            if (shortcut[2] == null) {
                assertEquals(AnimetvnLichChieuPhimActivity.class.getName(), next.getComponent().getClassName());
                continue;
            }
            assertEquals(BasePhimTongHopActivity.class.getName(), next.getComponent().getClassName());
            // The listing screen receives its title and URL path as string extras, keyed by the
            // values of the two key constants.
            assertEquals(((BasePhimUrlPath) shortcut[2]).getValue(), next.getStringExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue()));
            assertEquals(shortcut[3], next.getStringExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue()));
        }
    }
}
