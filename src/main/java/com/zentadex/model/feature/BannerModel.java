package com.zentadex.model.feature;

import java.io.Serializable;

public class BannerModel implements Serializable {
}
