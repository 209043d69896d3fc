package com.zentadex.model.classFilterModel;

import java.io.Serializable;

public class ClassCategoryList implements Serializable {
}
