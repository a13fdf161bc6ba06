package com.zenvafen.cameratranslator.history.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;

/**
 * Row of the favourites filter: a star in the option's colour with its count, or "select all" for
 * colour -2, and a check box that selects the option.
 */
public class HistoryFilterOptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.star_image)
    ImageView starImage;

    @BindView(R.id.filter_text)
    TextView filterText;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindString(R.string.select_all)
    String selectAllString;

    private final HistoryContract.HistoryView historyView;

    public HistoryFilterOptionViewHolder(View itemView, HistoryContract.HistoryView historyView) {
        super(itemView);
        this.historyView = historyView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(HistoryFilterOption option) {
        if (option.getColor() == -2) {
            starImage.setVisibility(View.GONE);
            filterText.setText(selectAllString + " (" + option.getTotalHistory() + ")");
        } else {
            starImage.setVisibility(View.VISIBLE);
            starImage.setColorFilter(option.getColor());
            filterText.setText(String.valueOf(option.getTotalHistory()));
        }

        // The listener is set after the state, so a recycled row does not report its old option.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(option.getOptionIsSelected());
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            option.setOptionIsSelected(checked);
            historyView.clickFilterCheckBox(option);
        });
    }
}
