/*
 * Keeps the wait list filter choices in memory: a name, a status code, a date range and a
 * position. It has no Gson annotations, does not implement Serializable, and has a setter for
 * every field, so one instance can be edited in place as the choices change.
 */
package com.zentadex.model.waitlist;

public class WaitListFilter {

    /**
     * The dates are kept as raw Strings, and nothing here checks that dateFrom comes before
     * dateTo.
     */
    private String dateFrom;
    private String dateTo;
    private String name;
    private int position;
    private int status;

    public WaitListFilter(String name, int status, String dateFrom, String dateTo, int position) {
        this.name = name;
        this.status = status;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.position = position;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
