package com.eltenex.subaddons.network2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.eltenex.subaddons.network.Downloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Класс загрузки файла
 */
public class FileDownloadTask extends AsyncTask<String,Integer,Boolean>{

    /**
     * Слушатель загрузки
     */
    private Downloader.DownloadListener listener;

    /**
     * Контекст
     */
    private Context context;

    /**
     * Имя файла, папка и путь к файлу
     */
    private String fileName, folder, path;

    /**
     * Конструктор
     */
    public FileDownloadTask(Context context, String folder, String fileName, Downloader.DownloadListener listener){

        this.context = context;
        this.listener = listener;

        this.folder = folder;
        this.fileName = fileName;

    }

    /**
     * Создаем папку и уведомляем слушателя перед загрузкой
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        createFolder(folder);
        listener.onStart();
    }

    /**
     * Загружаем файл по ссылке и сохраняем его в папку
     */
    @Override
    protected Boolean doInBackground(String... urls) {

        boolean result = false;
        InputStream input = null;
        OutputStream output = null;

        try {

            URL url = new URL(urls[0]);

            URLConnection connection = url.openConnection();

            connection.connect();

            // folder and fileName are joined with no separator, so folder must end with "/".
            path = folder + fileName;

            // This is -1 when the server sends no length. No progress is published then, and the
            // whole stream counts as the file.
            long fileSize = connection.getContentLength();

            // This is a second request. The connection above is used only to read the length.
            input = new BufferedInputStream(url.openStream(),8192);

            output = new FileOutputStream(path);

            byte data[] = new byte[1024];

            long total = 0;
            int count;

            while ((count = input.read(data)) != -1) {

                total = total + count;
                output.write(data, 0, count);
                // Long arithmetic keeps total*100 from overflowing int for large files; 512 of
                // 2048 bytes gives 25.
                if (fileSize > 0) publishProgress((int)((total * 100)/fileSize));

            }

            // The result is true only when the bytes read match the declared length, if any.
            if(total == fileSize || fileSize == -1) {
                result = true;
                scanMedia(path);
            }

            output.flush();

        } catch (Exception e) {

            Log.e("Error: ", e.toString());
            listener.onFailure();

        } finally {

            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.toString());
            }

        }

        // A short or broken file is not kept, so it is never taken for a finished download.
        if (!result && output != null) new File(path).delete();

        return result;

    }

    /**
     * Передаем прогресс загрузки слушателю
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        listener.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    /**
     * Далее данные доставляются слушателю
     */
    protected void deliverResult(Boolean data) {
        super.onPostExecute(data);
        // The saved path is passed on only on success.
        if(data) this.listener.onComplete(path);
        else listener.onCancel();
    }

    /**
     * Создаем папку
     */
    public void createFolder(String name){

        File newFolder = new File(name);

        // mkdirs also creates any missing parent folders.
        if (!newFolder.exists()) newFolder.mkdirs();

    }

    /**
     * Сканируем файл
     */
    private void scanMedia(String path) {

        // The scan runs asynchronously, and its completion callback does nothing.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {}
        });

    }

}
