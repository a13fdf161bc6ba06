/*
 * Shows one row of the more-results list, which is a translation's source text, and reports a tap
 * on that row back to the camera view.
 */
package com.zenvafen.cameratranslator.camera.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.camera.vp.CameraContract;
import com.zenvafen.helper.translate.Translation;

import javax.inject.Inject;

public class MoreResultViewHolder extends RecyclerView.ViewHolder {

    private CameraContract.CameraView cameraView;

    @Inject
    Context context;

    @BindView(R.id.item_moreResult_textView_text)
    TextView textViewText;

    public MoreResultViewHolder(View itemView, CameraContract.CameraView cameraView) {
        super(itemView);
        this.cameraView = cameraView;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Translation translation, int position, boolean selected) {
        // Newlines become <br> because Html.fromHtml collapses raw line breaks, so "a\nb" renders
        // as two lines. Any HTML markup in the source text is interpreted as well.
        textViewText.setText(Html.fromHtml(translation.getFromText().replaceAll("\n", "<br>")));
        itemView.setSelected(selected);
        // The listener captures the position given at bind time, so the adapter must rebind rows
        // after items move for selectItem to get the right index.
        itemView.setOnClickListener(view -> {
            cameraView.selectItem(translation, position);
        });
    }

}
