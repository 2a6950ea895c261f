/*
 * An immutable start, end and initial date for a date picker, fixed by the constructor.
 */
package com.evromex.gp.reporting.entity;

import java.util.Date;

public class DatePickerValues {

    private final Date startDate;
    private final Date endDate;
    private final Date initialDate;
    /**
     * Leaves start and end unset and fixes the initial date to the moment this class is first
     * initialised, not the moment it is used.
     */
    public static DatePickerValues DEFAULT_DATE_VAL = new DatePickerValues(null, null, new Date());

    public DatePickerValues(final Date startDate, final Date endDate, final Date initialDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.initialDate = initialDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getInitialDate() {
        return initialDate;
    }
}
