package com.zentadex.model.classFilterModel;

import java.io.Serializable;

public class FacilityModel implements Serializable {
}
