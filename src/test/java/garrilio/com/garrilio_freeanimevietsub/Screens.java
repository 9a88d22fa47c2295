package garrilio.com.garrilio_freeanimevietsub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reads and clicks the lists of the app's screens, which build a new adapter for each answer. */
public final class Screens {

    public static void awaitNewAdapter(RecyclerView list, RecyclerView.Adapter<?> before) {
        Wait.until("an answer in the list", () -> list.getAdapter() != null && list.getAdapter() != before);
        shadowOf(getMainLooper()).idle();
    }

    /** The row at position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of textId in every row. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The activity started the film's detail screen with the extra "bundle" every list hands on. */
    public static void assertOpensFilm(Activity from, String url, String title) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(InforActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals(url, bundle.getString("url"));
        assertEquals(title, bundle.getString("title"));
        FavouriteDataItem film = bundle.getParcelable("favouritedataitem");
        assertEquals(url, film.getInforUrl());
        assertEquals(title, film.getName());
    }
}
