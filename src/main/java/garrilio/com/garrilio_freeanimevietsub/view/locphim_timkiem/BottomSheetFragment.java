/*
 * A bottom-sheet dialog that shows four grids of filter choices, three single-choice and one
 * multi-choice, and reports the whole current selection each time any choice changes. onCreateView
 * inflates the layout, binds the views through ButterKnife, reads the starting selections from the
 * arguments bundle, then builds each grid with an adapter seeded by that selection. The four
 * selection fields are shared by all click handlers, so every callback carries all four values,
 * not just the one that changed. A caller registers a FilterClickListener through
 * onFilterClickListenner; until one is set, clicks only update the fields.
 */
package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim.AnimetvnLocPhimCheckBoxAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.locphim.AnimetvnLocPhimRadioBoxAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.FilterClickListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickCheckboxListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.DummyDataLocPhimAnimetvn;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class BottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Selected positions of the three single-choice grids: read from the arguments in onCreateView
     * before any adapter is built, then overwritten by the click handlers.
     */
    private int indexQuy,indexNam,indexKieu;
    /**
     * Checked state of the multi-choice grid; replaced by the array the adapter reports on each
     * click, and null if the arguments hold no value under its key.
     */
    private SparseBooleanArray indexTheLoai;
    View view;
    @BindView(R.id.recyclerview_quy)
    RecyclerView recyclerview_quy;
    @BindView(R.id.recyclerview_nam)
    RecyclerView recyclerview_nam;
    @BindView(R.id.recyclerview_kieu)
    RecyclerView recyclerview_kieu;
    @BindView(R.id.recyclerview_theloai)
    RecyclerView recyclerview_theloai;
    /**
     * The item lists are fetched when the fragment instance is created, so they exist before
     * onCreateView builds the adapters.
     */
    private List<LocPhimTimKiemModel> listItemsQuy = DummyDataLocPhimAnimetvn.getListItemsQuy();
    private List<LocPhimTimKiemModel> listItemsNam = DummyDataLocPhimAnimetvn.getListItemsNam();
    private List<LocPhimTimKiemModel> listItemsKieu = DummyDataLocPhimAnimetvn.getListItemsKieu();
    private List<LocPhimTimKiemModel> listItemsTheLoai = DummyDataLocPhimAnimetvn.getListItemsTheLoai();
    private AnimetvnLocPhimRadioBoxAdapter adapterQuy;
    private AnimetvnLocPhimRadioBoxAdapter adapterNam;
    private AnimetvnLocPhimRadioBoxAdapter adapterKieu;
    private AnimetvnLocPhimCheckBoxAdapter adapterTheLoai;
    /**
     * Stays null until onFilterClickListenner is called, which is why every handler checks it
     * before notifying.
     */
    private FilterClickListener filterClickListener;
    private void setUpRecyclerviewKieu() {
        // The adapter is seeded with indexKieu, so this must run after onCreateView has read the
        // bundle, or the grid starts at 0.
        adapterKieu = new AnimetvnLocPhimRadioBoxAdapter(listItemsKieu,indexKieu);
        adapterKieu.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The field is stored before notifying so the callback gets the new value together
                // with the other three unchanged selections.
                indexKieu = position;
                if (filterClickListener!=null){
                    filterClickListener.onFilterClickListener(indexQuy,indexNam,indexKieu,indexTheLoai);
                }
            }
        });
        recyclerview_kieu.setHasFixedSize(true);
        // The fling velocity is offered to the nested-scrolling parent as not consumed, and
        // returning false lets the grid still run its own fling, so the enclosing sheet can react
        // to flings that start inside the grid.
        recyclerview_kieu.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                recyclerview_kieu.dispatchNestedFling(velocityX,velocityY,false);
                return false;
            }
        });
        // Three columns, laid out vertically and not reversed.
        recyclerview_kieu.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL,false));
        recyclerview_kieu.setItemAnimator(new DefaultItemAnimator());
        recyclerview_kieu.setAdapter(adapterKieu);
    }

    private void setUpRecyclerviewNam() {
        // Same pattern as the Kieu grid, seeded and updated through indexNam.
        adapterNam = new AnimetvnLocPhimRadioBoxAdapter(listItemsNam,indexNam);
        adapterNam.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                indexNam = position;
                if (filterClickListener!=null){
                    filterClickListener.onFilterClickListener(indexQuy,indexNam,indexKieu,indexTheLoai);
                }
            }
        });
        recyclerview_nam.setHasFixedSize(true);
        recyclerview_nam.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                recyclerview_nam.dispatchNestedFling(velocityX,velocityY,false);
                return false;
            }
        });
        recyclerview_nam.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL,false));
        recyclerview_nam.setItemAnimator(new DefaultItemAnimator());
        recyclerview_nam.setAdapter(adapterNam);
    }

    private void setUpRecyclerviewQuy() {
        // Same pattern as the Kieu grid, seeded and updated through indexQuy.
        adapterQuy = new AnimetvnLocPhimRadioBoxAdapter(listItemsQuy,indexQuy);
        adapterQuy.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                indexQuy = position;
                if (filterClickListener!=null){
                    filterClickListener.onFilterClickListener(indexQuy,indexNam,indexKieu,indexTheLoai);
                }
            }
        });
        recyclerview_quy.setHasFixedSize(true);
        recyclerview_quy.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                recyclerview_quy.dispatchNestedFling(velocityX,velocityY,false);
                return false;
            }
        });
        recyclerview_quy.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL,false));
        recyclerview_quy.setItemAnimator(new DefaultItemAnimator());
        recyclerview_quy.setAdapter(adapterQuy);
    }

    private void setUpRecyclerviewTheLoai() {
        // The multi-choice adapter gets the whole checked-state array rather than a single
        // position.
        adapterTheLoai = new AnimetvnLocPhimCheckBoxAdapter(listItemsTheLoai,indexTheLoai);
        adapterTheLoai.setOnItemClickListener(new ItemClickCheckboxListener() {
            @Override
            public void onItemClick(SparseBooleanArray listItem) {
                // The handler keeps the reference the adapter hands back instead of copying
                // entries, so later reads see that array.
                indexTheLoai = listItem;
                if (filterClickListener!=null){
                    filterClickListener.onFilterClickListener(indexQuy,indexNam,indexKieu,indexTheLoai);
                }
            }
        });
        recyclerview_theloai.setHasFixedSize(true);
        recyclerview_theloai.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                recyclerview_theloai.dispatchNestedFling(velocityX,velocityY,false);
                return false;
            }
        });
        recyclerview_theloai.setLayoutManager(new GridLayoutManager(getActivity(), 3,GridLayoutManager.VERTICAL,false));

        recyclerview_theloai.setItemAnimator(new DefaultItemAnimator());
        recyclerview_theloai.setAdapter(adapterTheLoai);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the dialog attaches the returned view itself.
        view = inflater.inflate(R.layout.custom_layout_filter, container, false);
        ButterKnife.bind(this, view);
        // getArguments must not be null, or the next line throws; int keys that are absent read as
        // 0, e.g. a bundle with only indexNam set starts the Quy and Kieu grids at position 0.
        Bundle bundle = getArguments();
        indexQuy = bundle.getInt("indexQuy");
        indexNam = bundle.getInt("indexNam");
        indexKieu = bundle.getInt("indexKieu");
        indexTheLoai = bundle.getParcelable("indexTheLoai");
        // The four grids are built only after all selections are read, because each handler
        // reports all four fields.
        setUpRecyclerviewQuy();
        setUpRecyclerviewNam();
        setUpRecyclerviewKieu();
        setUpRecyclerviewTheLoai();
        return view;
    }

    /**
     * Can be called before or after the view exists, since the handlers read the field at click
     * time rather than capturing it.
     */
    public void onFilterClickListenner(FilterClickListener filterClickListener){
        this.filterClickListener = filterClickListener;
    }
}
