package com.zenvafen.cameratranslator.Database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A document the user opened (table DOCUMENT_HISTORY): its file path. The extension is not stored;
 * the document screen works it out from the path when it lists the history.
 */
@Entity
public class DocumentHistory {

    @Id(autoincrement = true)
    private Long id;
    private String uri;

    @Transient
    private String extension;

    public DocumentHistory(Long id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    public DocumentHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
