/*
 * Lists saved worlds from external storage. loadWorlds walks each subfolder of minecraftWorlds,
 * and findLevelInfo looks for levelname.txt inside it. The file's text and its modified date,
 * together with the folder name, become an AddonImage. Subfolders without that file are skipped.
 */
package com.eltenex.subaddons.util;

import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.eltenex.subaddons.model.AddonImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class WorldLoader {

    /**
     * Built once at class load from the external storage root.
     */
    public final static String MOJANG_DIR = Environment.getExternalStorageDirectory() + "/games/com.mojang/";

    public static ArrayList<AddonImage> loadWorlds(){

        ArrayList<AddonImage> levels = new ArrayList<>();

        String mDir = MOJANG_DIR + "minecraftWorlds/";

        // listFiles gives null when the folder is missing or cannot be read, and the result is
        // then an empty list.
        File[] dirs = new File(mDir).listFiles();

        if(dirs != null)
            for (File dirPath : dirs) {
                if (dirPath.isDirectory()) {
                    Pair<String,String> levelData = findLevelInfo(dirPath);
                    if(levelData != null){
                        levels.add(new AddonImage(levelData.first,levelData.second,dirPath.getName()));
                    }
                }
            }

        return levels;

    }

    private static Pair<String,String> findLevelInfo(File dir){

        // Returns on the first levelname.txt file found. A folder that cannot be listed gives null.
        File[] files = dir.listFiles();
        if(files == null) return null;

        for(File file : files) {
            if (!file.isDirectory() && file.getName().equals("levelname.txt")) {
                String levelName = readLevelName(file);
                String levelDate = formatModifiedDate(file);
                return new Pair<>(levelName,levelDate);
            }
        }

        return null;

    }

    private static String readLevelName(File f){

        StringBuilder text = new StringBuilder();

        // The reader is closed also when a read fails.
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {

            String line;

            while ((line = br.readLine()) != null) {

                text.append(line);
                // Every line gets a trailing newline, so a one-line name "World" comes back as
                // "World\n"; after a read error the text read so far is returned.
                text.append('\n');

            }

        }catch(IOException e){

            Log.e("Level name not found", e.toString());

        }

        return text.toString();

    }

    private static String formatModifiedDate(File f){

        Date time = new Date(f.lastModified());

        // Two-digit day and month and a four-digit year, joined by dashes.
        return DateFormatter.format(time, "dd-MM-yyyy");

    }

}
