package com.zentadex.model;

import java.io.Serializable;

public class ChangePasswordModel implements Serializable {
}
