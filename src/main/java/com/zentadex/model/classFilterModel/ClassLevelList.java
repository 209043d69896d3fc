package com.zentadex.model.classFilterModel;

import java.io.Serializable;

public class ClassLevelList implements Serializable {
}
