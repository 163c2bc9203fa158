/*
 * Holds the calendar's visual settings: colors, text sizes, background, today highlighting,
 * disabled-date visibility, range mode and week offset. The constructor first loads defaults from
 * the app's color and dimension resources. When an AttributeSet is given, it then overrides each
 * field from the XML attributes listed in CalendarStyleable. An absent attribute keeps its
 * default. createDefault builds a style with no attributes at all.
 */
package calendar.range.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.whalemediamy.whalelive.R;

import calendar.range.CalendarStyleable;

public final class CalendarStyle implements StyleSpec
{
	public Typeface typeface;
	public int titleColor;
	public int weekColor;
	public float titleTextSize;
	public float weekTextSize;
	public Drawable background;
	public int rangeBackgroundColor;
	public int selectedCircleColor;
	public int selectedDateColor;
	public int defaultDateColor;
	public int disabledDateColor;
	public int rangeDateColor;
	public float dateTextSize;
	public boolean showDisabledDates;
	public boolean highlightToday;
	public RangeMode rangeMode;
	/**
	 * Stays 0 unless the XML supplies a value from 0 to 6.
	 */
	public int weekOffset;
	/**
	 * Set to 7 in the constructor and never reassigned in this class.
	 */
	public int daysPerWeek;

	public CalendarStyle(Context context, AttributeSet attributeSet)
	{
		this.titleColor = ContextCompat.getColor(context, R.color.title_color);
		this.weekColor = ContextCompat.getColor(context, R.color.week_color);
		this.rangeBackgroundColor = ContextCompat.getColor(context, R.color.range_bg_color);
		this.selectedCircleColor = ContextCompat.getColor(context, R.color.selected_date_circle_color);
		this.selectedDateColor = ContextCompat.getColor(context, R.color.selected_date_color);
		this.defaultDateColor = ContextCompat.getColor(context, R.color.default_date_color);
		this.disabledDateColor = ContextCompat.getColor(context, R.color.disable_date_color);
		this.rangeDateColor = ContextCompat.getColor(context, R.color.range_date_color);
		this.titleTextSize = context.getResources().getDimension(R.dimen.text_size_title);
		this.weekTextSize = context.getResources().getDimension(R.dimen.text_size_week);
		this.dateTextSize = context.getResources().getDimension(R.dimen.text_size_date);
		// Without an AttributeSet, these hold: disabled dates are shown, highlightToday is false,
		// background is null and weekOffset is 0.
		this.showDisabledDates = true;
		this.rangeMode = RangeMode.FREE_RANGE;
		this.daysPerWeek = 7;
		if(attributeSet != null)
		{
			// The indices passed to the getters below are positions in CalendarStyleable.attrs,
			// not attribute ids. For example, 14 reads the fifteenth entry into titleColor.
			TypedArray typedArray = context.obtainStyledAttributes(attributeSet, CalendarStyleable.attrs, 0, 0);

			try
			{
				this.titleColor = typedArray.getColor(14, this.titleColor);
				this.background = typedArray.getDrawable(6);
				this.weekColor = typedArray.getColor(15, this.weekColor);
				this.rangeBackgroundColor = typedArray.getColor(7, this.rangeBackgroundColor);
				this.selectedCircleColor = typedArray.getColor(9, this.selectedCircleColor);
				// These two fall back to fixed constants, false and true, rather than to the
				// resource defaults loaded above.
				this.highlightToday = typedArray.getBoolean(5, false);
				this.showDisabledDates = typedArray.getBoolean(4, true);
				this.titleTextSize = typedArray.getDimension(12, this.titleTextSize);
				this.weekTextSize = typedArray.getDimension(13, this.weekTextSize);
				this.dateTextSize = typedArray.getDimension(11, this.dateTextSize);
				this.selectedDateColor = typedArray.getColor(10, this.selectedDateColor);
				this.defaultDateColor = typedArray.getColor(2, this.defaultDateColor);
				this.rangeDateColor = typedArray.getColor(8, this.rangeDateColor);
				this.disabledDateColor = typedArray.getColor(3, this.disabledDateColor);
				// An absent attribute yields 0. A value of 3 is kept, while 7 or -1 takes the
				// throw branch below.
				int weekOffsetValue = typedArray.getColor(16, 0);
				if(weekOffsetValue >= 0 && weekOffsetValue <= 6)
				{
					this.weekOffset = weekOffsetValue;
					// Range mode is read only after the offset check passes. A stored 1 picks
					// SINGLE. Any value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
					this.rangeMode = RangeMode.values()[typedArray.getInt(1, 0)];
				} else
				{
					throw new WeekOffsetException("Week offset can only be between 0 to 6. 0->Sun, 1->Mon, 2->Tue, 3->Wed, 4->Thu, 5->Fri, 6->Sat");
				}
			} finally
			{
				// This also runs when an exception is thrown, so the TypedArray is recycled on
				// every path.
				typedArray.recycle();
			}
		}
	}

	/**
	 * Passes a null AttributeSet, so no XML overrides apply: rangeMode is FREE_RANGE, weekOffset
	 * is 0 and background is null. The listed fields are then loaded again from the same
	 * resources.
	 */
	public static final CalendarStyle createDefault(Context context)
	{
		CalendarStyle s = new CalendarStyle(context, null);
		s.titleTextSize = context.getResources().getDimension(R.dimen.text_size_title);
		s.weekTextSize = context.getResources().getDimension(R.dimen.text_size_week);
		s.dateTextSize = context.getResources().getDimension(R.dimen.text_size_date);
		s.weekColor = ContextCompat.getColor(context, R.color.week_color);
		s.rangeBackgroundColor = ContextCompat.getColor(context, R.color.range_bg_color);
		s.selectedCircleColor = ContextCompat.getColor(context, R.color.selected_date_circle_color);
		s.selectedDateColor = ContextCompat.getColor(context, R.color.selected_date_color);
		s.defaultDateColor = ContextCompat.getColor(context, R.color.default_date_color);
		s.rangeDateColor = ContextCompat.getColor(context, R.color.range_date_color);
		s.disabledDateColor = ContextCompat.getColor(context, R.color.disable_date_color);
		return s;
	}
}
