package com.zentadex.model.services.serviceTimeSlots;

import java.io.Serializable;

public class GroupFetchCompareModel implements Serializable {
}
