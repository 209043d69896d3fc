package com.zentadex.model.downloadpdfmodel;

import java.io.Serializable;

public class DownloadPdfModel implements Serializable {
}
