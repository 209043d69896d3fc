/*
 * Holds the file name and file content strings of a download result; both are null until set or
 * parsed.
 */
package com.zentadex.model.downloadpdfmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class DownloadPdfResult implements Serializable {

    @Expose
    @SerializedName("FileName")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    /**
     * The content is kept as the raw string received and nothing here decodes it, so any
     * conversion to bytes is left to the caller.
     */
    @Expose
    @SerializedName("FileContent")
    private String fileContent;

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }
}
