package com.zentadex.model;

import java.io.Serializable;

public class PreferencesModel implements Serializable {
}
