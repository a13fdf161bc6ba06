package com.zenvafen.helper.materialabout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.R;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

/**
 * A Mosby fragment that shows a list of cards (R.id.mal_recyclerview). The list is built by
 * getMaterialAboutList once the presenter exists, so the list may refer to it, and again on each
 * createCardList.
 */
public abstract class MaterialAboutFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    private MaterialAboutListAdapter adapter;

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mal_material_about_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mal_recyclerview);
        adapter = new MaterialAboutListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Mosby makes the presenter here.
        super.onViewCreated(view, savedInstanceState);
        createCardList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /** Builds the list again and shows it; before the view exists it waits for onViewCreated. */
    protected void createCardList() {
        if (adapter != null && getContext() != null) {
            adapter.setData(getMaterialAboutList(getContext()));
        }
    }
}
