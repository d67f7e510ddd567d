/*
 * Builds one timed slot for a given day, keeping its title and index alongside the start and end
 * clock times. The slot day and its "HH:mm" start and end strings are read as GMT+8 wall-clock
 * times and turned into Date values. Those Dates are then re-rendered as device-local "HH:mm"
 * text.
 */
package androidx.base;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeSlot {
    public String title;
    public String startTimeText;
    public String endTimeText;
    public String startTimeArg;
    public String endTimeArg;
    public Date startDate;
    public Date endDate;
    public Date date;
    public int slotIndex;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public String dateText = null;

    public DateTimeSlot(Date date, String title, Date slotDay, String startTime, String endTime, int index) {
        this.date = date;
        // Uses the instance format, which has no zone set and so formats in the device's default
        // zone, unlike the GMT+8 day used for startDate and endDate.
        this.dateText = this.dateFormat.format(date);
        this.title = title;
        this.startTimeArg = startTime;
        this.endTimeArg = endTime;
        this.slotIndex = index;
        // Start and end times are given in GMT+8 and converted to the device's time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        // For example, startTime "20:30" yields "<GMT+8 day> 20:30:00 GMT+8:00". The trailing zone
        // makes the parsed instant correct whatever the parser's own zone is. On a GMT+0 device,
        // startTimeText becomes "12:30".
        this.startDate = dateTimeFormat.parse(dateFormat.format(slotDay) + " " + startTime + ":00 GMT+8:00", new ParsePosition(0));
        this.endDate = dateTimeFormat.parse(dateFormat.format(slotDay) + " " + endTime + ":00 GMT+8:00", new ParsePosition(0));
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        this.startTimeText = timeFormat.format(this.startDate);
        this.endTimeText = timeFormat.format(this.endDate);
        Integer.parseInt(this.startTimeText.replace(":", ""));
        Integer.parseInt(this.endTimeText.replace(":", ""));
    }
}
