/*
 * Static helpers for a Vedic astrology program: relative-house tests, angle and day-count
 * arithmetic, Saka and day-number date conversion, dasha balance, parsing and formatting of places
 * and time offsets, Android drawing of a twelve-house chart, and a network time zone lookup. Sun
 * and moon longitudes come from AstroChart; getQuarter and getTithiIndex work on the
 * moon-minus-sun angle, while getNakshatraNumber works on their sum. Chart drawing runs from
 * createChartBitmap into drawPlanetList, drawSplitText or drawHighlightedText, and these reach
 * drawStyledText, which changes the shared Paint for a single draw and then restores it.
 * validatePlace relies on parseLatLong and parseTimeOffset returning 9999.99 for malformed text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so callers use it through the class name.
 */
public abstract class VedicCalendar {
	/**
	 * Opaque orange. Several drawing methods below take a parameter also named accentColor, which
	 * hides this field inside their bodies.
	 */
	public static final int accentColor = Color.rgb(230, 120, 20);


	/**
	 * Builds up to three houses counted from startMonth as the first, wraps them into 1..12 and
	 * reports whether targetMonth is one of them. For type 5 with start 10, the offsets 4, 6 and 8
	 * give 14, 16 and 18, which wrap to 2, 4 and 6.
	 */
	public static boolean matchesPlanetPosition(int planetType, int startMonth, int targetMonth) {
		// Relations that a case leaves unset stay 0, which no target in 1..12 can equal; an
		// unlisted planetType leaves all three at 0 and so never matches.
		int relation1 = 0;
		int relation2 = 0;
		int relation3 = 0;

		// Define houses relative to planet start
		switch (planetType) {
		// Offsets 3, 6 and 7 mark the 4th, 7th and 8th houses, because startMonth itself counts as
		// the first.
		case 3:
			relation1 = startMonth + 3;
			relation2 = startMonth + 6;
			relation3 = startMonth + 7;
			break;
		// Only two relations here; relation3 keeps its initial 0.
		case 8:
			relation2 = startMonth + 6;
			relation1 = startMonth + 1;
			break;
		case 5:
			relation1 = startMonth + 4;
			relation2 = startMonth + 6;
			relation3 = startMonth + 8;
			break;
		// These types share a single relation, the 7th house from start.
		case 9:
		case 1:
		case 2:
		case 4:
		case 6:
			relation1 = 0;
			relation2 = startMonth + 6;
			relation3 = 0;
			break;
		case 7:
			relation1 = startMonth + 2;
			relation2 = startMonth + 6;
			relation3 = startMonth + 9;
			break;
		}

		// Normalize relations
		if (relation1 > 12) {
			relation1 -= 12;
		}
		if (relation2 > 12) {
			relation2 -= 12;
		}
		if (relation3 > 12) {
			relation3 -= 12;
		}

		// Check if target matches any relation
		return (targetMonth == relation1 || targetMonth == relation2 || targetMonth == relation3);
	}

	/**
	 * When start is below end the range is inclusive. Otherwise it wraps past 360 and both ends
	 * are excluded: with start 330 and end 30, angle 350 and angle 10 match but 200 does not. If
	 * start equals end, the wrapping branch accepts every angle except that exact value.
	 */
	public static boolean isAngleInRange(double angle, double startAngle, double endAngle) {
		// Normalize all angles to be within 0-360 degrees
		angle = normalizeDegrees(angle);
		startAngle = normalizeDegrees(startAngle);
		endAngle = normalizeDegrees(endAngle);

		if (startAngle < endAngle) {
			// If start is less than end, check if angle is within range
			return angle >= startAngle && angle <= endAngle;
		} else {
			// If start is greater than end, check both wrapping ranges
			return (angle > startAngle || angle < endAngle);
		}

	}
	
	/**
	 * Relative houses 1, 5 and 9 counted from the reference. For reference 4 and target 12,
	 * getHouseNumber gives 9, so this returns true.
	 */
	public static boolean isTrikonaFrom(int referenceHouse, int targetHouse) {
        int relativeHouse = getHouseNumber(referenceHouse, targetHouse);
        return relativeHouse == 1 || relativeHouse == 5 || relativeHouse == 9;
    }
	
	/**
	 * For reference 10 and target 3, getHouseNumber gives 3-10+1+12 = 6, so this returns true.
	 */
	public static boolean isUpachayaFrom(int referenceHouse, int targetHouse) {
        int relativeHouse = getHouseNumber(referenceHouse, targetHouse);
        return relativeHouse == 3 || relativeHouse == 6 || relativeHouse == 10 || relativeHouse == 11;
    }
	
	public static boolean isKendraFrom(int referenceHouse, int targetHouse) {
        int relativeHouse = getHouseNumber(referenceHouse, targetHouse);
        return relativeHouse == 1 || relativeHouse == 4 || relativeHouse == 7 || relativeHouse == 10;
    }
	
	/**
	 * Same test as isUpachayaFrom, except that relative house 10 is left out.
	 */
	public static boolean isUpachayaExceptTenth(int referenceHouse, int targetHouse) {
		final int relativeHouse = getHouseNumber(referenceHouse, targetHouse);
		return relativeHouse == 3 || relativeHouse == 6 || relativeHouse == 11;
	}
	
	/**
	 * Tests an absolute house number, not one counted from a reference.
	 */
	public static boolean isKendraHouse(int house) {
		return (house == 1 || house == 4 || house == 7 || house == 10);
	}
	
	/**
	 * Returns a running count of days built from the date fields only, so the time of day is
	 * ignored. January and February count as months 13 and 14 of the previous year; month 2 of
	 * year Y becomes month 14 of Y-1, which adds (long)(30.6*15) = 459. m_dd is a fixed 2 added to
	 * the count, and 30.6f is a float, so the month term is truncated after float multiplication.
	 */
	public static long toJulianDay(Calendar ep) {
		int m_yy, m_content, m_mm, m_dd, m_day;
		m_day = ep.get(Calendar.DAY_OF_MONTH);
		m_yy = ep.get(Calendar.YEAR);
		m_mm = ep.get(Calendar.MONTH) + 1;

		long JDN;
		if (m_mm < 3) {
			m_mm += 12;
			m_yy -= 1;
		}
		m_dd = 2;
		m_content = (m_yy / 100);

		JDN = m_content / 4;
		JDN += (m_yy / 4) + (m_yy * 365) + (long) (30.6f * (m_mm + 1));
		JDN += m_dd - m_content;
		JDN += m_day;
		return JDN;
	}

	/**
	 * Returns 1 when the moon-minus-sun angle lies in the first half of its current 12-degree step
	 * and 2 when it lies in the second half. An angle of 13 gives 1.083, so the result is 1; an
	 * angle of 18 gives 1.5, so the result is 2.
	 */
	public static int getQuarter(Calendar ep, double longitude) {

		double sunLon = AstroChart.sunLongitudeAt(ep, longitude);
		double moonLon = AstroChart.lunarLongitudes(ep, longitude)[0];

		double diffLon = moonLon - sunLon;
		if (diffLon < 0)
			diffLon += 360;
		// 360 / 30.0f is computed in float and equals 12.
		double test1 = diffLon / (360 / 30.0f);
		if ((test1 - (long) test1) < 0.5)
			return 1;
		else
			return 2;
	}

	/**
	 * latitude and longitude arrive as millionths of a degree, and their sign picks the hemisphere
	 * letter. 12971600 becomes 12.9716, which prints as 12:58N because minutes are truncated, not
	 * rounded. The place part is the first comma field of location with its first three characters
	 * dropped, so that field needs at least three characters or substring throws.
	 */
	public static String formatCoordinates(int latitude, int longitude, String location) {
		double lat = latitude / 1000000.00;
		double lon = longitude / 1000000.00;
		char latChar = 'N';
		char lonChar = 'E';


		if (latitude < 0) {
			lat *= -1;
			latChar = 'S';
		}
		if (longitude < 0) {
			lon *= -1;
			lonChar = 'W';
		}
		String[] splittedText = location.split(",");

		int latDegrees = (int) lat;
		int latMinutes = (int) ((lat - latDegrees) * 60);
		int lonDegrees = (int) lon;
		int lonMinutes = (int) ((lon - lonDegrees) * 60);

		return latDegrees + ":" + latMinutes + latChar + "," + lonDegrees + ":" + lonMinutes
				+ lonChar + "," + splittedText[0].substring(3);
	}

	/**
	 * Same conversion as formatCoordinates, but it appends all of location from index 3 onward and
	 * then the label, after a comma.
	 */
	public static String formatCoordinatesWithLabel(int latitude, String location, String label, int longitude) {
		double lat = latitude / 1000000.00;
		double lon = longitude / 1000000.00;
		char latChar = 'N';
		char lonChar = 'E';

		if (latitude < 0) {
			lat *= -1;
			latChar = 'S';
		}
		if (longitude < 0) {
			lon *= -1;
			lonChar = 'W';
		}
		location.split(",");

		int latDegrees = (int) lat;
		int latMinutes = (int) ((lat - latDegrees) * 60);
		int lonDegrees = (int) lon;
		int lonMinutes = (int) ((lon - lonDegrees) * 60);

		return latDegrees + ":" + latMinutes + latChar + "," + lonDegrees + ":" + lonMinutes
				+ lonChar + "," + location.substring(3) + "," + label;
	}

	/**
	 * Parses "deg:minH", where H is an uppercase N, S, E or W looked up in that order. "12:30N"
	 * gives 12.5 and "77:30W" gives -77.5. A missing colon, a missing letter, or either one at
	 * index 0 returns the 9999.99 sentinel. The letter must come after the colon, and non-numeric
	 * parts throw NumberFormatException.
	 */
	public static double parseLatLong(String latLong) {
		final int start = latLong.indexOf(':');
		int end = latLong.indexOf('N');
		if (end < 1)
			end = latLong.indexOf('S');
		if (end < 1)
			end = latLong.indexOf('E');
		if (end < 1)
			end = latLong.indexOf('W');
		if ((start < 1) || (end < 1))
			return 9999.99;
		final double mainVal = Double.parseDouble(latLong.substring(0, start));
		final double subVal = Double.parseDouble(latLong.substring(start + 1, end)) / 60;
		double result = subVal + mainVal;

		// The sign comes only from the letter. A leading minus on the degrees is parsed as part of
		// mainVal, so "-12:30N" gives -11.5.
		if ((Character.toUpperCase(latLong.charAt(end)) == 'S') ||
				(Character.toUpperCase(latLong.charAt(end)) == 'W'))
			result = -1 * result;
		return (result);
	}

	/**
	 * Turns the numeric PanchangaData into display text. month (1..12), rituIndex (1..6) and
	 * weekday (1..7) are all 1-based indexes into the tables below, and a value outside those
	 * ranges throws ArrayIndexOutOfBoundsException. Month 1 maps to "Sim", not "Mes".
	 */
	public static PanchangaInfo buildPanchang(PanchangaData beginRecord) {
		final String[] months = { "Sim", "Kan", "Tul", "Vri", "Dha", "Mak", "Kum", "Min", "Mes",
				"Vri", "Mit", "Kar" };
		final String[] ritu = { "Vasanth.", "Greeshm.", "Varsham", "Sarath", "Hemanth.", "Sisiram" };
		final String[] scWeek = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };

		final PanchangaInfo beginDay = new PanchangaInfo();
		beginDay.period = "";
		beginDay.lunarDayOfMonth = "";
		beginDay.date = "";
		beginDay.ritu = "";
		beginDay.sunriseInfo = "";
		beginDay.week = "";
		// The ayana label is stored in lunarDayOfMonth, and the lunar day number is stored in
		// period.
		beginDay.lunarDayOfMonth = (beginRecord.isUttarayana ? "Uthar" : "Dakshin");
		beginDay.period = Integer.toString(beginRecord.lunarDay);
		beginDay.date = beginRecord.year + "-"
				+ months[beginRecord.month - 1]
				+ "-" + beginRecord.day;
		beginDay.ritu = ritu[beginRecord.rituIndex - 1];
		beginDay.sunriseInfo = (beginRecord.isSetting ? "Set+" : "Rise+");
		// The time text is built as "Rise+" or "Set+", then the nazhika count with "Naz. ", and
		// then ArrayUtils.appendNumber adds the vinazhika with the "Vin." unit to that builder.
		final StringBuilder risetime = new StringBuilder(beginDay.sunriseInfo);
		risetime.append(beginRecord.nazhika).append("Naz. ");
		beginDay.sunriseInfo = ArrayUtils.appendNumber(beginRecord.vinazhika, "Vin.", risetime);
		beginDay.week = scWeek[beginRecord.weekday - 1];
		return beginDay;
	}
	/**
	 * Rows keep their order, arr1 first. The row arrays are added by reference, so changing a row
	 * of the result also changes the matching input row.
	 */
	public static String[][] concatRows(final String[][] arr1, final String[][] arr2) {
		final ArrayList<String[]> result = new ArrayList<>();
		for (final String[] entry : arr1) {
			result.add(entry);
		}
		for (final String[] element : arr2) {
			result.add(element);
		}
		return result.toArray(new String[0][]);
	}

	/**
	 * Adds the moon and sun longitudes and multiplies by 3/40, which counts 40/3-degree units,
	 * then subtracts 27 once if the result is above 27. Moon 200 and sun 150 give 350*0.075 =
	 * 26.25, so the result is 26. Moon 300 and sun 200 give 37.5, so the result is 10. A value of
	 * exactly 27 is returned as 27, so the range is 0..27.
	 */
	public static int getNakshatraNumber(final Calendar ep, final double longitude) {

		final double sunLon = AstroChart.sunLongitudeAt(ep, longitude);
		final double moonLon = AstroChart.lunarLongitudes(ep, longitude)[0];
		final double nakshatra1 = (moonLon + sunLon) * 3.0 / 40.0;
		if (nakshatra1 > 27)
			return (int) (nakshatra1 - 27);
		else
			return (int) nakshatra1;

	}
	
	/**
	 * Results lie in 0..360 inclusive, and exactly 360 is left unchanged. -30 adds one turn and
	 * gives 330; -720 adds two turns and gives 0; 725 removes two turns and gives 5.
	 */
	public static double normalizeDegrees(double angle) {
		if (angle < 0.0) {
			int a = (int) Math.ceil(Math.abs(angle / 360.00));
			angle += a * 360;
		}
		if (angle > 360.0) {
			int a = (int) (angle / 360.00);
			angle -= a * 360;
		}
		return angle;
	}

	/**
	 * For each planet code, checks degree bands in order, and the first band that matches sets the
	 * result, so a band listed earlier wins over the sign rules that follow. Codes outside the
	 * listed ones return 10. monthNumber is the 1-based sign, which assumes longitude in [0,360).
	 * For planet 4 at 100 degrees, no band matches and monthNumber is 4, so the result is 3.
	 */
	public static int getPlanetState(final int planet, final double longitude) {

		final int monthNumber = (int) (longitude / 30) + 1;
		switch (planet) {
			case 4:
				if (longitude >= 150 && longitude < 165)
					return 9;
				else if (longitude >= 165 && longitude < 170)
					return 8;
				else if ((longitude >= 170 && longitude < 180) || (longitude >= 60 && longitude < 90))
					return 7;
				else if (longitude >= 330 && longitude <= 345)
					return 1;
				else if (monthNumber == 5 || monthNumber == 2 || monthNumber == 7)
					return 5;
				else if (monthNumber == 4)
					return 3;
				else
					return 4;
			case 6:
				if (longitude >= 330 && longitude < 357)
					return 9;
				else if (longitude >= 180 && longitude < 185)
					return 8;
				else if ((longitude >= 185 && longitude < 210) || (longitude >= 30 && longitude < 60))
					return 7;
				else if (longitude >= 150 && longitude <= 177)
					return 1;
				else if (monthNumber == 3 || monthNumber == 6 || monthNumber == 10
						|| monthNumber == 11)
					return 5;
				else if (monthNumber == 4 || monthNumber == 5)
					return 3;
				else
					return 4;
			// Cases 8 and 9 use sign numbers only, and they swap the signs that give 9 and 1.
			case 8:
				if (monthNumber == 2)
					return 9;
				else if (monthNumber == 8)
					return 1;
				else if (monthNumber == 3 || monthNumber == 6 || monthNumber == 7
						|| monthNumber == 10 || monthNumber == 11)
					return 5;
				else if (monthNumber == 1)
					return 4;
				else
					return 3;
			case 9:
				if (monthNumber == 8)
					return 9;
				else if (monthNumber == 2)
					return 1;
				else if (monthNumber == 3 || monthNumber == 6 || monthNumber == 7
						|| monthNumber == 10 || monthNumber == 11)
					return 5;
				else if (monthNumber == 1)
					return 4;
				else
					return 3;
				
			// The test longitude <= 20 also catches negative longitudes.
			case 7:
				if (longitude >= 180 && longitude < 200)
					return 9;
				else if (longitude >= 300 && longitude < 320)
					return 8;
				else if ((longitude >= 320 && longitude < 330) || (longitude >= 270 && longitude < 300))
					return 7;
				else if (longitude <= 20)
					return 1;
				else if (monthNumber == 3 || monthNumber == 6 || monthNumber == 2 || monthNumber == 7)
					return 5;
				else if (monthNumber == 9 || monthNumber == 12)
					return 4;
				else
					return 3;
			case 5:
				if (longitude >= 90 && longitude < 95)
					return 9;
				else if (longitude >= 240 && longitude < 250)
					return 8;
				else if ((longitude >= 250 && longitude < 270) || (longitude >= 330 && longitude < 360))
					return 7;
				else if (longitude >= 270 && longitude <= 275)
					return 1;
				else if (monthNumber == 5 || monthNumber == 4 || monthNumber == 1 || monthNumber == 8)
					return 5;
				else if (monthNumber == 10 || monthNumber == 11)
					return 3;
				else
					return 4;
			// 125 degrees returns 8 here, before any sign rule is reached.
			case 1:
				if (longitude < 10)
					return 9;
				else if (longitude >= 120 && longitude <= 140)
					return 8;
				else if (longitude > 140 && longitude <= 150)
					return 7;
				else if (longitude >= 180 && longitude <= 190)
					return 1;
				else if (monthNumber == 9 || monthNumber == 12 || monthNumber == 4 || monthNumber == 1 || monthNumber == 8)
					return 5;
				else if (monthNumber == 3 || monthNumber == 6)
					return 4;
				else
					return 3;
	
			// This case has no branch returning 3, so anything unmatched falls to 4.
			case 2:
				if (longitude >= 30 && longitude <= 33)
					return 9;
				else if (longitude > 33 && longitude < 60)
					return 8;
				else if (longitude >= 90 && longitude < 120)
					return 7;
				else if (longitude >= 210 && longitude <= 213)
					return 1;
				else if (monthNumber == 5 || monthNumber == 3 || monthNumber == 6)
					return 5;
				else
					return 4;
	
			case 3:
				if (longitude >= 270 && longitude <= 298)
					return 9;
				else if (longitude < 12)
					return 8;
				else if ((longitude >= 12 && longitude < 30) || (longitude >= 210 && longitude < 240))
					return 7;
				else if (longitude >= 90 && longitude <= 118)
					return 1;
				else if (monthNumber == 9 || monthNumber == 12 || monthNumber == 4 || monthNumber == 5)
					return 5;
				else if (monthNumber == 3 || monthNumber == 6)
					return 3;
				else
					return 4;
	
		}
		return 10;
	}

	/**
	 * Counts from stPoint to endPoint inclusive around twelve houses. Equal points give 1, and 10
	 * to 3 gives -6+12 = 6. The single +12 assumes both inputs are in 1..12.
	 */
	public static int getHouseNumber(final int stPoint, final int endPoint) {
		int temp = (endPoint - stPoint) + 1;
		if (temp < 1)
			temp += 12;
		return (temp);
	}


	public static String formatSakaDate(final java.util.Date forDate) {
		int sakaYear, sakaDate;
		final int[] sakaDays = { 30, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 30 };
		String sakaMonth;
		final String month[] = new String[]{"Chaitra", "Vaishākha", "Jyaishtha", "Āshādha",
				"Shrāvana", "Bhādrapada", "Āshwin", "Kārtika", "Agrahayana", "Pausha", "Māgha", "Phālguna"};
		final Calendar sakaYr = Calendar.getInstance();
		sakaYr.setTime(forDate);
		// The Saka year is the Gregorian year minus 78, and day 80 of the Gregorian year is
		// treated as day 0 of the first month.
		sakaYear = sakaYr.get(Calendar.YEAR) - 78;
		sakaDate = sakaYr.get(Calendar.DAY_OF_YEAR) - 80;

		if ((sakaYr.get(Calendar.YEAR) % 4 == 0) && ((sakaYr.get(Calendar.YEAR) % 400 == 0)
				|| (sakaYr.get(Calendar.YEAR) % 100 != 0)))
			sakaDays[0] = 31;
		else
			sakaDays[0] = 30;
		int i = 0;
		// Dates before that point belong to the previous Saka year. For day 1 of a common year,
		// sakaDate is 286, and the month loop leaves 11 in the tenth month, so the result is "11
		// Pausha" of the Gregorian year minus 79.
		if (sakaDate < 1) {
			sakaYear = sakaYr.get(Calendar.YEAR) - 79;
			if ((sakaYr.get(Calendar.YEAR) % 4 == 0) && ((sakaYr.get(Calendar.YEAR) % 400 == 0)
					|| (sakaYr.get(Calendar.YEAR) % 100 != 0)))
				sakaDate = sakaYr.get(Calendar.DAY_OF_YEAR) + 286;
			else
				sakaDate = sakaYr.get(Calendar.DAY_OF_YEAR) + 285;
		}
		// Subtracts month lengths until the count drops below 1, then adds the last month back to
		// get the day within it. Day 100 of a common year gives sakaDate 20, which stays in
		// Chaitra.
		while (i < 12) {
			sakaDate -= sakaDays[i];
			if (sakaDate < 1) {
				sakaDate += sakaDays[i];
				break;
			}

			i += 1;

		}
		// If days remain after all twelve months, the month index falls back to Chaitra.
		if (i >= 12)
			i = 0;
		sakaMonth = month[i];
		return sakaDate + " " + sakaMonth + " " + sakaYear;

	}
	
	/**
	 * Takes previous minus target in seconds, using hours and minutes only, scales it by 3/5 and
	 * adds it to target. Previous 06:30 and target 06:00 give 1800 s, which becomes 1080 s, so the
	 * target moves 18 minutes later. A negative difference moves it earlier, and integer division
	 * truncates toward zero.
	 */
	public static Calendar shiftByTimeDifference(Calendar targetTime, Calendar previousTime) {
		
		int timeDiff = (previousTime.get(Calendar.HOUR_OF_DAY) * 3600) + (previousTime.get(Calendar.MINUTE) * 60);
		timeDiff -= ((targetTime.get(Calendar.HOUR_OF_DAY) * 3600) + (targetTime.get(Calendar.MINUTE) * 60));
		timeDiff = (timeDiff * 3) / 5;
		// addSeconds returns a new Calendar in the default time zone, so the caller's targetTime
		// object is left unchanged.
		targetTime = addSeconds(targetTime, timeDiff);
		return targetTime;
	}

	public static int getTithiIndex(final Calendar calendar, final double astro) {

		final double sunLon = AstroChart.sunLongitudeAt(calendar, astro);
		final double moonLon = AstroChart.lunarLongitudes(calendar, astro)[0];
		double diffLon = moonLon - sunLon;
		if (diffLon < 0)
			diffLon += 360;
		// The cast applies to diffLon before the integer division, so 47.9 degrees gives 47/12 =
		// 3, a 0-based index.
		int day = (int) diffLon / 12;
		return day;

	}
	
	/**
	 * Moves index thirds along the forward arc from 'from' to 'to'. From 350 to 20 with index 1,
	 * the arc is 30, so the point is 350+10 = 360, which wraps to 0. Index 0 returns from.
	 */
	public static double interpolateDegrees(final double from, final double to, final int index) {
		double current = to - from;
		if (current < 0)
			current += 360;
		current = (index * current / 3) + from;
		if (current >= 360)
			current -= 360;
		return current;
	}
	
	/**
	 * Draws a square chart with style 0 as a 4x4 grid, style 1 as diagonals with an inner diamond,
	 * and any other style as a 3x3 grid with corner diagonals. planetPositions holds a house from
	 * 1 to 12 for each of indexes 0..10, and font holds the matching label, so both need at least
	 * 11 entries. The accentColor parameter fills the background, theme colors the lines and text,
	 * and the label font[0] gets dataColor, bold and sizeFill scaling.
	 */
	public static Bitmap createChartBitmap(final int width, final int height,
			final int[] planetPositions, final String centerText, final float textSize,
			final Bitmap planetImage, final int style, final int chartType, final String[] font,
			final int accentColor, final int theme, final int dataColor, final boolean localeAccent, final float sizeFill) {

		// Chart size is a percentage of the smaller side.
		final int size = Math.min(width, height) * chartType / 100;
		final Bitmap bmp = Bitmap.createBitmap(size, size,
				Config.ARGB_8888);
		final Canvas c = new Canvas(bmp);
		final Paint paint = new Paint();
		// Background color.
		paint.setColor(accentColor);
		paint.setStyle(Style.FILL);
		c.drawPaint(paint);
		// Text Options
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(textSize);
		paint.setColor(theme);

		// Inset so that the 4-pixel border drawn from 3 to edge stays inside the bitmap.
		final int edge = size - 6;

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(4);
		c.drawRect(3, 3, edge, edge, paint);
		paint.setStrokeWidth(0);
		// Roughly a quarter of the chart side, and drawPlanetList uses it as the cell width.
		final int gap = ((size - 2) / 4);
		final int lineSpacing = ((int) textSize / 2);
		int charPos;
		int charPos2;
		if (style == 0) {
			c.drawLine(3, edge / 4, edge, edge / 4, paint);
			c.drawLine(3, edge / 2, edge, edge / 2, paint);
			c.drawLine(3, edge * 3 / 4, edge, edge * 3 / 4, paint);
			c.drawLine(edge / 4, 3, edge / 4, edge, paint);
			c.drawLine(edge / 2, 3, edge / 2, edge, paint);
			c.drawLine(edge * 3 / 4, 3, edge * 3 / 4, edge, paint);
			// Refilling the middle 2x2 cells with the background color erases the grid lines
			// there, which leaves room for the image and the center text.
			paint.setColor(accentColor);
			paint.setStyle(Style.FILL);
			c.drawRect(edge / 4 + 1, edge / 4 + 1, edge * 3 / 4, edge * 3 / 4, paint);
			paint.setColor(theme);
			// Index 0 is left unused so that house numbers index the array directly.
			String[] houseEntries = new String[13];
			for (int house = 1; house < 13; house++) {
				houseEntries[house] = "";
				for (charPos = 0; charPos < 11; charPos++) {
					if (planetPositions[charPos] == house) {
						houseEntries[house] = ArrayUtils.appendPart(
								new StringBuilder(houseEntries[house]), font[charPos], ".");
					}
				}
			}
			c.drawBitmap(planetImage, edge / 2 - planetImage.getWidth() / 2, edge / 2
					- planetImage.getHeight() / 2, paint);
			paint.setTextAlign(Align.CENTER);
			// Only the first two comma parts are drawn, at 3/8 and 5/8 of the height; text without
			// a comma is drawn as one line.
			final String[] hintSplit = centerText.split(",");
			paint.setStyle(Style.FILL);
			if (hintSplit.length < 2) {
				c.drawText(centerText, edge / 2, edge * 3 / 8, paint);
			} else {
				c.drawText(hintSplit[0], edge / 2, edge * 3 / 8, paint);
				c.drawText(hintSplit[1], edge / 2, edge * 5 / 8, paint);
			}
			paint.setTextAlign(Align.LEFT);
			// The houses run clockwise from the top-left cell: 12, 1, 2 and 3 across the top, 4, 5
			// and 6 down the right, 7, 8 and 9 along the bottom from right to left, then 10 and 11
			// up the left.
			final int col1 = 0;
			drawPlanetList(houseEntries[12], c, col1, lineSpacing, gap, paint, font[0], dataColor,
					localeAccent, sizeFill);
			final int col2 = edge / 4;
			drawPlanetList(houseEntries[1], c, col2, lineSpacing, gap, paint, font[0], dataColor,
					localeAccent, sizeFill);
			final int col3 = edge / 2;
			drawPlanetList(houseEntries[2], c, col3, lineSpacing, gap, paint, font[0], dataColor,
					localeAccent, sizeFill);
			final int col4 = edge * 3 / 4;
			drawPlanetList(houseEntries[3], c, col4, lineSpacing, gap, paint, font[0], dataColor,
					localeAccent, sizeFill);
			drawPlanetList(houseEntries[4], c, col4, edge / 4 + lineSpacing, gap, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[5], c, col4, edge / 2 + lineSpacing, gap, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[6], c, col4, edge * 3 / 4 + lineSpacing, gap, paint,
					font[0], dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[7], c, col3, edge * 3 / 4 + lineSpacing, gap, paint,
					font[0], dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[8], c, col2, edge * 3 / 4 + lineSpacing, gap, paint,
					font[0], dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[9], c, col1, edge * 3 / 4 + lineSpacing, gap, paint,
					font[0], dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[10], c, col1, edge / 2 + lineSpacing, gap, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawPlanetList(houseEntries[11], c, col1, edge / 4 + lineSpacing, gap, paint, font[0],
					dataColor, localeAccent, sizeFill);
		} else if (style == 1) {
			c.drawLine(3, 3, edge, edge, paint);
			c.drawLine(3, edge, edge, 3, paint);
			// Used as the midpoint of each side for the diamond lines.
			charPos2 = (size - 9) / 2;

			c.drawLine(charPos2, 3, 3, charPos2, paint);
			c.drawLine(charPos2, 3, edge, charPos2, paint);
			c.drawLine(charPos2, edge, 3, charPos2, paint);
			c.drawLine(charPos2, edge, edge, charPos2, paint);
			c.drawBitmap(planetImage, edge / 2 - planetImage.getWidth() / 2, edge / 2
					- planetImage.getHeight() / 2, paint);
			final String[] houseTexts = new String[13];
			// Each house text starts with a sign number counted from planetPositions[0], wrapping
			// from 12 to 1, and then lists the labels at indexes 1..10 placed in that sign. If
			// planetPositions[0] is 4, house 1 reads "4:" and house 10 reads "1:". The colon later
			// separates the two drawn lines.
			int firstHouse = planetPositions[0];
			for (int house = 1; house < 13; house++) {
				houseTexts[house] = firstHouse + ":";
				for (charPos = 1; charPos < 11; charPos++) {
					if (planetPositions[charPos] == firstHouse) {
						houseTexts[house] = ArrayUtils.appendPart(
								new StringBuilder(houseTexts[house]), font[charPos], ".");
					}

				}
				firstHouse += 1;

				if (firstHouse > 12) {
					firstHouse = 1;
				}
			}
			// Reused as the text height, which sets the y position of the two top-corner houses.
			charPos2 = (int) paint.getTextSize();
			paint.setTextAlign(Align.CENTER);
			paint.setUnderlineText(true);
			paint.setColor(theme);
			charPos = edge / 2;
			paint.setStyle(Style.FILL);
			c.drawText(centerText, charPos, edge * 3 / 8, paint);
			paint.setUnderlineText(false);
			paint.setColor(theme);
			// House 1 goes through drawSplitText with dataColor and localeAccent, so its number
			// line is styled; the other houses use drawPlanetLabel with the paint's own color.
			drawSplitText(houseTexts[1], c, charPos, edge / 4, paint, false, dataColor,
					localeAccent, sizeFill);

			drawPlanetLabel(houseTexts[7], c, charPos, edge * 3 / 4, paint, false);

			drawPlanetLabel(houseTexts[4], c, edge / 4, charPos, paint, false);
			drawPlanetLabel(houseTexts[10], c, edge * 3 / 4, charPos, paint, false);

			// reverse puts the label list above the sign number, which keeps both lines near the
			// top edge.
			drawPlanetLabel(houseTexts[2], c, edge / 4, charPos2 * 2, paint, true);
			drawPlanetLabel(houseTexts[12], c, edge * 3 / 4, charPos2 * 2, paint, true);

			drawPlanetLabel(houseTexts[6], c, edge / 4, size - 16, paint, false);

			drawPlanetLabel(houseTexts[8], c, edge * 3 / 4, size - 16, paint, false);

			// Left-edge houses are left-aligned at x 4, and right-edge houses are right-aligned at
			// edge, so their text stays inside the square.
			paint.setTextAlign(Align.LEFT);
			drawPlanetLabel(houseTexts[3], c, 4, edge / 4, paint, false);

			drawPlanetLabel(houseTexts[5], c, 4, edge * 3 / 4, paint, false);

			paint.setTextAlign(Align.RIGHT);
			drawPlanetLabel(houseTexts[11], c, edge, edge / 4, paint, false);

			drawPlanetLabel(houseTexts[9], c, edge, edge * 3 / 4, paint, false);

		} else {
			// Lines at one and two thirds make nine cells. The corner diagonals split the four
			// corner cells into two triangles each, giving twelve regions: houses 1, 4, 7 and 10
			// fill the middle edge cells, and the rest go in the triangles.
			charPos = (size - 9) / 3;
			charPos2 = (size - 9) * 2 / 3;
			c.drawLine(charPos, 3, charPos, edge, paint);
			c.drawLine(charPos2, 3, charPos2, edge, paint);
			c.drawLine(3, charPos, edge, charPos, paint);
			c.drawLine(3, charPos2, edge, charPos2, paint);

			c.drawLine(3, 3, charPos, charPos, paint);
			c.drawLine(edge, 3, charPos2, charPos, paint);
			c.drawLine(3, edge, charPos, charPos2, paint);
			c.drawLine(edge, edge, charPos2, charPos2, paint);
			String[] splittedHouseTexts = new String[13];
			for (int house = 1; house < 13; house++) {
				splittedHouseTexts[house] = "";
				for (charPos = 0; charPos < 11; charPos++) {
					if (planetPositions[charPos] == house)
						splittedHouseTexts[house] = ArrayUtils.appendPart(
								new StringBuilder(splittedHouseTexts[house]),
								font[charPos], ".");
				}
			}
			// Serves as the baseline for the triangles along the top, one text line plus 2 pixels
			// down.
			final float textLineHeight = paint.getTextSize() + 2;
			paint.setTextAlign(Align.CENTER);
			String[] splittedHintText = centerText.split(",");
			paint.setColor(theme);
			paint.setStyle(Style.FILL);
			charPos = edge / 2;
			c.drawBitmap(planetImage, charPos - planetImage.getWidth() / 2, charPos
					- planetImage.getHeight() / 2, paint);

			if (splittedHintText.length < 2)
				c.drawText(centerText, charPos, edge * 3 / 8 + 5, paint);

			else {
				c.drawText(splittedHintText[0], charPos, edge * 3 / 8 + 5, paint);
				c.drawText(splittedHintText[1], charPos, edge * 5 / 8, paint);
			}
			paint.setStyle(Style.FILL);
			// drawHighlightedText centers each house text on its region and draws the font[0]
			// label with dataColor.
			drawHighlightedText(splittedHouseTexts[1], c, edge / 2, edge / 6, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[4], c, edge / 6, edge / 2, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[7], c, edge / 2, edge * 5 / 6, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[10], c, edge * 5 / 6, edge / 2, paint,
					font[0], dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[12], c, edge * 5 / 6, textLineHeight, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[3], c, edge / 6, edge / 3 - 5, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[5], c, edge / 6, edge * 2 / 3 + textLineHeight, paint,
					font[0], dataColor, localeAccent, sizeFill);
			
			drawHighlightedText(splittedHouseTexts[8], c, edge * 5 / 6, edge - 5, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[2], c, edge / 6, textLineHeight, paint,
					font[0], dataColor, localeAccent, sizeFill);	
			drawHighlightedText(splittedHouseTexts[6], c, edge / 6, edge - 5, paint, font[0],
					dataColor, localeAccent, sizeFill);
			drawHighlightedText(splittedHouseTexts[9], c, edge * 5 / 6, edge * 2 / 3 + textLineHeight,
					paint, font[0], dataColor, localeAccent, sizeFill);

			drawHighlightedText(splittedHouseTexts[11], c, edge * 5 / 6, edge / 3 - 5, paint,
					font[0], dataColor, localeAccent, sizeFill);
		}

		return bmp;
	}
	/**
	 * Uses the paint's current color for both lines, with no bold and a scale of 1.
	 */
	public static void drawPlanetLabel(final String planetText, final Canvas c, final int x,
			final int y, final Paint paint, final boolean reverse) {

		drawSplitText(planetText, c, x, y, paint, reverse, paint.getColor(), false, 1);
	}

	public static void drawSplitText(final String splittedText, final Canvas c, final int x,
			final int y, final Paint paint, final boolean reverse, final int accentColor,
			final boolean boldTypeface, final float scale) {
		final String firstLine;
		final String secondLine;
		// Only the text before the first colon and the text between the first and second colons
		// are drawn. A string without a colon yields a single line.
		final String[] texDate = splittedText.split(":");
		if (reverse) {
			firstLine = texDate[0];
		} else {
			firstLine = texDate[0];
		}

		// Without reverse, the first line sits one text height above y and the second line sits at
		// y; reverse swaps them. With y 100 and text size 20, the lines are at 80 and 100, or at
		// 100 and 80 when reversed.
		drawStyledText(c, firstLine, x, y - (!reverse ? paint.getTextSize() : 0), paint,
				accentColor, boldTypeface, scale);
		if (texDate.length > 1) {
			if (reverse) {
				secondLine = texDate[1];
			} else {
				secondLine = texDate[1];
			}

			c.drawText(secondLine, x, y - (reverse ? paint.getTextSize() : 0), paint);
		}

	}

	public static void drawHighlightedText(final String rawText, final Canvas canvas,
			final float currentLocX, final float currentLocY, final Paint paint,
			final String fontType, final int dataColor, final boolean boldTypeface,
			final float scale) {
		// The search pattern has a dot on each side, so only a label bounded by separators
		// matches, not a label found inside another one.
		final String text = ArrayUtils.padWith(".", rawText);
		final int startMatch = text.indexOf("." + fontType + ".");
		// Empty labels and texts without the label are drawn whole, using the paint's current
		// alignment.
		if (fontType.isEmpty() || startMatch < 0) {
			canvas.drawText(rawText, currentLocX, currentLocY, paint);
			return;
		}
		final String beforeText = rawText.substring(0, startMatch);
		final String afterText = rawText.substring(startMatch + fontType.length());
		// The label is measured at its scaled size, and the paint's size is put back before the
		// surrounding text is measured.
		float textSize = paint.getTextSize();
		paint.setTextSize(textSize * scale);
		final float matchWidth = paint.measureText(fontType);
		paint.setTextSize(textSize);
		final float startWidth = paint.measureText(beforeText);
		final float endWidth = paint.measureText(afterText);
		final float totalWidth = endWidth + (startWidth + matchWidth);
		// Centers the combined width on currentLocX. With widths 30, 20 and 10 at x 100, the parts
		// start at 70, 100 and 120.
		float startPos = currentLocX - totalWidth / 2.0f;
		// The old alignment is saved because createChartBitmap set CENTER for later calls; it is
		// restored at the end.
		final Align oldAlign = paint.getTextAlign();
		paint.setTextAlign(Align.LEFT);
		canvas.drawText(beforeText, startPos, currentLocY, paint);
		startPos += paint.measureText(beforeText);
		drawStyledText(canvas, fontType, startPos, currentLocY, paint, dataColor, boldTypeface,
				scale);
		startPos += matchWidth;
		canvas.drawText(afterText, startPos, currentLocY, paint);
		paint.setTextAlign(oldAlign);

	}
	
	public static void drawPlanetList(final String rawText, final Canvas canvas,
			final int currentLocX, final int initialLocY, final int eachIndex, final Paint paint,
			final String fontType, final int accentColor, final boolean boldTypeface,
			final float scaleFactor) {
		// Final position of each text in a list.
		int finalPos = 4; // initial padding at canvas
		// The first baseline lies 4 pixels less than one text height below initialLocY.
		float lineOffset = paint.getTextSize() - 4;
		final String[] splittedList = rawText.split("\\.");
		// The horizontal step is half the cell, or a third when there are more than four labels
		// and the cell is wider than 100. A row wraps once the offset passes eachIndex-10. With a
		// cell of 120 and five labels, the offsets are 4, 44 and 84, then 124 wraps, so each line
		// holds three labels.
		int abbrevSep = eachIndex / 2;
		if (splittedList.length > 4 && eachIndex > 100)
			abbrevSep = eachIndex / 3;
		for (int i = 0; i < splittedList.length; i++) {
			// The label equal to fontType is drawn with the styled color, bold and scale.
			if (splittedList[i].equals(fontType)) {
				drawStyledText(canvas, splittedList[i], currentLocX + finalPos, initialLocY + lineOffset, paint,
						accentColor, boldTypeface, scaleFactor);
			} else {
				canvas.drawText(splittedList[i], currentLocX + finalPos, initialLocY + lineOffset, paint);

			}
			finalPos += abbrevSep;
			if (finalPos > (eachIndex - 10)) {
				finalPos = 4;
				lineOffset += eachIndex / 3;
			}
		}

	}
	public static void drawStyledText(final Canvas canvas, final String text, final float xPos,
			final float yPos, final Paint paint, final int accentColor,
			final boolean boldTypeface, final float scale) {
		// Color, fake bold and size are saved here and restored after the draw, so callers keep
		// their Paint state. Bold stays on if it was already on.
		final int oldColor = paint.getColor();
		final boolean oldStyle = paint.isFakeBoldText();
		final float oldSize = paint.getTextSize();
		paint.setColor(accentColor);
		paint.setFakeBoldText(oldStyle || boldTypeface);
		paint.setTextSize(oldSize * scale);
		canvas.drawText(text, xPos, yPos, paint);
		paint.setColor(oldColor);
		paint.setFakeBoldText(oldStyle);
		paint.setTextSize(oldSize);
	}

	public static Calendar parseDateTime(final String dateString) {
		Calendar parsedData = Calendar.getInstance();
		// Uses the same pattern as formatDateTime, so that method's output parses back. Month
		// names and AM/PM follow the default locale.
		final DateFormat s = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
		try {
			parsedData.setTime(s.parse(dateString));
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return parsedData;
	}

	public static DasaState computeDashaBalance(double moon) {
		DasaState dasaState = new DasaState();
		final String[] dasaNames = new String[] { "Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu",
				"Jupiter", "Saturn", "Mercury" };
		// The fractional position within the moon's current 120-degree span, times 9, picks the
		// lord; its integer part indexes the nine names. Moon 10 gives 0.75, so the lord is Ketu,
		// and 0.25 of its 7 years remain, which is 1.75 years.
		double timelapse = moon / (360.00 / 3);
		timelapse = ((timelapse) - (long) timelapse) * 9;

		final int[] durations = new int[] { 7, 20, 6, 10, 7, 18, 16, 19, 17 };
		int name_index = (int) timelapse;
		dasaState.lordIndex = name_index;
		dasaState.lordName = dasaNames[name_index];
		timelapse = timelapse - (long) timelapse;
		timelapse = durations[name_index] * (1.0f - timelapse);
		// totalDays uses 365.25-day years, so 1.75 years gives 639. The split uses 30.5-day
		// months, so the example gives 1 year, 8 months and 29 days.
		dasaState.totalDays = (int) (timelapse * 365.25f);
		dasaState.years = (int) (timelapse);
		timelapse = (timelapse - (long) timelapse) * 365 / 30.5f;

		dasaState.months = (int) timelapse;
		timelapse = (timelapse - (long) timelapse) * 30.5f;
		dasaState.days = (int) (timelapse);
		return dasaState;
	}

	public static String formatShortDateTime(final Date date) {
		// Both formatters create a new SimpleDateFormat per call and use the default locale, time
		// zone and 12-hour clock.
		return new SimpleDateFormat("dd/MM/yy, hh:mm a").format(date);
	}

	public static String formatDateTime(final Date date) {
		return new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(date);
	}

	/**
	 * Maps sign numbers 1..12 to the two-letter label of their ruler, with pairs of signs sharing
	 * a label. Any other value returns "--".
	 */
	public static String getSignLordAbbreviation(final int sign) {
		switch (sign) {
		case 1:
		case 8:
			return "Ma";
		case 2:
		case 7:
			return "Ve";
		case 3:
		case 6:
			return "Me";
		case 4:
			return "Mo";
		case 5:
			return "Su";
		case 9:
		case 12:
			return "Ju";
		case 10:
		case 11:
			return "Sa";
		default:
			return "--";
		}
	}
	
	/**
	 * Reads "h:mm" with the sign applying to both parts, then adds 12: "5:30" gives 17.5 and
	 * "-5:30" gives 6.5; AstroChart takes the offset so, as its formulas count the day from noon.
	 * A colon missing or first returns 9999.99 without the shift.
	 */
	public static double parseTimeOffset(String timeData) {
		double timeLag = 0;
		final int timeIndex = timeData.indexOf(':');
		if (timeIndex < 1)
			return 9999.99;
		timeLag = Double.parseDouble(timeData.substring(0, timeIndex));
		final double subLag = Double.parseDouble(timeData.substring(timeIndex + 1)) / 60;
		// The sign is read from the hour text. "-0" parses as -0.0, which is not below 0, so
		// "-0:30" gives 12.5, the same as "0:30".
		if (!(timeLag < 0))
			timeLag = (Math.abs(timeLag) + subLag);
		else
			timeLag = (Math.abs(timeLag) + subLag) * -1;
		timeLag += 12;
		return timeLag;
	}
	
	/**
	 * Expects at least five comma fields, with fields 1, 2 and 3 holding latitude, longitude and
	 * time offset. It returns an empty string when all three parse, otherwise the error texts
	 * joined together. Numbers that fail to parse throw NumberFormatException instead of adding an
	 * error.
	 */
	public static String validatePlace(final String sPlace) {
		String error = "";
		final String[] parts = sPlace.split(",");
		// validation
		if (parts.length < 5) {
			error = "Error in Place. comas(,) should be 4 Nos!!!";
			return error;
		}
		// Any result above 9990 can only be the 9999.99 sentinel.
		if (parseLatLong(parts[1]) > 9990) {
			error += "Error in Latitude! ";
		}
		if (parseLatLong(parts[2]) > 9990) {
			error += "Error in Longitude! ";
		}
		if (parseTimeOffset(parts[3]) > 9990) {
			error += "Error in Time zone! ";
		}
		return error;

	}

	/**
	 * Reads the body only on HTTP 200 and joins the lines with no separators; any other status
	 * returns an empty string. The reader uses the platform default charset, and IOException
	 * reaches the caller.
	 */
	public static String downloadText(String urlString) throws IOException {
		final StringBuilder sb = new StringBuilder();
		final URL url = new URL(urlString);
		final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		if (urlConnection.getResponseCode() == 200) {
			final BufferedReader br = new BufferedReader(new InputStreamReader(
					urlConnection.getInputStream()), 8192);
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
		}
		return sb.toString();
	}

	/**
	 * Returns a new Calendar in the default zone, the input moved by secs seconds; negative secs
	 * move it back.
	 */
	public static Calendar addSeconds(Calendar passEp, long secs) {
		Calendar retEp = Calendar.getInstance();
		retEp.setTime(new Date(secs * 1000 + passEp.getTime().getTime()));
		return retEp;
	}

	/**
	 * Adds the two values, subtracts 1 and wraps once into 1..12 before mapping. Inputs 7 and 9
	 * give 15, which wraps to 3, so the result is 5. The values 1 and 8, and anything unlisted,
	 * give 4.
	 */
	public static int getGunaCode(final int girlNak, final int boyNak) {

		int score = girlNak + boyNak - 1;
		if (score > 12)
			score -= 12;
		switch (score) {
		case 2:
		case 7:
			return 7;
		case 3:
		case 6:
			return 5;
		case 4:
			return 3;
		case 5:
			return 2;
		case 9:
		case 12:
			return 6;
		case 10:
		case 11:
			return 8;
		default:
			return 4;
		}
	}

	/**
	 * Flags are appended in a fixed order, with retardation always last. With no flags set, only
	 * the "Papa Exceptions : " prefix is returned.
	 */
	public static String formatPapaExceptions(final PapaFlags exceptions) {
		String text;
		if (exceptions.ucham) {
			text = "Papa Exceptions : (U)Uchashethra, ";
		} else {
			text = "Papa Exceptions : ";
		}
		if (exceptions.swaShetram) {
			text = text.concat("(S)Swashethra, ");
		}
		if (exceptions.moolaThrikona) {
			text = text.concat("(M)MoolaThrikona ");
		}
		if (exceptions.neecha) {
			text = text.concat("(N)Neechashethra, ");
		}
		if (exceptions.jupiterAspect) {
			text = text.concat("(J)Jupiter Aspect, ");
		}
		if (exceptions.mowddyam) {
			text = text.concat("(@)Mowddyam, ");
		}
		if (exceptions.retardation) {
			return text.concat("(<)Ritardation ");
		}
		return text;
	}

	// attributeType 1: gem and gana, 2: gender, element and animal, otherwise name syllables.
	public static String getNakshatraAttribute(final int attributeType, final int nakshatra) {
		// All three tables hold 27 entries and are indexed from 0, so nakshatra must be 0..26.
		final String[] gems = { "Cat's eye, God", "Diamond, Human", "Ruby, Demon", "Pearl, Human", "Coral,God",
				"Hessonite, Human", "Yellow sapphire, God", "Blue sapphire, God", "Emerald, Demon", "Cat's eye, Demon",
				"Diamond, Human", "Ruby,Human", "Pearl, God", "Coral, Demon", "Hessonite, God",
				"Yellow sapphire, Demon", "Blue sapphire, God", "Emerald, Demon", "Cat's eye, Demon", "Diamond, Human",
				"Ruby, Human", "Pearl, God", "Coral, Demon", "Hessonite, Demon", "Yellow sapphire, Human",
				"Blue sapphire, Human", "Emerald, God" };
		final String[] natures = { "Male, Earth, Horse", "Male, Earth, Elephant", "Female, Earth, Goat", "Female, Earth, Serpant",
				"Female, Earth, Serpant", "Female, Water, Dog", "Female, Water, Cat", "Male, Water, Goat",
				"Male, Water, Cat", "Male, Water, Mice", "Female, Water, Mice", "Male, Fire, Bull",
				"Female, Fire, Buffalo(She)", "Female, Fire, Tiger", "Male, Fire, Buffalo(She)", "Male, Fire, Tiger",
				"Female, Deer", "Male, Air, Deer", "Male, Air, Dog", "Male, Air, Monkey", "Male, Air, Mongoose",
				"Male, Air, Monkey", "Female, Space, Lion", "Female, Space, Horse", "Male, Space, Lion",
				"Female, Space, Cow", "Female, Space, Elephant" };
		final String[] syllables = { "Chu,Che Cho,La", "Li,Lu,Le,Lo", "Aa,I,U,E", "O,Va,Vi,Vu", "Ve,Vo,Ka,Ki", "ku,gha,kna,chha",
				"Ke,Ko,Ha,Hi", "Hu,He,Ho,Da", "Di,Du,De,Do", "Ma,Mi,Mu,Me", "Mo,Ta,Ti,Tu", "Te,To,Pa,Pi",
				"Pu,Sha,Na,Tta", "Pe,Po,Ra,Ri", "Ru,Re,Ro,Tha", "Thi,Thu,The,Tho", "Na,Ni,Nu,Ne", "No,Ya,Yi,Yu",
				"Ye, Yo, Bho, Bhi", "Bu,dha,Pha,Dda", "Be,Bo,Ja,Ji", "Shi,Shu,She,Sho", "Ga,Gi,Gu,Ge", "Go,Sa,Si,Su",
				"Se,So,Da,Di", "Du,Tha, Jha, Nza", "De, Do, Cha,Chi" };
		if (attributeType == 1)
			return gems[nakshatra];
		if (attributeType == 2)
			return natures[nakshatra];
		return syllables[nakshatra];
	}
	
	public static String getNakshatraName(final int nakshatraNumber) {
		// Indexed from 0, so the valid range is 0..26; other values throw
		// ArrayIndexOutOfBoundsException.
		final String[] nakshatraNames = new String[] { "Asvini", "Bharani", "Krittika", "Rohini",
				"Mrigasiras", "Ardra", "Punarvasu", "Pushya", "Aslesha", "Magha", "Purvaphal",
				"Uttarphal", "Hastha", "Chithra", "Svati", "Visakha", "Anuradha", "Jyestha",
				"Mula", "Purvasada", "Uttarsada", "Sravan", "Dhanistha", "Satabhisaj",
				"Purvabadra", "Uttarbadra", "Revati" };
		return nakshatraNames[nakshatraNumber];
	}

	public static String formatNakshatraPada(final double longitude, final boolean rettype) {
		// Counts 40/3-degree units. The integer part picks the name, and the fraction times 4,
		// plus 1, gives the quarter 1..4. Longitude 50 gives 3.75, so the result is "Rohini:4".
		// Longitude must be below 360, since 360 reaches index 27.
		final double unit = (longitude * 3) / 40.0f;
		final String nakName = getNakshatraName((int) unit);

		if (rettype)
			return nakName + ':' + ((int) ((unit - (long) unit) * 4) + 1);
		else
			return nakName;

	}

	/**
	 * Returns a running count of days from year 1, not a day within the year. Every year divisible
	 * by 4 counts as leap. For year 5, month index 2 and day 1, the count is 1460+1+59+1 = 1521.
	 */
	public static int getDayOfYear(final Calendar ep) {

		final byte tblDay[] = new byte[12];

		final int year = ep.get(Calendar.YEAR);

		int day;
		tblDay[0] = 31;
		tblDay[1] = 28;
		tblDay[2] = 31;
		tblDay[3] = 30;
		tblDay[4] = 31;
		tblDay[5] = 30;
		tblDay[6] = 31;
		tblDay[7] = 31;
		tblDay[8] = 30;
		tblDay[9] = 31;
		tblDay[10] = 30;
		tblDay[11] = 31;
		// February has 29 days in every fourth year.
		if (year % 4 == 0)
			tblDay[1] = 29;
		day = 365 * (year - 1) + (year - 1) / 4;
		for (int i = 0; i < ep.get(Calendar.MONTH); i++)
			day += tblDay[i];
		day += ep.get(Calendar.DAY_OF_MONTH);
		return day;
	}

	public static String formatAgeDays(final int day) {
		final double days = day;
		// Uses 365.25-day years and 30.5-day months, truncating each step. 1000 days gives 2
		// years, a remainder of 269.5, then 8 months and 25 days, so the result is "2:8:25".
		final int years = (int) (days / 365.25);
		final double remainder = days - years * 365.25;
		final int months = (int) (remainder / 30.5);
		return years + ":" + months + ":" + (int) (remainder - months * 30.5);
	}

	public static String formatDateFromDays(int day) {
		final byte tblDay[] = new byte[12];
		tblDay[0] = 31;
		tblDay[1] = 28; // Add 29 for Date start if leap year.
		tblDay[2] = 31;
		tblDay[3] = 30;
		tblDay[4] = 31;
		tblDay[5] = 30;
		tblDay[6] = 31;
		tblDay[7] = 31;
		tblDay[8] = 30;
		tblDay[9] = 31;
		tblDay[10] = 30;
		tblDay[11] = 31;
		// Turns a getDayOfYear-style count back into a date. 1521 leaves 60 days in year 5;
		// January and February then leave 1, so the result is "01/03/0005".
		int year = (int) (day / 365.25);
		day -= (int) (year * 365.25);
		year++;
		if (year % 4 == 0) // Leap Year Confirmed
			tblDay[1] = 29;
		int month = 0;
		while (month < 12) {
			if (day <= tblDay[month]) {
				break;
			}
			day = day - tblDay[month];
			month += 1;
		}
		// A remainder of exactly 0 means the count ended on the previous year's last day. 1461
		// gives 31/12 of year 4.
		if (day > 0)
			month += 1;
		else
			year -= 1;
		if (month == 0) {
			month = 12;
			day = 31;
		}
		return String.format("%02d", day) + '/' + String.format("%02d", month) + '/'
				+ String.format("%04d", year);
	}

	public static String formatDms(final double longitude) {
		// The int division removes whole turns only: 725.5 becomes 5.5, which prints as 5° 30' 0".
		// Minutes and seconds are truncated, and a negative input stays negative.
		double UnitPosition = longitude - (int) longitude / 360 * 360;
		final String degrees = ArrayUtils.appendNumber((int) UnitPosition, "°", new StringBuilder());
		UnitPosition = (UnitPosition - (long) UnitPosition) * 60;
		final String minutes = ArrayUtils.appendNumber((int) UnitPosition, "'", new StringBuilder(degrees));
		UnitPosition = (UnitPosition - (long) UnitPosition) * 60;
		return ArrayUtils.appendNumber((int) UnitPosition, "\"", new StringBuilder(minutes));
	}

	public static String formatTime(final Calendar time) {
		final Date date = time.getTime();
		// Formatted in the default time zone and locale, on a 12-hour clock.
		final SimpleDateFormat hrs = new SimpleDateFormat("hh:mm a");
		return hrs.format(date);
	}

	public static String[] fetchTimeZoneInfo(double latitude, double longitude) throws JSONException {
	    // Allowing everything on the calling thread's StrictMode policy lets the blocking download
	    // run there. The policy is not restored afterwards.
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	    StrictMode.setThreadPolicy(policy);

	    String coordinates = latitude + "," + longitude;
	    String tryText;
	    JSONObject responseText = new JSONObject();
	    String[] finalText = new String[2];

	    try {
	        String url = "https://maps.googleapis.com/maps/api/timezone/json?location="
	            + coordinates
	            + "&timestamp=1458000000&key=YOUR_API_KEY";
	        tryText = downloadText(url);
	        responseText = new JSONObject(tryText);
	    } catch (IOException | JSONException e1) {
	        e1.printStackTrace();
	    }

	    // rawOffset is in seconds. 19800 gives hours 5 and minutes 30. -12600 gives hours -3 and
	    // minutes -30, and the minutes are printed as their absolute value.
	    int timeZone = responseText.getInt("rawOffset");
	    NumberFormat wontFormat = new DecimalFormat("00");
	    // The plus sign is added only for non-negative offsets, and BuilderUtils.formatHours
	    // builds the hour part from the signed hours.
	    String signType = "GMT";

	    if (timeZone >= 0) {
	        signType += "+";
	    }

	    int hours = timeZone / 3600;
	    int minutes = (timeZone - (hours * 3600)) / 60;

	    finalText[0] = BuilderUtils.formatHours(hours, signType, ":")
	        .append(wontFormat.format(Math.abs(minutes)))
	        .toString();

	    String name1 = responseText.getString("timeZoneName");
	    String[] name_start = name1.split(" ");

	    // Keeps the first two words of the zone name; a single-word name throws
	    // ArrayIndexOutOfBoundsException.
	    finalText[1] = name_start[0] + " " + name_start[1];

	    return finalText;
	}


}
