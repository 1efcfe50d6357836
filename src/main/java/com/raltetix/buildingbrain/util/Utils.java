/*
 * Static helpers used across the app. The date helpers take seconds since the epoch and multiply
 * by 1000 before handing milliseconds to Joda-Time or Android's DateUtils, printing in the
 * device's default locale. The other helpers load images into views through Glide for data
 * binding, check connectivity, compare longs by sign only, format elapsed time and build SQL
 * placeholder lists. The class holds no mutable state; the only shared values are the formatters
 * built once when the class is initialised.
 */
package com.raltetix.buildingbrain.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Utils {

    /**
     * Two zero-padded two-digit fields, minutes then seconds, filled by formatElapsedTime.
     */
    public static final String ELAPSED_TIME_PATTERN = "%02d:%02d";

    /**
     * The shared formatters capture the default locale once, when the class is initialised, so a
     * later locale change does not reach them; per-call helpers such as shortDate build a new
     * formatter each time and do pick it up.
     */
    public static final DateTimeFormatter shortTimeFormatter = DateTimeFormat
            .shortTime()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter shortDateFormatter = DateTimeFormat
            .shortDate()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter mediumDateFormatter = DateTimeFormat
            .mediumDate()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter longDateFormatter = DateTimeFormat
            .longDate()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter fullDateFormatter = DateTimeFormat
            .fullDate()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter mediumDateTimeFormatter = DateTimeFormat
            .mediumDateTime()
            .withLocale(Locale.getDefault());

    public static final DateTimeFormatter shortDateTimeFormatter = DateTimeFormat
            .shortDateTime()
            .withLocale(Locale.getDefault());

    public static String time(int time) {
        // Left-pads a single digit to two characters: 7 gives "07", 12 gives "12".
        return time < 10 ? "0" + time : "" + time;
    }

    /**
     * The input is in seconds; multiplying by 1000 gives the milliseconds Joda expects, so 90
     * becomes 90000.
     */
    public static String shortDate(long time) {
        return DateTimeFormat.shortDate().withLocale(Locale.getDefault()).print(time * 1000L);
    }

    public static String mediumDate(long time) {
        return DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(time * 1000L);
    }

    public static String longDate(long time) {
        return DateTimeFormat.longDate().withLocale(Locale.getDefault()).print(time * 1000L);
    }

    public static String fullDate(long time) {
        return DateTimeFormat.fullDate().withLocale(Locale.getDefault()).print(time * 1000L);
    }

    /**
     * The phrase is measured against the current time; the platform returns a CharSequence, which
     * is cast to String here.
     */
    public static String relativeTime(long time) {
        return (String) DateUtils.getRelativeTimeSpanString(time * 1000L);
    }

    public static String shortTime(long time) {
        return DateTimeFormat.shortTime().withLocale(Locale.getDefault()).print(time * 1000L);
    }

    /**
     * A message from the same local calendar day shows only its clock time, and any other day gets
     * a relative phrase. Comparing LocalDate values ignores the time of day, so 00:05 and 23:55 on
     * one date both count as today.
     */
    public static String chatDate(long date) {
        DateTime messageDate = new DateTime(date * 1000L);
        DateTime now = new DateTime();

        if (now.toLocalDate().equals(messageDate.toLocalDate())) {
            return shortTime(date);
        } else {
            return relativeTime(date);
        }
    }

    public static String meetingDate(long date) {
        DateTime meetingDate = new DateTime(date * 1000L);
        DateTime now = new DateTime();

        // Matches today or tomorrow: the meeting date minus one day equals today only when the
        // meeting falls on the next calendar day.
        if (now.toLocalDate().equals(meetingDate.toLocalDate()) ||
                now.toLocalDate().equals(meetingDate.toLocalDate().minusDays(1))) {

            // Day resolution makes the phrase count whole days rather than hours or minutes; every
            // other date falls back to the full localized date.
            return (String) DateUtils.getRelativeTimeSpanString(
                    meetingDate.getMillis(),
                    now.getMillis(),
                    DateUtils.DAY_IN_MILLIS);

        } else {
            return fullDate(date);
        }
    }

    /**
     * Each end is printed as a medium date plus a short time, joined by " - ", so both ends keep
     * their date even when they fall on the same day.
     */
    public static String toDateTimeRange(long startTime, long finishTime) {
        return mediumDateFormatter.print(startTime * 1000L)
                + " "
                + shortTimeFormatter.print(startTime * 1000L)
                + " - "
                + mediumDateFormatter.print(finishTime * 1000L)
                + " "
                + shortTimeFormatter.print(finishTime * 1000L);
    }

    private static final DateTimeFormatter formatterRange = DateTimeFormat.forPattern("d MMM hh:mm a");

    private static final DateTimeFormatter formatterShort = DateTimeFormat.forPattern("MMM d");

    /**
     * Same shape as toDateTimeRange, but the date part uses the fixed pattern of abbreviated month
     * then day, with no year.
     */
    public static String toDateTimeRangeShort(long startTime, long finishTime) {
        return formatterShort.print(startTime * 1000L)
                + " "
                + shortTimeFormatter.print(startTime * 1000L)
                + " - "
                + formatterShort.print(finishTime * 1000L)
                + " "
                + shortTimeFormatter.print(finishTime * 1000L);
    }

    /**
     * Only the clock times of both ends are printed; their dates are dropped.
     */
    public static String toTimeRangeShort(long startTime, long finishTime) {
        return shortTimeFormatter.print(startTime * 1000L)
                + " - "
                + shortTimeFormatter.print(finishTime * 1000L);
    }

    /**
     * Copies values in index order, which for a SparseArray is ascending key order; the keys
     * themselves are discarded. A null array yields null rather than an empty list.
     */
    public static <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        List<C> arrayList = new ArrayList<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) {
            arrayList.add(sparseArray.valueAt(i));
        }
        return arrayList;
    }

    /**
     * loads given image url into imageView
     *
     * @param imageView    view to render image
     * @param imageUrl     url of image
     * @param errorDrawble drawable to set in case of error
     */
    @BindingAdapter({"imageUrl", "error"})
    public static void loadImage(ImageView imageView, String imageUrl, Drawable errorDrawble) {

        // Data binding picks this overload only when a view sets both imageUrl and error; Glide
        // shows errorDrawble if the load fails and ties the request to the view's context.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .error(errorDrawble)
                .into(imageView);
    }

    /**
     * loads the url into imageview
     *
     * @param imageView imageview to set image
     * @param imageURL  url of the image
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String imageURL) {
        // Used when a view sets only imageUrl; no error drawable is configured for this request.
        Glide.with(imageView.getContext())
                .load(imageURL)
                .into(imageView);
    }

    /**
     * check if user is currently connected to network
     *
     * @param context
     * @return true if connected and false otherwise
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // treats that as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * check network connection and show a toast if not connected
     */
    public static boolean checkNetwork(Context context) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!isConnected && context != null) {
            // The toast uses the no_network string at short duration; the connection state is
            // returned either way.
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
        return isConnected;
    }


    /**
     * Returns only the sign and never the difference, so values far apart cannot overflow:
     * compare(5, 9) is -1 and compare(9, 9) is 0.
     */
    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static String formatElapsedTime(long ms) {

        // Integer division drops the partial second, and minutes are not wrapped into hours:
        // 125999 ms gives 125 s and "02:05", while 3725000 ms gives "62:05".
        long seconds = ms / 1000;

        long mm = seconds / 60;
        long ss = seconds % 60;

        return String.format(Locale.getDefault(), ELAPSED_TIME_PATTERN, mm, ss);
    }

    public static String makeQueryPlaceholders(int N) {
        // A count of zero or less is rejected with a RuntimeException.
        if (N < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // A capacity of 2N-1 is exact: one "?" plus N-1 ",?" pairs, so N = 3 yields "?,?,?",
            // which is 5 characters long.
            StringBuilder sb = new StringBuilder(N * 2 - 1);
            sb.append("?");
            for (int i = 1; i < N; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }

    public static String getEventDate(long date) {
        // SimpleDateFormat uses the default locale and time zone. The date part is abbreviated
        // weekday, two-digit day, abbreviated month and four-digit year, the time part is on a
        // 24-hour clock, and the two are combined as "<date> (starts at <time>)".
        Date startDate = new Date(date * 1000L);
        Format formatter = new SimpleDateFormat("EEE,dd MMM yyyy");
        String startDateString = formatter.format(startDate);
        Format formatter1 = new SimpleDateFormat("HH:mm");
        String startTimeString = formatter1.format(startDate);
        return startDateString+" (starts at "+ startTimeString +")";
    }
}
