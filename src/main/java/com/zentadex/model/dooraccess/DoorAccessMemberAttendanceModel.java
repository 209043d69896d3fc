/*
 * Has no fields, so it carries nothing when serialized or parsed.
 */
package com.zentadex.model.dooraccess;

import java.io.Serializable;

public class DoorAccessMemberAttendanceModel implements Serializable {
}
