package com.zentadex.model;

import java.io.Serializable;

public class CompaniesModel implements Serializable {
}
