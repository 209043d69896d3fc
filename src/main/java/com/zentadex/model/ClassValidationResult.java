/*
 * Holds the booking limits the server returns when a class is validated: the attendee minimum and
 * maximum, the current enrolment, and the book-before and cancel-before settings. The Integer
 * fields stay null when their key is absent, so callers must check them before unboxing or
 * comparing counts.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassValidationResult {
    @Expose
    @SerializedName("AttendeeMin")
    private Integer attendeeMin;
    @Expose
    @SerializedName("AttendeeMax")
    private Integer attendeeMax;
    /**
     * The four book and cancel fields are typed Object, so Gson stores whatever JSON type arrives:
     * a number becomes a Double (2 arrives as 2.0), text a String, an object a map, an array a
     * list, and JSON null stays null. Callers must check the runtime type before casting, and a
     * Double has to be converted before it is used as an int.
     */
    @Expose
    @SerializedName("BookBefore")
    private Object bookBefore;
    @Expose
    @SerializedName("BookBeforeDurationTypeID")
    private Object bookBeforeDurationTypeID;
    @Expose
    @SerializedName("CancelBefore")
    private Object cancelBefore;
    @Expose
    @SerializedName("CancelBeforeDurationTypeID")
    private Object cancelBeforeDurationTypeID;
    @Expose
    @SerializedName("ClassID")
    private Integer classID;
    @Expose
    @SerializedName("TotalEnrolledAttendees")
    private Integer totalEnrolledAttendees;

    public Integer getAttendeeMax() {
        return attendeeMax;
    }

    public Integer getAttendeeMin() {
        return attendeeMin;
    }

    public Object getBookBefore() {
        return bookBefore;
    }

    public Object getBookBeforeDurationTypeID() {
        return bookBeforeDurationTypeID;
    }

    public Object getCancelBefore() {
        return cancelBefore;
    }

    public Object getCancelBeforeDurationTypeID() {
        return cancelBeforeDurationTypeID;
    }

    public Integer getClassID() {
        return classID;
    }

    public Integer getTotalEnrolledAttendees() {
        return totalEnrolledAttendees;
    }

    public void setAttendeeMax(Integer attendeeMax) {
        this.attendeeMax = attendeeMax;
    }

    public void setAttendeeMin(Integer attendeeMin) {
        this.attendeeMin = attendeeMin;
    }

    public void setBookBefore(Object bookBefore) {
        this.bookBefore = bookBefore;
    }

    public void setBookBeforeDurationTypeID(Object bookBeforeDurationTypeID) {
        this.bookBeforeDurationTypeID = bookBeforeDurationTypeID;
    }

    public void setCancelBefore(Object cancelBefore) {
        this.cancelBefore = cancelBefore;
    }

    public void setCancelBeforeDurationTypeID(Object cancelBeforeDurationTypeID) {
        this.cancelBeforeDurationTypeID = cancelBeforeDurationTypeID;
    }

    public void setClassID(Integer classID) {
        this.classID = classID;
    }

    public void setTotalEnrolledAttendees(Integer totalEnrolledAttendees) {
        this.totalEnrolledAttendees = totalEnrolledAttendees;
    }
}
