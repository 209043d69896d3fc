package com.zentadex.model;

import java.io.Serializable;

public class ForgetPassPostModel implements Serializable {
}
