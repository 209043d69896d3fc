package com.zentadex.model.cardModel;

import java.io.Serializable;

public class ReleasePayment implements Serializable {
}
