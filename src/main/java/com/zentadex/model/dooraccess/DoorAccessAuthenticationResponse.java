package com.zentadex.model.dooraccess;

import java.io.Serializable;

public class DoorAccessAuthenticationResponse implements Serializable {
}
