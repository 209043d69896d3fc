package com.zentadex.model.promocode;

import java.io.Serializable;

public class PromoReschedulePostModel implements Serializable {
}
