package com.zentadex.model.feature;

import java.io.Serializable;

public class FeaturedNewModel implements Serializable {
}
