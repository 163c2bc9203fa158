/*
 * Stand-in for com.archit.calendardaterangepicker.customviews.DateRangeCalendarView of the archit
 * date-range picker, which no registry here serves: a month title between previous and next buttons
 * over a pager of month pages (DateRangeMonthView), on which the user picks a first date and then an
 * end date. The calendar opens on the current month when it is shown, else on the last one.
 */
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateRangeCalendarView extends LinearLayout {
    public interface CalendarListener {
        void onFirstDateSelected(Calendar startDate);

        void onDateRangeSelected(Calendar startDate, Calendar endDate);
    }

    public CalendarDateRangeManagerImpl mDateRangeCalendarManager = new CalendarDateRangeManagerImpl();
    private final ViewPager vpCalendar;
    private final TextView tvYearTitle;
    private final TextView imgVNavLeft;
    private final TextView imgVNavRight;
    private final PagerAdapter adapter;
    private CalendarListener calendarListener;
    private int weekOffset;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // None of the calendar's own XML attributes are read here; attrs only reaches
        // LinearLayout. The library's view, by contrast, takes its custom styling attributes from
        // attrs.
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        imgVNavLeft = navButton(context, "\u2039");
        tvYearTitle = new TextView(context);
        tvYearTitle.setGravity(Gravity.CENTER);
        imgVNavRight = navButton(context, "\u203a");
        header.addView(imgVNavLeft);
        header.addView(tvYearTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(imgVNavRight);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        vpCalendar = new MonthPager(context);
        vpCalendar.setId(View.generateViewId());
        adapter = new MonthAdapter();
        vpCalendar.setAdapter(adapter);
        vpCalendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                access$setCalendarYearTitle(DateRangeCalendarView.this, position);
                access$setNavigationHeader(DateRangeCalendarView.this, position);
            }
        });
        addView(vpCalendar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imgVNavLeft.setOnClickListener(v -> {
            int item = vpCalendar.getCurrentItem() - 1;
            if (item > -1) {
                vpCalendar.setCurrentItem(item);
            }
        });
        imgVNavRight.setOnClickListener(v -> {
            int item = vpCalendar.getCurrentItem() + 1;
            if (item < mDateRangeCalendarManager.getVisibleMonthDataList().size()) {
                vpCalendar.setCurrentItem(item);
            }
        });
        showCurrentMonth();
    }

    // The accessors by which the library's compiled code reaches its pager and its header.
    public static ViewPager access$getVpCalendar$p(DateRangeCalendarView view) {
        return view.vpCalendar;
    }

    /** Shows the month and year of the page at position in the title. */
    public static void access$setCalendarYearTitle(DateRangeCalendarView view, int position) {
        List<Calendar> months = view.mDateRangeCalendarManager.getVisibleMonthDataList();
        if (position >= 0 && position < months.size()) {
            view.tvYearTitle.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(months.get(position).getTime()));
        }
    }

    /** Shows the previous and next buttons only where there is a page to go to. */
    public static void access$setNavigationHeader(DateRangeCalendarView view, int position) {
        int count = view.mDateRangeCalendarManager.getVisibleMonthDataList().size();
        view.imgVNavLeft.setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        view.imgVNavRight.setVisibility(position < count - 1 ? VISIBLE : INVISIBLE);
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
        adapter.notifyDataSetChanged();
    }

    /** First day of the week: 0 Sunday, 1 Monday ... 6 Saturday. */
    public void setWeekOffset(int weekOffset) {
        if (weekOffset < 0 || weekOffset > 6) {
            throw new IllegalArgumentException("Week offset can only be between 0 and 6: " + weekOffset);
        }
        this.weekOffset = weekOffset;
        adapter.notifyDataSetChanged();
    }

    public void setSelectableDateRange(Calendar startDate, Calendar endDate) {
        mDateRangeCalendarManager.setSelectableDateRange(startDate, endDate);
        adapter.notifyDataSetChanged();
        showCurrentMonth();
    }

    public void resetAllSelectedViews() {
        mDateRangeCalendarManager.resetSelectedDateRange();
        adapter.notifyDataSetChanged();
    }

    private void showCurrentMonth() {
        int index = mDateRangeCalendarManager.getMonthIndex(Calendar.getInstance());
        int item = index >= 0 ? index : mDateRangeCalendarManager.getVisibleMonthDataList().size() - 1;
        vpCalendar.setCurrentItem(item, false);
        access$setCalendarYearTitle(this, item);
        access$setNavigationHeader(this, item);
    }

    private static TextView navButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(24);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private final class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDateRangeCalendarManager.getVisibleMonthDataList().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DateRangeMonthView page = new DateRangeMonthView(container.getContext());
            page.dateRangeCalendarManager = mDateRangeCalendarManager;
            page.calendarListener = calendarListener;
            page.weekOffset = weekOffset;
            page.drawCalendarForMonth(mDateRangeCalendarManager.getVisibleMonthDataList().get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /** A pager as tall as its tallest page, so that it can sit in a wrap-content dialog. */
    private static final class MonthPager extends ViewPager {
        MonthPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // first lets the pager add the pages it shows
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
