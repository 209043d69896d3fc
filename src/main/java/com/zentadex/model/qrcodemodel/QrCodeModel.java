package com.zentadex.model.qrcodemodel;

import java.io.Serializable;

public class QrCodeModel implements Serializable {
}
