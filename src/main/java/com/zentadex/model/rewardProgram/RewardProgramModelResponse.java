/*
 * Serializable class with no fields or methods, so an instance carries no data.
 */
package com.zentadex.model.rewardProgram;

import java.io.Serializable;

public class RewardProgramModelResponse implements Serializable {
}
