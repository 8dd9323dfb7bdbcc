/*
 * Downloads one URL into the file at savePath on a background thread and reports progress and a
 * status code to an optional DownloadCallback. execute(url) leads to onPreExecute, which calls
 * onStart. doInBackground then runs downloadFile, whose publishProgress calls reach onProgress on
 * the UI thread. onPostExecute passes the status to onDownloadFinished and then onFinish. Calling
 * setRunning(false) from another thread stops the copy loop and makes the status STATUS_CANCELLED.
 * The callback has to be set before execute for onStart to be seen.
 */
package com.elriren.a1986.app.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class FileDownloader extends AsyncTask<String, Integer, Integer> {
    public static final int STATUS_CANCELLED = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = -1;

    private DownloadCallback callback;

    /**
     * Volatile because setRunning is called from the caller's thread while the copy loop reads the
     * flag on the background thread; once it is false the loop exits at its next check.
     */
    private volatile boolean running = true;
    /**
     * Target path; any existing file there is deleted before writing, so each run starts from an
     * empty file rather than appending.
     */
    private String savePath;

    public FileDownloader(String savePath){
        this.savePath = savePath;
    }

    public void setRunning(boolean running){
        this.running = running;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // Only params[0], the URL, is read; any further strings are ignored.
        return downloadFile(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onDownloadFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        onProgress(progress);
    }

    protected Integer downloadFile(String... params){
        int downloaded = 0, total;
        int result;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection conn = null;
        try{
            //创建对应的http链接
            conn = (HttpURLConnection) new URL(params[0]).openConnection();
            // HttpURLConnection returns -1 here when the response carries no known length, so the
            // total passed to onProgress can be negative.
            total = conn.getContentLength();
            is = conn.getInputStream();
            File tmpFile = new File(savePath);
            if(tmpFile.exists()){
                tmpFile.delete();
            }
            fos = new FileOutputStream(tmpFile);
            byte[] buf = new byte[1024];
            int len;
            // The read comes before the running check, so after a cancel one chunk is read but
            // never written, and the loop ends.
            while ((len = is.read(buf)) != -1 && running) {
                fos.write(buf, 0, len);
                downloaded += len;
                // Posts (bytes so far, total); e.g. after three full reads it posts (3072, total),
                // delivered on the UI thread through onProgressUpdate.
                publishProgress(downloaded, total);
            }
            // Leaving the loop with running still true means the stream reached its end; false
            // means it was cancelled, and the bytes written so far stay in the file.
            result = running? STATUS_SUCCESS : STATUS_CANCELLED;
        }catch (Exception e){
            Log.e("erroreeeee",e.toString());
            // Any exception, such as a malformed URL or an HTTP error thrown by getInputStream,
            // yields STATUS_FAILED.
            result = STATUS_FAILED;
        }finally{
            // Runs on success, cancel and failure, closing the streams before the connection is
            // disconnected.
            try {
                if(is != null){
                    is.close();
                }
                if(fos != null){
                    fos.flush();
                    fos.close();
                }
                if(conn != null){
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 断点续传下载：已下载的字节数取自本地文件长度，下载结束但字节数与总长度不符时继续续传
     *
     * @param url
     * @param file
     * @param downloadedProgress
     *            文件总长度，传0的话取服务器返回的长度
     * @return
     */
    private int downloadWithResume(String url, File file, long downloadedProgress) {
        long totalBytes = downloadedProgress;
        long previouslyDownloadedBytes = 0;
        InputStream instream = null;
        FileOutputStream fos = null;
        HttpURLConnection connection = null;
        int result;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 本地文件已有内容时，用Range从已下载的位置继续
            previouslyDownloadedBytes = file.length();
            if (previouslyDownloadedBytes != 0) {
                // The range end is the last byte's index; with no total given the range runs to the end.
                connection.setRequestProperty("Range", "bytes=" + previouslyDownloadedBytes + "-"
                        + (totalBytes != 0 ? String.valueOf(totalBytes - 1) : ""));
            }
            connection.connect();
            totalBytes = totalBytes != 0 ? totalBytes : connection.getContentLength();
            // read file
            instream = connection.getInputStream();
            fos = new FileOutputStream(file, true);
            byte[] buf = new byte[1024];
            int count;
            while ((count = instream.read(buf)) != -1 && running) {
                fos.write(buf, 0, count);
                previouslyDownloadedBytes += count;
                publishProgress((int) previouslyDownloadedBytes, (int) totalBytes);
            }
            result = running ? STATUS_SUCCESS : STATUS_CANCELLED;

        } catch (Exception e) {
            Log.e("downError", e.toString());
            result = (e instanceof ProtocolException) ? STATUS_SUCCESS : STATUS_FAILED;
        } finally {
            try {
                if (instream != null) {
                    instream.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result == STATUS_SUCCESS && previouslyDownloadedBytes != totalBytes
                ? downloadWithResume(url, file, totalBytes) : result;
    }
    /**
     * 下载进度更新，values为已下载的字节数和总字节数
     */
    protected void onProgress(Integer... values){
        super.onProgressUpdate(values);
        if (callback != null) {
            callback.onProgress(values);
        }
    }

    /**
     * This method is called when download of the file has finished. This method will be called for
     * both successful and unsuccessful downloads of the file.
     * @param status Values can be <code>FileDownloader.STATUS_SUCCESS</code> or
     * <code>FileDownloader.STATUS_FAILED</code> or <code>FileDownloader.STATUS_CANCELLED</code>
     */
    protected void onDownloadFinished(Integer status){
        // Runs on the UI thread once per task with STATUS_SUCCESS, STATUS_FAILED or
        // STATUS_CANCELLED.
        super.onPostExecute(status);
        if (callback != null) {
            callback.onFinish(status);
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }

    public void setCallback(DownloadCallback downloadCallback) {
        callback = downloadCallback;
    }

    /**
     * Receives all three events on the UI thread: onStart first, then onProgress with (downloaded,
     * total) for each chunk, then onFinish with the status.
     */
    public abstract static class DownloadCallback {
        public abstract void onStart();
        public abstract void onFinish(Integer status);
        public abstract void onProgress(Integer... values);
    }

}
