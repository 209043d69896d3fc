package com.zentadex.model;

import java.io.Serializable;

public class PromoApplyModel implements Serializable {
}
