package com.zentadex.model.memberMembership;

import java.io.Serializable;

public class BookingDetailResponseModel implements Serializable {
}
