package com.zentadex.model.productdetail;

import java.io.Serializable;

public class ProductAvailabilityPostModel implements Serializable {
}
