/*
 * Builds the page of one level-1 category as a three-column grid of rows. newInstance flattens the
 * rows into three parallel lists stored in the fragment arguments, so the page can be rebuilt
 * without the row objects. onCreateView reads the lists back, and an inline adapter uses the same
 * position in all three lists to decide span, layout, text and click. Only type 1 cells get a
 * click, which starts SearchResultActivity with the row's jump value as the keyword extra.
 */
package com.galbemex.shoppingguide.page.index.category1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galbemex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.galbemex.shoppingguide.page.search.SearchResultActivity;

import java.util.ArrayList;

/**
 * The page of one level-1 category: three columns, the title row (item type 4) and the banner row
 * (type 2) across the whole row, each sub category (type 1) a cell; a cell opens the search
 * results for its jump value (jump type 1 is a keyword search).
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * The three lists keep the order and length of the rows, so item i of each describes row i;
     * the base's row list must not be null.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        ArrayList<Integer> types = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> jumpValues = new ArrayList<>();
        for (CategoryLevel2 item : base.getCategoryLevel2()) {
            types.add(item.getItem_type());
            titles.add(item.getTitle());
            jumpValues.add(item.getJump_value());
        }
        Bundle args = new Bundle();
        // The arguments hold only lists of integers and strings, so the Bundle keeps them across
        // saved state and they are read back when the fragment is recreated.
        args.putIntegerArrayList("types", types);
        args.putStringArrayList("titles", titles);
        args.putStringArrayList("jumpValues", jumpValues);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<Integer> types = getArguments().getIntegerArrayList("types");
        final ArrayList<String> titles = getArguments().getStringArrayList("titles");
        final ArrayList<String> jumpValues = getArguments().getStringArrayList("jumpValues");
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.category_level2, container, false);
        // Three columns: a type 1 cell takes one span, so three sub categories fill a line.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any type other than 1 spans all three columns; e.g. types [4, 1, 1, 1, 1, 2]
                // give a title line, a line of three cells, one cell alone, then a banner line.
                return types.get(position) == 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The row type is also the view type, so holders are only reused between rows with
                // the same layout.
                return types.get(position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 4 takes the title layout, type 2 the banner layout, and every other type
                // the sub-category cell layout.
                int layout = viewType == 4 ? R.layout.item_category_title
                        : viewType == 2 ? R.layout.item_category_banner : R.layout.item_category_sub;
                return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final String title = titles.get(position);
                final String jumpValue = jumpValues.get(position);
                // Banner rows get no text; every other layout must contain a category_name
                // TextView.
                if (types.get(position) != 2) {
                    ((TextView) holder.itemView.findViewById(R.id.category_name)).setText(title);
                }
                // Only cells get a click. Since view types keep holders apart, a recycled cell
                // always has its listener replaced here with one that holds this row's jump value.
                if (types.get(position) == 1) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                            intent.putExtra("keyword", jumpValue);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int getItemCount() {
                // The count comes from the types list, which has the same length as the other two.
                return types.size();
            }
        });
        return recyclerView;
    }
}
