package com.zentadex.model.services.serviceTimeSlots;

import java.io.Serializable;

public class GroupFetchModel implements Serializable {
}
