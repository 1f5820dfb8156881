package com.eltenex.subaddons.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String format(Date date, String format){

        // The English locale keeps the digits ASCII.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        return df.format(date);

    }

}
