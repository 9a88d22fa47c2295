// Stand-in for MaterialSearchView (com.miguelcatalan.materialsearchview), which no registry
// serves: a hidden search bar (an EditText over the saved suggestions that match the typed text)
// that the menu item opens; the IME search action or a tapped suggestion submits the query.
// No voice search.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Opens the search bar with no reveal animation, and showSearch is private here, so only the menu
 * item passed to setMenuItem can open it, unlike the library's MaterialSearchView, which animates
 * the reveal and has a public showSearch.
 */
public class MaterialSearchView extends LinearLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final EditText searchText;
    private final ListView suggestionList;
    private final ArrayAdapter<String> suggestionAdapter;
    private String[] suggestions = new String[0];
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        suggestionList = new ListView(context);
        suggestionList.setAdapter(suggestionAdapter);
        addView(suggestionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submitQuery();
                return true;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSuggestions();
                if (queryTextListener != null) queryTextListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setQuery(suggestionAdapter.getItem(position), true);
            }
        });
    }

    /** Voice search is not offered by this stand-in; the call is accepted and ignored. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions;
        filterSuggestions();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        searchText.setSelection(searchText.length());
        if (submit) submitQuery();
    }

    /** The menu item's click opens the search bar. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void closeSearch() {
        if (!isSearchOpen()) return;
        searchText.setText(null);
        setVisibility(GONE);
        if (searchViewListener != null) searchViewListener.onSearchViewClosed();
    }

    private void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) searchViewListener.onSearchViewShown();
    }

    // A listener that returns false leaves the default action to the view: closing the bar.
    private void submitQuery() {
        String query = searchText.getText().toString();
        if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query)) closeSearch();
    }

    private void filterSuggestions() {
        String typed = searchText.getText().toString().toLowerCase();
        suggestionAdapter.clear();
        for (String suggestion : suggestions) {
            if (suggestion.toLowerCase().contains(typed)) suggestionAdapter.add(suggestion);
        }
        suggestionList.setVisibility(suggestionAdapter.isEmpty() ? GONE : VISIBLE);
    }
}
