/*
 * Holds one row of the document history list. The constructor binds three child views through
 * ButterKnife and keeps the view contract, and `bind` fills the row for a given entry. Clicking
 * the row hands that entry back to the view, and the icon is picked from the entry's stored
 * extension.
 */
package com.zenvafen.cameratranslator.selectdocument.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;

import java.io.File;

public class SelectDocumentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.document_icon_image_view)
    ImageView documentIconImageView;

    @BindView(R.id.document_history_name_text_view)
    TextView documentHistoryNameTextView;

    @BindView(R.id.document_history_item_layout)
    RelativeLayout documentHistoryItemLayout;

    private SelectDocumentContract.SelectDocumentView selectDocumentView;

    public SelectDocumentViewHolder(@NonNull View itemView, SelectDocumentContract.SelectDocumentView selectDocumentView) {
        super(itemView);
        // Views are bound here, once per holder, so `bind` can rely on non-null fields for every
        // later reuse.
        ButterKnife.bind(this,itemView);
        this.selectDocumentView = selectDocumentView;
    }

    public void bind(DocumentHistory documentHistory) {

        // The shown name is the last path segment of the stored URI string read as a file path.
        // For example, "/storage/docs/report.pdf" displays as "report.pdf".
        File file = new File(documentHistory.getUri());
        documentHistoryNameTextView.setText(file.getName());

        // The listener is replaced on every `bind`, so a recycled holder reports the entry it
        // currently shows rather than an earlier one.
        documentHistoryItemLayout.setOnClickListener(view -> {
            selectDocumentView.clickDocumentHistory(documentHistory);
        });

        String typeExtension = documentHistory.getExtension();
        // The PDF icon is the fallback for any extension not matched below. Matching is exact and
        // case-sensitive, so "DOCX" also gets the PDF icon. `getExtension` must not return null,
        // since `equals` is called on it.
        int documentTypeIcon = R.drawable.ic_pdf;

        if(typeExtension.equals("doc") || typeExtension.equals("docx")){
            documentTypeIcon = R.drawable.ic_word;
        }
        if(typeExtension.equals("txt")){
            documentTypeIcon = R.drawable.ic_txt;
        }
        if(typeExtension.equals("rtf")){
            documentTypeIcon = R.drawable.icon_rtf;
        }
        if(typeExtension.equals("odt")){
            documentTypeIcon = R.drawable.icon_odt;
        }

        documentIconImageView.setImageResource(documentTypeIcon);
    }
}
