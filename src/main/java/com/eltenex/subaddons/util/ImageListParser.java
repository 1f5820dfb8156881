package com.eltenex.subaddons.util;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Stores a list of image URLs in one TEXT column as a JSON array of strings, so any character in
 * a URL survives the round trip.
 */
public class ImageListParser {

    public static String format(ArrayList<String> images){

        return new JSONArray(images).toString();

    }

    /**
     * Reads text written by format. Text that is not a JSON array gives an empty list.
     */
    public static ArrayList<String> parse(String text){

        ArrayList<String> images = new ArrayList<>();

        try {

            JSONArray array = new JSONArray(text);

            for(int i = 0; i < array.length(); i++)
                images.add(array.getString(i));

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return images;

    }

}
