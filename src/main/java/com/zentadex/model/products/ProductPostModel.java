package com.zentadex.model.products;

import java.io.Serializable;

public class ProductPostModel implements Serializable {
}
