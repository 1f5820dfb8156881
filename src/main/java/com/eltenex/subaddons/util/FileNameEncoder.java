package com.eltenex.subaddons.util;

import com.eltenex.subaddons.model.AddonInfo;

public class FileNameEncoder {

    /**
     * True for null or "", the same as TextUtils.isEmpty.
     */
    public static boolean isEmpty(String str){

        return str == null || str.length() == 0;

    }

    /**
     * Addon files are named after the addon's title, which the storage encodes with encode.
     */
    public static String getFileName(AddonInfo addon){

        return addon.getTitle();

    }

    /**
     * Keeps ASCII letters and digits; every other char becomes '_' and four hex digits, so "a b"
     * gives "a_0020b". The result is safe in any file name, and two titles never share one.
     */
    public static String encode(String title){

        StringBuilder name = new StringBuilder();

        for(int i = 0; i < title.length(); i++){

            char c = title.charAt(i);

            if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                name.append(c);
            } else {
                String hex = Integer.toHexString(c);
                name.append('_');
                for(int j = hex.length(); j < 4; j++)
                    name.append('0');
                name.append(hex);
            }

        }

        return name.toString();

    }

}
