// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primedatepicker.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.common.CalendarType;
import com.aminography.primedatepicker.common.OnDayPickedListener;
import com.aminography.primedatepicker.common.PickType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month of days in a 7-column grid. With PickType.MULTIPLE a tap on a day between the min and
 * max dates picks it or, when picked, lets it go; the listener hears of every change. A tap on the
 * left or right part of the title row shows the month before or after.
 */
public class PrimeCalendarView extends View {
    public enum FlingOrientation { VERTICAL, HORIZONTAL }

    private CalendarType calendarType = CalendarType.CIVIL;
    private PrimeCalendar minDate;
    private PrimeCalendar maxDate;
    private PickType pickType = PickType.NOTHING;
    private Locale locale = Locale.getDefault();
    private Typeface typeface;
    private OnDayPickedListener onDayPickedListener;
    private final List<PrimeCalendar> pickedDays = new ArrayList<>();
    private int shownYear;
    private int shownMonth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PrimeCalendarView(Context context) {
        this(context, null);
    }

    public PrimeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        shownYear = now.get(Calendar.YEAR);
        shownMonth = now.get(Calendar.MONTH);
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }

    public void setMinDateCalendar(PrimeCalendar minDate) {
        this.minDate = minDate;
        if (minDate != null) {
            shownYear = minDate.get(Calendar.YEAR);
            shownMonth = minDate.get(Calendar.MONTH);
        }
        invalidate();
    }

    public void setMaxDateCalendar(PrimeCalendar maxDate) {
        this.maxDate = maxDate;
        invalidate();
    }

    public void setPickType(PickType pickType) {
        this.pickType = pickType;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * The orientation is dropped: this stub has no swiping at all and changes month only by taps
     * on the title row, whereas the library's view flings between months in the given direction.
     */
    public void setFlingOrientation(FlingOrientation flingOrientation) {
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    public void setOnDayPickedListener(OnDayPickedListener listener) {
        this.onDayPickedListener = listener;
    }

    /** The picked days, in the order they were picked. */
    public List<PrimeCalendar> getPickedMultipleDaysList() {
        return new ArrayList<>(pickedDays);
    }

    private PrimeCalendar day(int dayOfMonth) {
        PrimeCalendar c = new PrimeCalendar(calendarType, locale);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, shownYear);
        c.set(Calendar.MONTH, shownMonth);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return c;
    }

    private boolean inRange(PrimeCalendar c) {
        String d = c.getShortDateString();
        return (minDate == null || d.compareTo(minDate.getShortDateString()) >= 0)
                && (maxDate == null || d.compareTo(maxDate.getShortDateString()) <= 0);
    }

    private int firstColumn() {
        return (day(1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.set(shownYear, shownMonth, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float rowHeight() {
        return getHeight() / 7f;
    }

    /** Picks the day when it is free, lets it go when picked, and tells the listener. */
    private void toggleDay(PrimeCalendar day) {
        if (pickType != PickType.MULTIPLE || !inRange(day)) {
            return;
        }
        if (!pickedDays.remove(day)) {
            pickedDays.add(day);
        }
        invalidate();
        if (onDayPickedListener != null) {
            onDayPickedListener.onDayPicked(pickType, null, null, null, getPickedMultipleDaysList());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) {
            return false;
        }
        int row = (int) (event.getY() / rowHeight());
        if (row == 0) {
            int step = event.getX() < getWidth() / 3f ? -1 : event.getX() > getWidth() * 2 / 3f ? 1 : 0;
            shownMonth += step;
            shownYear += Math.floorDiv(shownMonth, 12);
            shownMonth = Math.floorMod(shownMonth, 12);
            invalidate();
        } else {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int dayOfMonth = (row - 1) * 7 + column - firstColumn() + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= daysInMonth()) {
                toggleDay(day(dayOfMonth));
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float rowHeight = rowHeight();
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rowHeight / 3f);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.format(locale, "<   %1$tB %1$tY   >", day(1).getTimeInMillis()),
                getWidth() / 2f, rowHeight * 0.6f, paint);
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int index = first + d - 1;
            float cx = (index % 7 + 0.5f) * cell;
            float cy = (index / 7 + 1.5f) * rowHeight;
            PrimeCalendar c = day(d);
            if (pickedDays.contains(c)) {
                paint.setColor(Color.rgb(0, 150, 136));
                canvas.drawCircle(cx, cy, Math.min(cell, rowHeight) / 2.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(inRange(c) ? Color.BLACK : Color.LTGRAY);
            }
            canvas.drawText(String.valueOf(d), cx, cy + rowHeight / 8f, paint);
        }
    }
}
